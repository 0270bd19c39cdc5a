/*
 * Closed set of events for the main screen. Events that carry data (informer type, search info,
 * widget flag, auto-scroll timings) are value classes whose equals and hashCode cover their
 * fields. Events without data are single shared instances and are compared by identity.
 * ScrollEvent groups the start and end of scrolling under one abstract type, so code can match
 * either case. MainView publishes these through getInformerEvents.
 */
package ru.pelraro.portal.ui.main;

import java.util.Objects;

import ru.pelraro.portal.services.analytics2.InformerType;

public abstract class MainEvent {

    /**
     * The private constructor limits subclasses to the nested ones, so a type check covers every
     * event kind.
     */
    private MainEvent() {

    }

    /**
     * Asks the screen to scroll to one informer; the type may be null, and equality and the hash
     * both handle that.
     */
    public static final class ScrollToInformer extends MainEvent {

        private final InformerType type;

        public ScrollToInformer(InformerType type) {
            this.type = type;
        }

        public final InformerType getType() {
            return type;
        }

        public boolean equals(Object o) {
            // Identity is tested first. Otherwise the events are equal when the other object is
            // also a ScrollToInformer with an equal type, compared null-tolerantly through
            // Objects.equals.
            if (this != o) {
                if (o instanceof ScrollToInformer) {
                    ScrollToInformer that = (ScrollToInformer) o;
                    if (Objects.equals(this.type, that.type)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }

        }

        public int hashCode() {
            InformerType informerType = this.type;
            // A null type hashes to 0, which keeps hashCode consistent with the null-tolerant
            // equals.
            return informerType != null ? informerType.hashCode() : 0;
        }

        public String toString() {
            return "ScrollToInformer(type=" + this.type + ")";
        }
    }

    /**
     * Requests focus on the search box with the given SearchInfo. Equality depends on SearchInfo's
     * own equals, and a null value is allowed.
     */
    public static final class FocusSearchBox extends MainEvent {

        private final SearchInfo searchInfo;

        public FocusSearchBox(SearchInfo searchInfo) {
            super();
            this.searchInfo = searchInfo;
        }

        public final SearchInfo getSearchInfo() {
            return searchInfo;
        }

        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof FocusSearchBox) {
                    FocusSearchBox that = (FocusSearchBox) o;
                    if (Objects.equals(this.searchInfo, that.searchInfo)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            SearchInfo info = this.searchInfo;
            return info != null ? info.hashCode() : 0;
        }

        public String toString() {
            return "FocusSearchBox(searchInfo=" + this.searchInfo + ")";
        }
    }

    /**
     * Starts voice search; fromWidget is the only field and decides equality.
     */
    public static final class VoiceSearch extends MainEvent {

        private final boolean fromWidget;

        public VoiceSearch(boolean fromWidget) {
            super();
            this.fromWidget = fromWidget;
        }

        public final boolean getFromWidget() {
            return fromWidget;
        }

        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof VoiceSearch) {
                    VoiceSearch that = (VoiceSearch) o;
                    if (this.fromWidget == that.fromWidget) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            // Only two hash values are possible: true gives 1 and false gives 0.
            return this.fromWidget ? 1 : 0;
        }

        public String toString() {
            return "VoiceSearch(fromWidget=" + this.fromWidget + ")";
        }
    }

    /**
     * The private constructor means only ScrollStart and ScrollEnd can extend this type, and each
     * has one instance.
     */
    public abstract static class ScrollEvent extends MainEvent {
        private ScrollEvent() {
        }

        public static final class ScrollEnd extends ScrollEvent {

            public static final ScrollEnd INSTANCE = new ScrollEnd();

            private ScrollEnd() {
            }
        }

        public static final class ScrollStart extends ScrollEvent {
            public static final ScrollStart INSTANCE = new ScrollStart();

            private ScrollStart() {
            }
        }
    }


    /**
     * Clicked, Cancelled, Closed and Opened carry no data and have private constructors, so each
     * exists only as its INSTANCE and can be compared with ==.
     */
    public static final class Clicked extends MainEvent {

        public static final Clicked INSTANCE = new Clicked();

        private Clicked() {
        }
    }

    public static final class Cancelled extends MainEvent {

        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {
        }
    }

    public static final class Closed extends MainEvent {

        public static final Closed INSTANCE = new Closed();

        private Closed() {
        }
    }

    /**
     * Carries two integer timings for auto-scrolling informers. The class stores them as given and
     * does not check their range or units.
     */
    public static final class StartInformersAutoScroll extends MainEvent {
        private final int autoScrollDelay;
        private final int autoScrollPeriod;

        public StartInformersAutoScroll(int autoScrollDelay, int autoScrollPeriod) {
            super();
            this.autoScrollDelay = autoScrollDelay;
            this.autoScrollPeriod = autoScrollPeriod;
        }

        public final int getAutoScrollDelay() {
            return autoScrollDelay;
        }

        public final int getAutoScrollPeriod() {
            return autoScrollPeriod;
        }

        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof StartInformersAutoScroll) {
                    StartInformersAutoScroll that = (StartInformersAutoScroll) o;
                    // Equal only when both the delay and the period match. Swapped values are
                    // unequal: (3, 5) differs from (5, 3).
                    if (this.autoScrollDelay == that.autoScrollDelay && this.autoScrollPeriod == that.autoScrollPeriod) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            // The delay is multiplied by 31 and the period added, so delay 3 and period 5 give 3 *
            // 31 + 5 = 98, while (5, 3) gives 158.
            return this.autoScrollDelay * 31 + this.autoScrollPeriod;
        }

        public String toString() {
            return "StartInformersAutoScroll(autoScrollDelay=" + this.autoScrollDelay + ", autoScrollPeriod=" + this.autoScrollPeriod + ")";
        }
    }

    public static final class Opened extends MainEvent {

        public static final Opened INSTANCE = new Opened();

        private Opened() {
        }
    }
}
