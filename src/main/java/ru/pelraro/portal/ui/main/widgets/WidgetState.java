/*
 * The three display states of a widget: loading, content shown, error.
 */
package ru.pelraro.portal.ui.main.widgets;

public enum WidgetState {
    PROGRESS, CONTENT, ERROR
}
