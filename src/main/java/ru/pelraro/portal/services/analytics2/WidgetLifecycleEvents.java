/*
 * Builds the two events for the first widget being added and the last one being removed; the
 * constructor passes an empty base name to StatsEventBuilder.
 */
package ru.pelraro.portal.services.analytics2;

import ru.pelraro.portal.services.analytics.Event;

public final class WidgetLifecycleEvents extends StatsEventBuilder
{
    public WidgetLifecycleEvents()
    {
        super("");
    }

    public final Event firstWidgetAdded()
    {
        return createEvent("First_Widget_Added");
    }

    public final Event lastWidgetRemoved()
    {
        return createEvent("Last_Widget_Removed");
    }
}
