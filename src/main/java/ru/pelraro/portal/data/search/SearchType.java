package ru.pelraro.portal.data.search;

/**
 * The kinds of search a widget launch can start, plus NTP for the new tab page and NONE for no
 * launch request (the constants match WidgetActionType and config.WidgetStartType).
 */
public enum SearchType {
    EMPTY_SEARCH, VOICE_SEARCH, SEARCH_QUERY, NTP, NONE
}
