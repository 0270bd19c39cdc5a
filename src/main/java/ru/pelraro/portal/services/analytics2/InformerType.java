/*
 * Informer kinds reported in analytics; getValue maps each to the lowercase string sent as a
 * parameter value.
 */
package ru.pelraro.portal.services.analytics2;

import kotlin.NoWhenBranchMatchedException;

public enum InformerType {
    WEATHER,
    EMAIL,
    CURRENCY,
    HORO,
    NONE;

    public final String getValue() {
        String value;
        switch (this) {
            case WEATHER:
                value = "weather";
                break;
            case EMAIL:
                value = "email";
                break;
            case CURRENCY:
                value = "currency";
                break;
            case HORO:
                value = "horo";
                break;
            case NONE:
                value = "none";
                break;
            default:
                // Only reached by a constant not handled above; each of the five current constants
                // has its own case.
                throw new NoWhenBranchMatchedException();
        }

        return value;
    }
}
