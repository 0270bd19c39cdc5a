/*
 * Maps a widget launch intent to a WidgetMainScreenStartConfig by its action: search-widget
 * intents become search configs, new-tab-page widget intents become informer configs, and anything
 * else gets the empty config. The action strings, extras and categories are the ones set by
 * SearchWidgetIntents and NtpWidgetIntentFactory.
 */
package ru.pelraro.portal.ui.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.Set;

import ru.pelraro.portal.data.config.WidgetMainScreenStartConfig;
import ru.pelraro.portal.data.config.WidgetStartType;
import ru.pelraro.portal.services.analytics2.InformerType;
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;

public final class NtpIntentParser {

    @NonNull
    public final WidgetMainScreenStartConfig parse(@NonNull Intent intent) {
        if (isSearchWidgetIntent(intent)) {
            return parseSearchIntent(intent);
        } else if (isMailruWidgetIntent(intent)) {
            return parseWidgetIntent(intent);
        } else {
            return WidgetMainScreenStartConfig.Companion.getEmpty();
        }
    }

    public final boolean isWidgetIntent(@NonNull Intent intent) {
        return isSearchWidgetIntent(intent) || isMailruWidgetIntent(intent);
    }

    private boolean isSearchWidgetIntent(Intent intent) {
        return "ru.pelraro.portal.ACTION_WIDGET_SEARCH".equals(intent.getAction());
    }
    private boolean isMailruWidgetIntent(Intent intent) {
        return "ru.pelraro.portal.ACTION_MAILRU_WIDGET_NTP".equals(intent.getAction());
    }

    /**
     * Order decides the type: the voice category wins over any query, then a blank query means an
     * empty search, else a query search. Example: getVerticalIntent sends an empty query with a
     * vertical name, giving EMPTY_SEARCH on that tab; getChipsIntent sends chip text, giving
     * SEARCH_QUERY on the SEARCH tab.
     */
    private WidgetMainScreenStartConfig parseSearchIntent(Intent intent) {
        String query = intent.getStringExtra("ru.pelraro.portal.EXTRA_SEARCH_QUERY");
        query = query != null ? query : "";

        String verticalName = intent.getStringExtra("ru.pelraro.portal.EXTRA_VERTICAL_NAME");
        verticalName = verticalName != null ? verticalName : "";

        InformerType informerType = InformerType.NONE;

        SuggestionTab vertical = SuggestionTab.SEARCH;

        WidgetStartType widgetSearchType;

        Set<String> categories = intent.getCategories();
        if (categories != null && categories.contains("ru.pelraro.portal.CATEGORY_SEARCH_VOICE")) {
            widgetSearchType = WidgetStartType.VOICE_SEARCH;
        } else if (kotlin.text.StringsKt.isBlank((CharSequence) query)) {
            widgetSearchType = WidgetStartType.EMPTY_SEARCH;
            if (!kotlin.text.StringsKt.isBlank((CharSequence) verticalName)) {
                // valueOf throws IllegalArgumentException if the name matches no SuggestionTab
                // constant; the vertical is read only for empty searches, so query and voice
                // searches stay on SEARCH.
                vertical = SuggestionTab.valueOf(verticalName);
            }
        } else {
            widgetSearchType = WidgetStartType.SEARCH_QUERY;
        }

        return new WidgetMainScreenStartConfig(widgetSearchType, informerType, vertical, query);
    }

    private WidgetMainScreenStartConfig parseWidgetIntent(Intent intent) {
        InformerType informerType;
        Set<String> categories = intent.getCategories();
        if (categories != null) {

            // Weather is checked first, so an intent carrying both categories opens the weather
            // informer; missing or unknown categories give NONE.
            if (categories.contains("weather")) {
                informerType = InformerType.WEATHER;
            }
            else if (categories.contains("currency")) {
                informerType = InformerType.CURRENCY;
            }
            else {
                informerType = InformerType.NONE;
            }
        } else {
            informerType = InformerType.NONE;
        }

        return new WidgetMainScreenStartConfig(WidgetStartType.NTP, informerType, SuggestionTab.SEARCH, "");
    }
}
