/*
 * Creates the search widget's pending intents, all targeting NewTabPageActivity with the widget
 * search action; the three public getters differ only in category, query, vertical and request
 * code, and NtpIntentParser reads these values back.
 */
package ru.pelraro.portal.ui.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;
import ru.pelraro.portal.ui.widget.chips.ChipItem;

public final class SearchWidgetIntents
{
    public static final SearchWidgetIntents INSTANCE = new SearchWidgetIntents();

    private SearchWidgetIntents()
    {
    }

    /**
     * uniqueId is the request code; because extras are not compared when Android matches pending
     * intents, it is what keeps intents with the same category apart, and FLAG_UPDATE_CURRENT
     * overwrites the extras of a match.
     */
    private final PendingIntent buildPendingIntent(final Context context, final String category, final String query, final SuggestionTab vertical, int uniqueId)
    {
        Intent intent = new Intent(context, NewTabPageActivity.class);
        intent.putExtra("ru.pelraro.portal.EXTRA_VERTICAL_NAME", vertical.name());
        intent.putExtra("ru.pelraro.portal.EXTRA_SEARCH_QUERY", query);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.setAction("ru.pelraro.portal.ACTION_WIDGET_SEARCH");
        intent.addCategory(category);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, uniqueId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    public final PendingIntent getVerticalIntent(@NonNull final Context context, @NonNull final SuggestionTab vertical)
    {
        // An empty query with the tab's name makes the parser open an empty search on that
        // vertical; the tab ordinal is the request code.
        return buildPendingIntent(context, "ru.pelraro.portal.CATEGORY_SEARCH", "", vertical, vertical.ordinal());
    }

    public final PendingIntent getChipsIntent(@NonNull final Context context, @NonNull final ChipItem chips)
    {
        // Chip text goes in as the query, so the parser starts a query search; the chip id is the
        // request code.
        return buildPendingIntent(context, "ru.pelraro.portal.CATEGORY_SEARCH", chips.text, SuggestionTab.SEARCH, chips.id);
    }

    public final PendingIntent getSearchIntent(@NonNull final Context context, boolean voiceSearch)
    {
        // Voice and plain search differ by category, which keeps them apart although both use
        // request code 0.
        return buildPendingIntent(context, voiceSearch ? "ru.pelraro.portal.CATEGORY_SEARCH_VOICE" : "ru.pelraro.portal.CATEGORY_SEARCH", "", SuggestionTab.SEARCH, 0);
    }
}
