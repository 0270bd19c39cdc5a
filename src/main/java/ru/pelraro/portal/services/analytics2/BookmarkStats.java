/*
 * Builds bookmark analytics events under a shared base name. List views report total and unread
 * counts; deletions report where they were triggered, a read status, and a DeletionType whose
 * lowercase value becomes the type parameter. Source only re-exposes the DeletionType constants
 * under another name.
 */
package ru.pelraro.portal.services.analytics2;

import ru.pelraro.portal.services.analytics.Event;

public final class BookmarkStats extends StatsEventBuilder {
    /**
     * countAll goes to sum and countUnread to pulsar, as decimal strings.
     */
    public final Event bookmarksViewEvent(int countAll, int countUnread) {
        return
            eventBuilder("Bookmarks_View").
                addParam("sum", String.valueOf(countAll)).
                addParam("pulsar", String.valueOf(countUnread)).
                build();
    }

    /**
     * fromList true gives from=list, otherwise page; showUnreadCount true gives status=Read, false
     * gives UnRead; deletionType must be non-null since its value is read.
     */
    public final Event deleteEvent(boolean fromList, boolean showUnreadCount, BookmarkStats.DeletionType deletionType) {
        return
            eventBuilder("Delete").
                addParam("from", fromList ? "list" : "page").
                addParam("status", showUnreadCount ? "Read" : "UnRead").
                addParam("type", deletionType.getValue()).
                build();
    }

    /**
     * A bookmark removed from the page it was saved for: the delete event with the given source as
     * its type.
     */
    public final Event bookmarkEvent(boolean fromList, boolean isFullyRead, BookmarkStats.DeletionType source) {
        return deleteEvent(fromList, isFullyRead, source);
    }

    public final Event addErrorEvent() {
        return createEvent("Add_Error");
    }

    public final Event bookmarkReadEvent() {
        return createEvent("Bookmark_Read");
    }

    public final Event bookmarkViewEvent() {
        return createEvent("Bookmark_View");
    }

    /**
     * fromMenu true gives type=menu, otherwise navbar.
     */
    public final Event shareEvent(boolean fromMenu) {
        return eventBuilder("Bookmark_Share_Action").addParam("type", fromMenu ? "menu" : "navbar").build();
    }

    public BookmarkStats(String baseName) {
        super(baseName);
    }

    /**
     * Where a bookmark action came from; the sources are the deletion types.
     */
    public static final class Source {
        public static final DeletionType MENU = DeletionType.MENU;
        public static final DeletionType SWIPE = DeletionType.SWIPE;
        public static final DeletionType BOOKMARK = DeletionType.BOOKMARK;

        private Source() {
        }
    }

    /**
     * Each constant carries the lowercase string sent as the type parameter, e.g. SWIPE sends
     * swipe.
     */
    public static enum DeletionType {
        MENU("menu"),
        SWIPE("swipe"),
        BOOKMARK("bookmark");

        private final String value;

        public final String getValue() {
            return this.value;
        }

        DeletionType(String value) {
            this.value = value;
        }
    }

}
