/*
 * Builds analytics events for edits to the search input. addAction records where the added text
 * came from and what kind it was, passing each enum through its own private switch to get a
 * lower-case string. inputAction is a plain named event.
 */
package ru.pelraro.portal.services.analytics2;

import kotlin.NoWhenBranchMatchedException;
import ru.pelraro.portal.services.analytics.Event;

/**
 * Search input statistics events
 */
public final class SearchInputEvents extends StatsEventBuilder
{
    public SearchInputEvents(String baseName)
    {
        super(baseName);
    }

    /**
     * For example from=KEYBOARD and type=SUGGEST yield from "keyboard" and type "suggest"; a null
     * argument throws NullPointerException in the mapping switch.
     */
    public final Event addAction(InputSource from, InputType type)
    {
        return eventBuilder("Add_Action")
                .addParam("from", sourceName(from))
                .addParam("type", typeName(type))
                .build();
    }

    public final Event inputAction()
    {
        return createEvent("Input_Action");
    }

    private String sourceName(InputSource from)
    {
        switch(from)
        {
            case BUTTON:
                return "button";
            case SUGGEST:
                return "suggest";
            case KEYBOARD:
                return "keyboard";
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * SUGGEST exists in both enums and maps to the same string "suggest" in each.
     */
    private String typeName(InputType type)
    {
        switch(type)
        {
            case SUGGEST:
                return "suggest";
            case INPUT:
                return "input";
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * A source of string that has been added to the input.
     */
    public enum InputSource
    {
        BUTTON,
        SUGGEST,
        KEYBOARD
    }

    /**
     * A type of string that has been added to the input
     */
    public enum InputType
    {
        SUGGEST,
        INPUT
    }
}
