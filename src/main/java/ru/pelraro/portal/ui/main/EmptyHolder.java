/*
 * A singleton with no fields, reached only through INSTANCE.
 */
package ru.pelraro.portal.ui.main;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();

    private EmptyHolder() {
    }
}
