/*
 * Generic empty interface typed by a widget's data type.
 */
package ru.pelraro.portal.ui.main.widgets;

public interface WidgetModel<WIDGET_DATA> {

}
