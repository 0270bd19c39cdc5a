/*
 * Builds analytics events for the feed screen, each named by the base name plus a fixed suffix
 * through StatsEventBuilder. Most events carry no parameters; the rest add short string values
 * such as show or hide, one-based ad positions, informer values from InformerType, or a category
 * name from SearchVerticalMapper. The pageSizes table serves two callers: feedViewEvent buckets
 * scrolled page numbers through findPageBucket, and containsPageSize checks a load amount against
 * the same values.
 */
package ru.pelraro.portal.services.analytics2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;

import ru.pelraro.portal.services.analytics.Event;

/**
 * Container for stats related to the screen with feed
 */
public final class FeedStats extends StatsEventBuilder {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Must stay in ascending order: findPageBucket treats each pair of neighbours as a range from
     * one value up to just below the next.
     */
    private static final List<Integer> pageSizes =
        CollectionsKt.listOf(new Integer[]{1, 5, 10, 15, 20, 25, 30, 40, 50, 70, 100, 200, 300});

    private final SearchVerticalMapper verticalMapper;

    public final Event searchActionEvent() {
        return createEvent("Search_Action");
    }

    public final Event tilesActionEvent() {
        return createEvent("Tiles_Action");
    }

    /**
     * A tap that opens a tile: the tiles action event.
     */
    public final Event tilesOpenEvent() {
        return tilesActionEvent();
    }

    public final Event tilesAddEvent() {
        return createEvent("Tiles_Add_Action");
    }

    /**
     * visible true gives status=show, false gives hide.
     */
    public final Event adLegalActionEvent(boolean visible) {
        return
            eventBuilder("Ad_Legal_Action").
                addParam("status", visible ? "show" : "hide").
                build();
    }

    public final Event tilesEditEvent() {
        return createEvent("Tiles_Edit_Action");
    }

    public final Event tilesRemoveEvent() {
        return createEvent("Tiles_Remove_Action");
    }

    public final Event tilesMaximizeEvent() {
        return createEvent("Tiles_Maximize");
    }

    public final Event tilesMinimizeEvent() {
        return createEvent("Tiles_Minimize");
    }

    /**
     * showDefault true gives type=default, otherwise fine.
     */
    public final Event feedbackViewEvent(boolean showDefault) {
        return
            eventBuilder("Feedback_View").
                addParam("type", showDefault ? "default" : "fine").
                build();
    }

    public final Event feedbackCancelEvent() {
        return createEvent("Feedback_Cancel");
    }

    public final Event tilesEditFinishEvent() {
        return createEvent("Tiles_Edit_Finish_Action");
    }

    public final Event emailActionEvent() {
        return createEvent("Email_Action");
    }

    public final Event searchVoiceEvent() {
        return createEvent("Search_Voice_Action");
    }

    public final Event newsViewEvent() {
        return createEvent("News_View");
    }

    public final Event adPlaceholderEvent() {
        return createEvent("Ad_Placeholder");
    }

    public final Event newsActionEvent() {
        return createEvent("News_Action");
    }

    public final Event newsAllActionEvent() {
        return createEvent("News_All_Action");
    }

    public final Event adNoAdEvent() {
        return createEvent("Ad_No_Ad");
    }

    public final Event logoActionEvent() {
        return createEvent("Logo_Action");
    }

    /**
     * like true gives type=like, otherwise dislike.
     */
    public final Event feedbackActionEvent(boolean like) {
        return
            eventBuilder("Feedback_Action").
                addParam("type", like ? "like" : "dislike").
                build();
    }

    // Returns the start of the page-size bucket that contains page, or 0 if none does.
    private final int findPageBucket(int page) {
        int lastPageBucket = 0;
        int i = 0;
        // The loop stops at the second-to-last index so that i + 1 always reads a valid element;
        // with 13 entries i runs 0 to 11.
        for (int maxSize = CollectionsKt.getLastIndex(pageSizes) - 1; i <= maxSize; i++) {
            int pageBucketBegin = pageSizes.get(i);
            int pageBucketEnd = pageSizes.get(i + 1);
            // Matches when page lies in begin to end - 1; e.g. page 7 fails the first range 1..4
            // and matches 5..9, returning 5.
            if (pageBucketBegin <= page && (pageBucketEnd - 1) >= page) {
                lastPageBucket = pageBucketBegin;
                break;
            }
            else if (i == CollectionsKt.getLastIndex(pageSizes) - 1 && page >= pageBucketEnd) {
                lastPageBucket = pageBucketEnd;
                break;
            }
        }
        // Pages below 1, such as 0 or negatives, match no range and leave the result at 0.
        return lastPageBucket;
    }

    public final Event feedActionEvent() {
        return createEvent("Feed_Action");
    }

    public final Event adLegalViewEvent() {
        return createEvent("Ad_Legal_View");
    }

    /**
     * Shares the View suffix with viewEvent but adds from_widget as true or false and the
     * informer's value; informerType must be non-null.
     */
    public final Event informerViewEvent(boolean widget, InformerType informerType) {
        return
            eventBuilder("View").
                addParam("from_widget", toBoolString(widget)).
                addParam("informer", informerType.getValue()).
                build();
    }

    public final Event informerActionEvent(InformerType type) {
        return
            eventBuilder("Informer_Action").
                addParam("informer", type.getValue()).
                build();
    }

    /**
     * position is zero-based, so the first ad (position 0) is reported as n=1.
     */
    public final Event adActionEvent(int position) {
        return
            eventBuilder("Ad_Action").
                addParam("n", String.valueOf(position + 1)).
                build();
    }

    public final Event informerScrollEvent(InformerType type) {
        return
            eventBuilder("Informer_Scroll").
                addParam("informer", type.getValue()).
                build();
    }

    /**
     * The category parameter is whatever verticalName returns for this tab.
     */
    public final Event searchCategoryEvent(SuggestionTab vertical) {
        return
            eventBuilder("Search_Category_Action").
                addParam("category", verticalMapper.verticalName(vertical)).
                build();
    }

    public final Event adViewEvent(int position) {
        return
            eventBuilder("Ad_View").
                addParam("n", String.valueOf(position + 1)).
                build();
    }

    // Calls feedViewEvent with scroll defaulting to false when bit 1 of mask is set.
    public static Event feedViewEvent(FeedStats stats, int feedPageNum, boolean scroll, int mask, Object unused) {
        if ((mask & 2) != 0) {
            scroll = false;
        }

        return stats.feedViewEvent(feedPageNum, scroll);
    }

    /**
     * With scroll true the page is bucketed, so page 12 reports p=10 and end=true; with scroll
     * false the raw number is sent, e.g. p=12 and end=false.
     */
    public final Event feedViewEvent(int feedPageNum, boolean scroll) {
        return
            eventBuilder("Feed_View").
                addParam("p", String.valueOf(scroll ? findPageBucket(feedPageNum) : feedPageNum)).
                addParam("end", toBoolString(scroll)).
                build();
    }

    public final boolean containsPageSize(int feedLoadAmount) {
        // Exact membership only: 15 is contained, 16 is not.
        return pageSizes.contains(feedLoadAmount);
    }

    public FeedStats(String baseName) {
        super(baseName);
        verticalMapper = new SearchVerticalMapper();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
