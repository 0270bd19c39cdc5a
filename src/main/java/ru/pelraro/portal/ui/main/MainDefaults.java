/*
 * Singleton with no fields, reached only through INSTANCE.
 */
package ru.pelraro.portal.ui.main;

public final class MainDefaults {
    public static final MainDefaults INSTANCE = new MainDefaults();

    private MainDefaults() {}
}
