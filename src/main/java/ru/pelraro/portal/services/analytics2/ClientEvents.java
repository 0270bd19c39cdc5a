/*
 * Builds analytics events for a client's connection lifecycle: a start with an attempt count, a
 * failure with a reason, and success seen by the client or by a receiver. Every method goes
 * through eventBuilder, adds one string parameter and builds.
 */
package ru.pelraro.portal.services.analytics2;

import kotlin.NoWhenBranchMatchedException;
import ru.pelraro.portal.services.analytics.Event;

/**
 * Client statistic events
 */
public final class ClientEvents extends StatsEventBuilder
{
    public ClientEvents(String baseName)
    {
        super(baseName);
    }

    /**
     * attempt is sent as its decimal text, so 3 becomes "3"; no range is checked, so zero or
     * negative values pass through.
     */
    public final Event started(int attempt)
    {
        return eventBuilder("Client_Start")
                .addParam("attempt", String.valueOf(attempt))
                .build();
    }

    public final Event failed(ClientEventType type)
    {
        return eventBuilder("Client_Fail")
                .addParam("type", clientEventTypeName(type))
                .build();
    }

    /**
     * String.valueOf sends "true" or "false"; receiverSuccess encodes the flag the same way under
     * another event name.
     */
    public final Event success(boolean rfrPresent)
    {
        return eventBuilder("Client_Success")
                .addParam("rfrPresent", String.valueOf(rfrPresent))
                .build();
    }

    public final Event receiverSuccess(boolean rfrPresent)
    {
        return eventBuilder("Receiver_Success")
                .addParam("rfrPresent", String.valueOf(rfrPresent))
                .build();
    }
    /**
     * Some names are shortened, so SETUP_FINISHED_DISCONNECTED becomes "finish_disconnect"; a null
     * type throws NullPointerException at the switch.
     */
    private String clientEventTypeName(ClientEventType type)
    {
        switch(type)
        {
            case START:
                return "start";
            case GET:
                return "get";
            case NOT_SUPPORTED:
                return "not_supported";
            case UNAVAILABLE:
                return "unavailable";
            case DEV_ERROR:
                return "dev_error";
            case SETUP_FINISHED_DISCONNECTED:
                return "finish_disconnect";
            case SERVICE_DISCONNECTED:
                return "service_disconnect";
            case UNKNOWN:
                return "unknown";
        }
        throw new NoWhenBranchMatchedException();
    }

    public enum ClientEventType
    {
        START,
        GET,
        NOT_SUPPORTED,
        UNAVAILABLE,
        DEV_ERROR,
        SETUP_FINISHED_DISCONNECTED,
        SERVICE_DISCONNECTED,
        UNKNOWN
    }
}
