/*
 * Builds analytics events for the search suggestion list: typing, viewing, picking a suggestion of
 * a given kind, clearing, autocomplete, voice input and search. Only view and suggest carry
 * parameters; the rest are plain named events from createEvent.
 */
package ru.pelraro.portal.services.analytics2;

import kotlin.NoWhenBranchMatchedException;
import ru.pelraro.portal.services.analytics.Event;

public final class SuggestEvents extends StatsEventBuilder
{
    public enum SuggestType
    {
        SIMPLE,
        HISTORY,
        SITE,
        QUICK_ANSWER
    }

    public SuggestEvents(String baseName)
    {
        super(baseName);
    }

    public final Event typeAction()
    {
        return createEvent("Type_Action");
    }

    public final Event view(boolean fromWidget)
    {
        return eventBuilder("View")
                .addParam("from_widget", toBoolString(fromWidget))
                .build();
    }

    /**
     * Here the switch assigns a local and has a default branch, which throws for any unlisted
     * constant; a null suggestType throws NullPointerException before reaching it.
     */
    public final Event suggest(SuggestType suggestType)
    {
        String suggestTypeName;

        switch(suggestType)
        {
            case SIMPLE:
                suggestTypeName = "simple";
                break;
            case HISTORY:
                suggestTypeName = "history";
                break;
            case SITE:
                suggestTypeName = "site";
                break;
            case QUICK_ANSWER:
                // QUICK_ANSWER maps to "quick_answer", the only multi-word value.
                suggestTypeName = "quick_answer";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return eventBuilder("Suggestion_Action")
                .addParam("type", suggestTypeName)
                .build();
    }

    public final Event clearAction()
    {
        return createEvent("Clear_Action");
    }

    public final Event autocompleteAction()
    {
        return createEvent("Autocomplete_Action");
    }

    public final Event voiceAction()
    {
        return createEvent("Voice_Action");
    }

    public final Event search()
    {
        return createEvent("Search");
    }
}
