package ru.pelraro.portal.data.launch;

import java.util.Objects;

/**
 * A launch from a news push: the news item to show first, the rubric it was pushed from, and
 * whether the main screen scrolls to the news block. Companion.getEmpty() (id -1) means no pushed
 * news is pending.
 */
public final class PushNewsAction extends LaunchAction {
    public static final Companion Companion = new Companion();

    private static final PushNewsAction EMPTY = new PushNewsAction(-1L, "", false);

    private final long newsId;
    private final String rubricId;
    private final boolean shouldScroll;

    public PushNewsAction(long newsId, String rubricId, boolean shouldScroll) {
        this.newsId = newsId;
        this.rubricId = Objects.requireNonNull(rubricId, "rubricId");
        this.shouldScroll = shouldScroll;
    }

    public final long getNewsId() {
        return newsId;
    }

    public final String getRubricId() {
        return rubricId;
    }

    public final boolean getShouldScroll() {
        return shouldScroll;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushNewsAction)) {
            return false;
        }
        PushNewsAction that = (PushNewsAction) other;
        return newsId == that.newsId && rubricId.equals(that.rubricId) && shouldScroll == that.shouldScroll;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(newsId);
        result = 31 * result + rubricId.hashCode();
        return 31 * result + (shouldScroll ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PushNewsAction(newsId=" + newsId + ", rubricId=" + rubricId + ", shouldScroll=" + shouldScroll + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public final PushNewsAction getEmpty() {
            return EMPTY;
        }
    }
}
