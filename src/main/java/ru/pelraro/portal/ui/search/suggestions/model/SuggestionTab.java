/*
 * Fixed set of four tabs, each pairing a string resource id with a constant key string returned by
 * getStatsKey.
 */
package ru.pelraro.portal.ui.search.suggestions.model;

import ru.pelraro.portal.R;

public enum SuggestionTab {
    SEARCH(R.string.widget_tab_search, "sg_main"),
    PICTURES(R.string.widget_tab_pictures, "sg_images"),
    VIDEOS(R.string.widget_tab_video, "sg_video"),
    NEWS(R.string.widget_tab_news, "sg_news_u");
    
    private final String statsKey;
    private final int titleRes;

    private SuggestionTab(int titleRes, String statsKey) {
        this.titleRes = titleRes;
        this.statsKey = statsKey;
    }

    /**
     * Returns the resource id, not text; it must be resolved through Android resources before
     * display.
     */
    public final int getTitle() {
        return this.titleRes;
    }

    public final String getStatsKey() {
        return this.statsKey;
    }
}
