/*
 * Immutable suggestion variant pairing a text and its BoldTextCoordinates list with an optional
 * QuickAnswer, together with the QuickAnswer family of value, currency, fact, weather and empty
 * answer kinds. Each answer kind with data is an immutable holder of strings with its own
 * field-by-field equality and 31-based hash, while the empty kind is a single instance that relies
 * on identity. The suggestion's equals and hashCode fold the answer in, so two suggestions with
 * the same text and coordinates but different answers are distinct.
 */
package ru.pelraro.portal.ui.search.suggestions.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleSearchSuggestionUi extends SearchSuggestionUi {
    private final List<BoldTextCoordinates> boldTextCoordinates;
    /**
     * May be null; hashCode then adds 0 and equals needs the other side to be null as well,
     * whereas QuickEmptyAnswer.INSTANCE is a separate non-null choice.
     */
    private final QuickAnswer quickAnswer;
    private final String text;

    /**
     * Stores all three arguments as given, without null or range checks, keeping the caller's list
     * reference.
     */
    public SimpleSearchSuggestionUi(String str, List<BoldTextCoordinates> list, QuickAnswer quickAnswer) {
        super(null);
        this.text = str;
        this.boldTextCoordinates = list;
        this.quickAnswer = quickAnswer;
    }

    public final String getText() {
        return this.text;
    }

    public final List<BoldTextCoordinates> getBoldTextCoordinates() {
        return this.boldTextCoordinates;
    }

    public final QuickAnswer getQuickAnswer() {
        return this.quickAnswer;
    }

    public boolean equals(Object obj) {
        // Compares text, then coordinates as an ordered list, then the answer, each through
        // null-safe Intrinsics.areEqual after an identity shortcut.
        if (this == obj || ((obj instanceof SimpleSearchSuggestionUi) && Intrinsics.areEqual((Object) this.text, (Object) ((SimpleSearchSuggestionUi) obj).text) && Intrinsics.areEqual(this.boldTextCoordinates, ((SimpleSearchSuggestionUi) obj).boldTextCoordinates) && Intrinsics.areEqual(this.quickAnswer, ((SimpleSearchSuggestionUi) obj).quickAnswer))) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        String str = this.text;
        // i stays 0 when quickAnswer is null; with text, list and answer all null the result is
        // (0*31+0)*31+0 = 0.
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        List list = this.boldTextCoordinates;
        int withCoordinates = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        QuickAnswer answer = this.quickAnswer;
        if (answer != null) {
            i = answer.hashCode();
        }
        return withCoordinates + i;
    }

    public String toString() {
        return "SimpleSearchSuggestionUi(text=" + this.text + ", boldTextCoordinates=" + this.boldTextCoordinates + ", quickAnswer=" + this.quickAnswer + ")";
    }

    /**
     * Base type for the answer kinds held by SimpleSearchSuggestionUi; it declares no fields or
     * methods of its own, so a kind is distinguished only by its runtime class.
     */
    public static abstract class QuickAnswer {

        public static final class QuickEmptyAnswer extends QuickAnswer {
            /**
             * Only instance, since the constructor is private; with no equals override it matches
             * only itself, which suffices because no second instance can be created.
             */
            public static final QuickEmptyAnswer INSTANCE = new QuickEmptyAnswer();

            private QuickEmptyAnswer() {
                super(null);
            }
        }

        public static final class QuickValueAnswer extends QuickAnswer {
            private final String name;
            private final String value;

            /**
             * Name then value; both may be null and a null field hashes as 0, so name null and
             * value null give 0*31+0 = 0.
             */
            public QuickValueAnswer(String name, String value) {
                super(null);
                this.name = name;
                this.value = value;
            }

            public final String getName() {
                return this.name;
            }

            public final String getValue() {
                return this.value;
            }

            /**
             * Identity short-circuits to true; otherwise the other object must be a
             * QuickValueAnswer whose name and value both match null-safely.
             */
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof QuickValueAnswer) {
                        QuickValueAnswer quickValueAnswer = (QuickValueAnswer) obj;
                        if (Intrinsics.areEqual((Object) this.name, (Object) quickValueAnswer.name) && Intrinsics.areEqual((Object) this.value, (Object) quickValueAnswer.value)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            public int hashCode() {
                String str = this.name;
                int i = 0;
                int hashCode = (str != null ? str.hashCode() : 0) * 31;
                String value = this.value;
                if (value != null) {
                    i = value.hashCode();
                }
                return hashCode + i;
            }

            public String toString() {
                return "QuickValueAnswer(name=" + this.name + ", value=" + this.value + ")";
            }
        }

        public static final class QuickCurrencyAnswer extends QuickAnswer {
            private final String name;
            private final String source;
            private final String value;

            /**
             * Parameter order is source, name, value while fields are declared name, source,
             * value; equals, hashCode and toString all follow the constructor order, so call sites
             * must pass source first.
             */
            public QuickCurrencyAnswer(String source, String name, String value) {
                super(null);
                this.source = source;
                this.name = name;
                this.value = value;
            }

            public final String getSource() {
                return this.source;
            }

            public final String getName() {
                return this.name;
            }

            public final String getValue() {
                return this.value;
            }

            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof QuickCurrencyAnswer) {
                        QuickCurrencyAnswer quickCurrencyAnswer = (QuickCurrencyAnswer) obj;
                        if (Intrinsics.areEqual((Object) this.source, (Object) quickCurrencyAnswer.source) && Intrinsics.areEqual((Object) this.name, (Object) quickCurrencyAnswer.name) && Intrinsics.areEqual((Object) this.value, (Object) quickCurrencyAnswer.value)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            public int hashCode() {
                String str = this.source;
                int i = 0;
                int hashCode = (str != null ? str.hashCode() : 0) * 31;
                String name = this.name;
                // Hash is (source*31 + name)*31 + value, each null field counting as 0, so
                // swapping name and value usually changes the hash.
                int withName = (hashCode + (name != null ? name.hashCode() : 0)) * 31;
                String value = this.value;
                if (value != null) {
                    i = value.hashCode();
                }
                return withName + i;
            }

            public String toString() {
                return "QuickCurrencyAnswer(source=" + this.source + ", name=" + this.name + ", value=" + this.value + ")";
            }
        }

        public static final class QuickFactAnswer extends QuickAnswer {
            private final String answer;

            /**
             * Holds one string that may be null; two instances both holding null are equal.
             */
            public QuickFactAnswer(String answer) {
                super(null);
                this.answer = answer;
            }

            public final String getAnswer() {
                return this.answer;
            }

            public boolean equals(Object obj) {
                if (this != obj) {
                    // Returns the instanceof and answer test directly instead of branching, so a
                    // null obj or any other type gives false.
                    return (obj instanceof QuickFactAnswer) && Intrinsics.areEqual((Object) this.answer, (Object) ((QuickFactAnswer) obj).answer);
                }
                return true;
            }

            /**
             * The answer's own String hash, or 0 when it is null.
             */
            public int hashCode() {
                String str = this.answer;
                return str != null ? str.hashCode() : 0;
            }

            public String toString() {
                return "QuickFactAnswer(answer=" + this.answer + ")";
            }
        }

        public static final class QuickWeatherAnswer extends QuickAnswer {
            private final String iconUrl;
            private final String temp;

            /**
             * Temperature first and icon URL second, both Strings, so call sites must keep this
             * order; both take part in equals and hashCode.
             */
            public QuickWeatherAnswer(String temp, String iconUrl) {
                super(null);
                this.temp = temp;
                this.iconUrl = iconUrl;
            }

            public final String getTemp() {
                return this.temp;
            }

            public final String getIconUrl() {
                return this.iconUrl;
            }

            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof QuickWeatherAnswer) {
                        QuickWeatherAnswer quickWeatherAnswer = (QuickWeatherAnswer) obj;
                        if (Intrinsics.areEqual((Object) this.temp, (Object) quickWeatherAnswer.temp) && Intrinsics.areEqual((Object) this.iconUrl, (Object) quickWeatherAnswer.iconUrl)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            public int hashCode() {
                String str = this.temp;
                int i = 0;
                int hashCode = (str != null ? str.hashCode() : 0) * 31;
                String iconUrl = this.iconUrl;
                if (iconUrl != null) {
                    i = iconUrl.hashCode();
                }
                return hashCode + i;
            }

            public String toString() {
                return "QuickWeatherAnswer(temp=" + this.temp + ", iconUrl=" + this.iconUrl + ")";
            }
        }

        /**
         * Reached only through the marker constructor below; nothing else in this class calls it.
         */
        private QuickAnswer() {
        }

        // Subclasses always pass null as the marker.
        public QuickAnswer(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
