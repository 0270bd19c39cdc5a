package ru.pelraro.portal.data.launch;

/**
 * What a widget launch asks for: the search screen empty or with a query, the voice search, or the
 * new tab page scrolled to an informer. NONE is the type of the empty WidgetAction.
 */
public enum WidgetActionType {
    NONE, EMPTY_SEARCH, VOICE_SEARCH, SEARCH_QUERY, NTP
}
