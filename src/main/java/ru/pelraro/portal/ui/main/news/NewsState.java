/*
 * Models the three states a news list can be in (loading, showing content, or showing an error) as
 * subclasses of one abstract type. The private constructor lets only the nested classes extend it,
 * so code handling a NewsState can branch over exactly these three kinds. Loading is one shared
 * instance, while Content and Error carry data and compare by value.
 */
package ru.pelraro.portal.ui.main.news;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.portal.model.NewsItem;

public abstract class NewsState {
    private NewsState() {}

    public static final class LoadingState extends NewsState {
        /**
         * Loading holds no data, so one shared instance stands for every loading state.
         */
        public static final LoadingState INSTANCE = new LoadingState();

        private LoadingState() {}
    }

    public static final class ContentState extends NewsState {
        private final List<NewsItem> items;
        private final boolean showHighlight;

        @SuppressWarnings("unchecked")
        public ContentState(List<? extends NewsItem> items, boolean showHighlight) {
            // The unchecked cast only changes the declared element type for reading; the list
            // passed in is stored as it is, with no copy made here.
            this.items = (List<NewsItem>) items;
            this.showHighlight = showHighlight;
        }

        public final List<NewsItem> getItems() {
            return items;
        }

        public final boolean getShowHighlight() {
            return showHighlight;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ContentState) {
                    ContentState other = (ContentState) o;
                    // Items are compared with areEqual, which treats two null lists as equal, and
                    // then the highlight flag must match as well.
                    if (Intrinsics.areEqual(items, other.items) && showHighlight == other.showHighlight) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = (items != null ? items.hashCode() : 0) * 31;
            int highlight = showHighlight ? 1 : 0;
            // The flag adds 1 when true and 0 when false, so two states with equal lists but
            // different flags hash one apart.
            return result + (highlight != 0 ? 1 : highlight);
        }

        @Override
        public String toString() {
            return "Content(items=" + items + ", showHighlight=" + showHighlight + ")";
        }
    }

    public static final class ErrorState extends NewsState {
        private final String title;
        private final String message;

        public ErrorState(String title, String message) {
            this.title = title;
            this.message = message;
        }

        public final String getTitle() {
            return title;
        }

        public final String getMessage() {
            return message;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ErrorState) {
                    ErrorState other = (ErrorState) o;
                    // Both strings are compared null-aware, so two errors with the same title and
                    // a null message are equal.
                    if (Intrinsics.areEqual(title, other.title) && Intrinsics.areEqual(message, other.message)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = (title != null ? title.hashCode() : 0) * 31;
            return result + (message != null ? message.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Error(title=" + title + ", message=" + message + ")";
        }
    }
}
