/*
 * Kinds of widget start; NONE is what the empty WidgetMainScreenStartConfig uses.
 */
package ru.pelraro.portal.data.config;

public enum WidgetStartType {
	EMPTY_SEARCH, VOICE_SEARCH, SEARCH_QUERY, NTP, NONE;
}
