/*
 * Builds push-notification analytics events for receipt, user action and skipping. Each event
 * carries a type parameter mapped from PushType, and the constructor passes an empty base name to
 * StatsEventBuilder.
 */
package ru.pelraro.portal.services.analytics2;

import kotlin.NoWhenBranchMatchedException;
import ru.pelraro.portal.services.analytics.Event;

public final class PushEvents extends StatsEventBuilder
{
    public PushEvents()
    {
        super("");
    }

    public final Event received(PushType type)
    {
        return eventBuilder("Push_Received")
                .addParam("type", pushTypeName(type))
                .build();
    }

    public final Event action(PushType type)
    {
        return eventBuilder("Push_Action")
                .addParam("type", pushTypeName(type))
                .build();
    }

    public final Event skipped(PushType type)
    {
        return eventBuilder("Push_Skipped")
                .addParam("type", pushTypeName(type))
                .build();
    }

    /**
     * NEWS is the only constant, so "news" is the only type value produced; a null type throws
     * NullPointerException at the switch.
     */
    private String pushTypeName(PushType type)
    {
        switch(type)
        {
            case NEWS:
                return "news";
        }
        throw new NoWhenBranchMatchedException();
    }

    public enum PushType
    {
        NEWS
    }
}
