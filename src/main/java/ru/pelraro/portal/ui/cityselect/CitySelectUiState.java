/*
 * Immutable value model for a city selection screen. A top-level state pairs an auto-detect button
 * flag with a container state. The container is either manual entry (an input plus a list that is
 * loading, failed with a message, or holds city items) or a detection result (detecting, not
 * detected, or a named detected city). The classes with fields pass their reference arguments to
 * i.b in the constructor and build equals, hashCode and toString from all their fields, so states
 * made from equal parts compare equal. Every field is final, so an updated state is a new
 * instance, made for example through copy or copy$default.
 */
package ru.pelraro.portal.ui.cityselect;

import c.d.b.g;
import c.d.b.i;

import java.util.List;

/**
 * Top-level screen state. Both parts are given at construction and cannot be changed afterwards.
 */
public final class CitySelectUiState {
    private final AutoDetectButtonState autoDetectButtonState;
    private final ContainerState containerState;

    public CitySelectUiState(AutoDetectButtonState autoDetectButtonState, ContainerState containerState) {
        i.b(autoDetectButtonState, "autoDetectButtonState");
        i.b(containerState, "containerState");
        this.autoDetectButtonState = autoDetectButtonState;
        this.containerState = containerState;
    }

    /**
     * Builds a copy in which a set bit of mask keeps the source's value and a clear bit takes the
     * passed argument: bit value 1 keeps autoDetectButtonState and bit value 2 keeps
     * containerState. For example, mask 1 with a new container state yields the old button state
     * and the new container, and mask 3 yields a copy equal to the source.
     */
    public static CitySelectUiState copy$default(CitySelectUiState citySelectUiState, AutoDetectButtonState autoDetectButtonState, ContainerState containerState, int mask, Object obj) {
        if ((mask & 1) != 0) {
            autoDetectButtonState = citySelectUiState.autoDetectButtonState;
        }
        if ((mask & 2) != 0) {
            containerState = citySelectUiState.containerState;
        }
        return citySelectUiState.copy(autoDetectButtonState, containerState);
    }

    /**
     * Positional accessor for the button state, the first constructor argument.
     */
    public final AutoDetectButtonState component1() {
        return this.autoDetectButtonState;
    }

