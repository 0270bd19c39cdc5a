/*
 * Builds search-screen analytics events: a search, a view flagged by whether it came from a
 * widget, and a microphone action.
 */
package ru.pelraro.portal.services.analytics2;

import ru.pelraro.portal.services.analytics.Event;

public final class SearchEvents extends StatsEventBuilder
{
    public SearchEvents(String baseName)
    {
        super(baseName);
    }

    public final Event search()
    {
        return createEvent("Search");
    }

    /**
     * The flag is encoded by the inherited toBoolString, not by String.valueOf.
     */
    public final Event view(boolean fromWidget)
    {
        return eventBuilder("View")
                .addParam("from_widget", toBoolString(fromWidget))
                .build();
    }

    public final Event micAction()
    {
        return createEvent("Mic_Action");
    }
}
