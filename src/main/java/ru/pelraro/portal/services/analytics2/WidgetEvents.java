/*
 * Builds analytics events for a widget's controls: horoscope, background, feed, preview, feedback,
 * about, city and settings. Most are plain createEvent calls. horoSelect and feedAction each add
 * one parameter through eventBuilder.
 */
package ru.pelraro.portal.services.analytics2;

import ru.pelraro.portal.services.analytics.Event;

/**
 * Widget statistics events
 */
public final class WidgetEvents extends StatsEventBuilder
{
    public WidgetEvents(String baseEventName)
    {
        super(baseEventName);
    }

    public final Event horoscopeAction()
    {
        return createEvent("Horo_Action");
    }

    /**
     * The flag goes through the inherited toBoolString under the key "selected".
     */
    public final Event horoSelect(boolean action)
    {
        return eventBuilder("Horo_Select_Action")
                .addParam("selected", toBoolString(action))
                .build();
    }

    public final Event backgroundView()
    {
        return createEvent("Background_View");
    }

    /**
     * Unlike horoSelect, this spells the flag out itself: true sends status "on" and false sends
     * "off".
     */
    public final Event feedAction(boolean action)
    {
        return eventBuilder("Feed_Action")
                .addParam("status", action ? "on" : "off")
                .build();
    }

    public final Event backgroundClose()
    {
        return createEvent("Background_Close");
    }

    public final Event preview()
    {
        return createEvent("Preview_Action");
    }

    public final Event feedback()
    {
        return createEvent("Feedback_Action");
    }

    public final Event about()
    {
        return createEvent("About_Action");
    }

    public final Event city()
    {
        return createEvent("City_Action");
    }

    public final Event settings()
    {
        return createEvent("Settings_Action");
    }
}