    /**
     * Unlike copy$default, both arguments are taken as given, and the result is a fresh instance
     * even when they match the current fields.
     */
    public final CitySelectUiState copy(AutoDetectButtonState autoDetectButtonState, ContainerState containerState) {
        i.b(autoDetectButtonState, "autoDetectButtonState");
        i.b(containerState, "containerState");
        return new CitySelectUiState(autoDetectButtonState, containerState);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true at once. Otherwise the other object must be a CitySelectUiState
        // whose two fields each pass i.a against this one's.
        if (this != obj) {
            if (obj instanceof CitySelectUiState) {
                CitySelectUiState citySelectUiState = (CitySelectUiState) obj;
                if (i.a(this.autoDetectButtonState, citySelectUiState.autoDetectButtonState) && i.a(this.containerState, citySelectUiState.containerState)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final ContainerState getContainerState() {
        return this.containerState;
    }

    @Override
    public int hashCode() {
        AutoDetectButtonState autoDetectButtonState = this.autoDetectButtonState;
        int containerHash = 0;
        // Combines the field hashes as 31 * button + container, with a null field counting as 0;
        // hashes 2 and 5 give 67. AutoDetectButtonState is an enum, whose hashCode is
        // identity-based, so this value can differ between runs even for equal states.
        int hashCode = (autoDetectButtonState != null ? autoDetectButtonState.hashCode() : 0) * 31;
        ContainerState containerState = this.containerState;
        if (containerState != null) {
            containerHash = containerState.hashCode();
        }
        return hashCode + containerHash;
    }

    @Override
    public String toString() {
        return "CitySelectUiState(autoDetectButtonState=" + this.autoDetectButtonState + ", containerState=" + this.containerState + ")";
    }

    /**
     * Root of the container variants. Its private constructor is reached through the public one
     * taking g, whose argument is not read.
     */
    public static abstract class ContainerState {

        /**
         * Manual city entry: what the text field should show, plus the state of the result list
         * below it.
         */
        public static final class Manual extends ContainerState {
            private final Input input;
            private final ListContainer listContainer;

            /**
             * List-area variants for manual entry: an error message, the shared loading marker, or
             * a list of city items.
             */
            public static abstract class ListContainer {

                public static final class Error extends ListContainer {
                    /**
                     * Text to show for the failure. The constructor passes it to i.b before
                     * storing it, and equality and hash depend only on it.
                     */
                    private final String message;

                    public Error(String message) {
                        super(null);
                        i.b(message, "message");
                        this.message = message;
                    }

                    @Override
                    public boolean equals(Object obj) {
                        if (this != obj) {
                            if (obj instanceof Error) {
                                Error error = (Error) obj;
                                if (i.a((Object) this.message, (Object) error.message)) {
                                    return true;
                                }
                            }
                            return false;
                        }
                        return true;
                    }

                    @Override
                    public int hashCode() {
                        String message = this.message;
                        return message != null ? message.hashCode() : 0;
                    }

                    @Override
                    public String toString() {
                        return "Error(message=" + this.message + ")";
                    }
                }

                public static final class Loading extends ListContainer {
                    /**
                     * The only instance, because the constructor is private. Loading keeps
                     * Object's equals, so any two Loading values are the same object and compare
                     * equal by identity.
                     */
                    public static final Loading INSTANCE = new Loading();

                    private Loading() {
                        super(null);
                    }
                }

                public static final class Items extends ListContainer {
                    /**
                     * The list reference is stored as given. hashCode delegates to the list's own
                     * hashCode, so if the list is modified after construction, the hash of this
                     * Items changes with it.
                     */
                    private final List<CityListItem> listCities;

                    public Items(List<CityListItem> listCities) {
                        super(null);
                        i.b(listCities, "listCities");
                        this.listCities = listCities;
                    }

                    @Override
                    public boolean equals(Object obj) {
                        if (this != obj) {
                            if (obj instanceof Items) {
                                Items items = (Items) obj;
                                if (i.a(this.listCities, items.listCities)) {
                                    return true;
                                }
                            }
                            return false;
                        }
                        return true;
                    }

                    public final List<CityListItem> getListCities() {
                        return this.listCities;
                    }

                    @Override
                    public int hashCode() {
                        List<CityListItem> listCities = this.listCities;
                        return listCities != null ? listCities.hashCode() : 0;
                    }

                    @Override
                    public String toString() {
                        return "Items(listCities=" + this.listCities + ")";
                    }
                }

                private ListContainer() {
                }

                /**
                 * Nested subclasses reach this constructor through super(null). The g argument is
                 * not read, and control passes on to the private constructor.
                 */
                public ListContainer(g marker) {
                    this();
                }
            }

            /**
             * Text-field state: the text plus a clearText flag. The flag is part of equality, so
             * the same text with a different flag is a different Input.
             */
            public static final class Input {
                private final boolean clearText;
                private final String text;

                public Input(String text, boolean clearText) {
                    i.b(text, "text");
                    this.text = text;
                    this.clearText = clearText;
                }

                @Override
                public boolean equals(Object obj) {
                    if (this != obj) {
                        if (obj instanceof Input) {
                            Input input = (Input) obj;
                            if (i.a((Object) this.text, (Object) input.text) && this.clearText == input.clearText) {
                                return true;
                            }
                        }
                        return false;
                    }
                    return true;
                }

                public final boolean getClearText() {
                    return this.clearText;
                }

                @Override
                public int hashCode() {
                    String text = this.text;
                    // The hash is 31 * text hash, plus 1 when clearText is true or 0 when it is
                    // false; text hashing to 10 gives 311 or 310.
                    int hashCode = (text != null ? text.hashCode() : 0) * 31;
                    return hashCode + (this.clearText ? 1 : 0);
                }

                @Override
                public String toString() {
                    return "Input(text=" + this.text + ", clearText=" + this.clearText + ")";
                }
            }

            /**
             * Both parts are required. The input and the list state are separate fields, so a
             * change to either one produces a new Manual.
             */
            public Manual(Input input, ListContainer listContainer) {
                super(null);
                i.b(input, "input");
                i.b(listContainer, "listContainer");
                this.input = input;
                this.listContainer = listContainer;
            }

            /**
             * Uses the same mask scheme as the top-level copy$default: bit value 1 keeps input and
             * bit value 2 keeps listContainer. For example, mask 2 with a new Input replaces only
             * the text state and keeps the current list.
             */
            public static Manual copy$default(Manual manual, Input input, ListContainer listContainer, int mask, Object obj) {
                if ((mask & 1) != 0) {
                    input = manual.input;
                }
                if ((mask & 2) != 0) {
                    listContainer = manual.listContainer;
                }
                return manual.copy(input, listContainer);
            }

            public final Manual copy(Input input, ListContainer listContainer) {
                i.b(input, "input");
                i.b(listContainer, "listContainer");
                return new Manual(input, listContainer);
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof Manual) {
                        Manual manual = (Manual) obj;
                        if (i.a(this.input, manual.input) && i.a(this.listContainer, manual.listContainer)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            public final Input getInput() {
                return this.input;
            }

            public final ListContainer getListContainer() {
                return this.listContainer;
            }

            @Override
            public int hashCode() {
                Input input = this.input;
                int listHash = 0;
                // Computes 31 * input hash + list hash, with nulls counting as 0. Loading keeps
                // its identity hash, so a Manual holding it hashes consistently only within one
                // run.
                int hashCode = (input != null ? input.hashCode() : 0) * 31;
                ListContainer listContainer = this.listContainer;
                if (listContainer != null) {
                    listHash = listContainer.hashCode();
                }
                return hashCode + listHash;
            }

            @Override
            public String toString() {
                return "Manual(input=" + this.input + ", listContainer=" + this.listContainer + ")";
            }
        }

        /**
         * Auto-detection branch: detection in progress, no city detected, or a detected city
         * carrying its name.
         */
        public static abstract class DetectionState extends ContainerState {

            public static final class DetectedCity extends DetectionState {
                /**
                 * Name of the detected city, stored as given. Equality, hash and toString depend
                 * only on it.
                 */
                private final String cityName;

                public DetectedCity(String cityName) {
                    super(null);
                    i.b(cityName, "cityName");
                    this.cityName = cityName;
                }

                @Override
                public boolean equals(Object obj) {
                    if (this != obj) {
                        if (obj instanceof DetectedCity) {
                            DetectedCity detectedCity = (DetectedCity) obj;
                            if (i.a((Object) this.cityName, (Object) detectedCity.cityName)) {
                                return true;
                            }
                        }
                        return false;
                    }
                    return true;
                }

                public final String getCityName() {
                    return this.cityName;
                }

                @Override
                public int hashCode() {
                    String cityName = this.cityName;
                    return cityName != null ? cityName.hashCode() : 0;
                }

                @Override
                public String toString() {
                    return "DetectedCity(cityName=" + this.cityName + ")";
                }
            }

            public static final class NotDetected extends DetectionState {
                /**
                 * Shared singleton for the not-detected outcome. Identity equality is enough
                 * because the private constructor allows no other instance.
                 */
                public static final NotDetected INSTANCE = new NotDetected();

                private NotDetected() {
                    super(null);
                }
            }

            public static final class Detecting extends DetectionState {
                /**
                 * Shared singleton for detection in progress, compared by identity like
                 * NotDetected.
                 */
                public static final Detecting INSTANCE = new Detecting();

                private Detecting() {
                    super(null);
                }
            }

            private DetectionState() {
                super(null);
            }

            /**
             * Subclasses call super(null), which resolves to this g-taking constructor. It ignores
             * the argument and chains to the private constructor, which in turn calls
             * ContainerState's g-taking one.
             */
            public DetectionState(g marker) {
                this();
            }
        }

        private ContainerState() {
        }

        public ContainerState(g marker) {
            this();
        }
    }

    /**
     * Whether the auto-detect button can be used. The top-level state holds exactly one of these
     * two values.
     */
    public enum AutoDetectButtonState {
        ENABLED,
        DISABLED
    }
}
