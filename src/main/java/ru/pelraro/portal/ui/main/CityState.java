/*
 * Models whether a city label is visible, as exactly two states. Shown carries the city text and a
 * flag for showing it after a delay, and Hidden is one shared object with no data. The private
 * constructor means only the nested classes can extend CityState, so an instanceof check against
 * Shown or Hidden covers every state.
 */
package ru.pelraro.portal.ui.main;

import java.util.Objects;

public abstract class CityState {

    private CityState() {

    }

    public static final class Shown extends CityState {

        private final String city;
        private final boolean shouldShowWithDelay;

        public Shown(String city, boolean shouldShowWithDelay) {
            this.city = city;
            this.shouldShowWithDelay = shouldShowWithDelay;
        }

        public final String getCity() {
            return city;
        }

        public final boolean getShouldShowWithDelay() {
            return shouldShowWithDelay;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {

                if (o instanceof Shown) {
                    Shown shown = (Shown) o;
                    // Shown values are equal when the city (null allowed on both sides) and the
                    // delay flag both match, so two separately built states with the same data
                    // compare equal.
                    if (Objects.equals(this.city, shown.city) && this.shouldShowWithDelay == shown.shouldShowWithDelay) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.city;
            // The city hash is multiplied by 31 and the flag adds 1 or 0: a null city with the
            // delay flag set hashes to 0 * 31 + 1 = 1.
            int result = (str != null ? str.hashCode() : 0) * 31;
            return result + (this.shouldShowWithDelay ? 1 : 0);
        }

        public String toString() {
            return "Shown(city=" + this.city + ", shouldShowWithDelay=" + this.shouldShowWithDelay + ")";
        }
    }

    public static final class Hidden extends CityState {
        /**
         * Hidden keeps Object's equals, so it should be compared against INSTANCE, the only object
         * its private constructor allows.
         */
        public static final Hidden INSTANCE = new Hidden();

        private Hidden() {

        }
    }
}
