package ru.pelraro.portal.ui;

/**
 * The main screen's UI helper (di/MainScreenModule makes a new one for each request; it needs no
 * dependencies).
 */
public final class UiHelper {
    public UiHelper() {
    }
}
