/*
 * Maps a SuggestionTab to the name used for it in analytics; the class has no fields, so one
 * instance can serve every caller.
 */
package ru.pelraro.portal.services.analytics2;

import kotlin.NoWhenBranchMatchedException;
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;

/**
 * Help class to return friendly tab name
 */
public final class SearchVerticalMapper
{
    public final String verticalName(SuggestionTab vertical)
    {
        switch (vertical)
        {
            // SEARCH is reported as "all", and the other tabs use their lower-case names; a null
            // tab throws NullPointerException.
            case SEARCH:
                return "all";

            case PICTURES:
                return "pictures";

            case VIDEOS:
                return "videos";

            case NEWS:
                return "news";
        }
        throw new NoWhenBranchMatchedException();
    }
}
