/*
 * Models a scroll setting as either automatic scrolling with a period and a delay, or a single
 * disabled instance.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ScrollMode {

    public static final class AutoScrolling extends ScrollMode {
        private final int period;
        private final int delay;


        /**
         * Both values are stored as given with no range check, so zero or negative numbers are
         * accepted.
         */
        public AutoScrolling(int period, int delay) {
            super(null);
            this.period = period;
            this.delay = delay;
        }

        public final int getPeriod() {
            return this.period;
        }

        public final int getDelay() {
            return this.delay;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof AutoScrolling) {
                    AutoScrolling other = (AutoScrolling) obj;
                    if (!(this.period == other.period) || !(this.delay == other.delay)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The result is period × 31 + delay; period 3000 with delay 500 gives 93500.
            return (this.period * 31) + this.delay;
        }

        @Override
        public String toString() {
            // The text form labels the fields autoScrollPeriod and autoScrollDelay.
            return "AutoScrolling(autoScrollPeriod=" + this.period + ", autoScrollDelay=" + this.delay + ")";
        }
    }

    public static final class Disabled extends ScrollMode {
        /**
         * The single instance. Disabled does not override equals, so comparisons with it go by
         * identity.
         */
        public static final Disabled INSTANCE = new Disabled();

        private Disabled() {
            super(null);
        }
    }

    private ScrollMode() {
    }

    public ScrollMode(DefaultConstructorMarker gVar) {
        this();
    }
}
