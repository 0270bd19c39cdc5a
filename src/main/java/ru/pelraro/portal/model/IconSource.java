/*
 * Declares five icon source constants, OPEN_GRAPH through STUB, in order.
 */
package ru.pelraro.portal.model;

public enum IconSource {
    OPEN_GRAPH,
    APPLE,
    MICROSOFT,
    FAVICON,
    STUB;

    private IconSource() {
    }
}
