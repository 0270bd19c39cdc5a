/*
 * News item holding an id, url, HTML title, image and source. It passes id, url and title to
 * NewsItem but keeps its own copies and overrides their getters, so every method here reads its
 * own fields. A shared EMPTY instance with id -1 and empty strings is reached through
 * Companion.getEmpty. copy$default builds modified copies by choosing, per field, between a passed
 * value and the current one.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PushNewsInfo extends NewsItem {
    private final long id;
    private final String url;
    private final String titleInHtml;
    private final String image;
    private final String source;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Created once when the class loads and shared; every getEmpty call returns this same
     * instance.
     */
    private static final PushNewsInfo EMPTY = new PushNewsInfo(-1L, "", "", "", "");

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public String getTitleInHtml() {
        return this.titleInHtml;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getSource() {
        return this.source;
    }

    public PushNewsInfo(long id, String url, String titleInHtml, String image, String source) {
        // NewsItem receives id, url and title before the null checks below run, so a null url or
        // title reaches the superclass constructor first.
        super(id, url, titleInHtml, (DefaultConstructorMarker) null);
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(titleInHtml, "titleInHtml");
        Intrinsics.checkParameterIsNotNull(image, "image");
        Intrinsics.checkParameterIsNotNull(source, "source");
        this.id = id;
        this.url = url;
        this.titleInHtml = titleInHtml;
        this.image = image;
        this.source = source;
    }

    /**
     * Builds a new instance and leaves this one unchanged. The four strings are null-checked here
     * and again in the constructor.
     */
    public final PushNewsInfo copy(long id, String url, String titleInHtml, String image, String source) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(titleInHtml, "titleInHtml");
        Intrinsics.checkParameterIsNotNull(image, "image");
        Intrinsics.checkParameterIsNotNull(source, "source");
        return new PushNewsInfo(id, url, titleInHtml, image, source);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            boolean sameId;
            if (other instanceof PushNewsInfo) {
                PushNewsInfo info = (PushNewsInfo) other;
                if (this.getId() == info.getId()) {
                    sameId = true;
                } else {
                    sameId = false;
                }

                // Compares all five fields, using the overridden getters for id, url and title, so
                // the copies held by NewsItem play no part.
                if (sameId && Intrinsics.areEqual(this.getUrl(), info.getUrl()) && Intrinsics.areEqual(this.getTitleInHtml(), info.getTitleInHtml()) && Intrinsics.areEqual(this.image, info.image) && Intrinsics.areEqual(this.source, info.source)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        long id = this.getId();
        // Folds the long id to an int by xoring its halves; the EMPTY id of -1 folds to 0.
        int idHash = (int) (id ^ id >>> 32);
        String value = this.getUrl();
        int urlHash;
        if (value != null) {
            urlHash = value.hashCode();
        } else {
            urlHash = 0;
        }

        value = this.getTitleInHtml();
        int titleHash;
        if (value != null) {
            titleHash = value.hashCode();
        } else {
            titleHash = 0;
        }

        value = this.image;
        int imageHash;
        if (value != null) {
            imageHash = value.hashCode();
        } else {
            imageHash = 0;
        }

        value = this.source;
        return (((idHash * 31 + urlHash) * 31 + titleHash) * 31 + imageHash) * 31 + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PushNewsInfo(id=" + this.getId() + ", url=" + this.getUrl() + ", titleInHtml=" + this.getTitleInHtml() + ", image=" + this.image + ", source=" + this.source + ")";
    }

    // Copies the item, keeping the current value of every field whose bit is set in mask.
    public static PushNewsInfo copy$default(PushNewsInfo info, long id, String url, String titleInHtml, String image, String source, int mask, Object marker) {
        // Bit 1 keeps id, 2 url, 4 titleInHtml, 8 image and 16 source. For example, mask 6 keeps
        // url and title from info and takes id, image and source from the arguments.
        if ((mask & 1) != 0) {
            id = info.getId();
        }

        if ((mask & 2) != 0) {
            url = info.getUrl();
        }

        if ((mask & 4) != 0) {
            titleInHtml = info.getTitleInHtml();
        }

        if ((mask & 8) != 0) {
            image = info.image;
        }

        if ((mask & 16) != 0) {
            source = info.source;
        }

        // copy checks the strings again, so a null passed for a field whose bit is clear fails
        // there.
        return info.copy(id, url, titleInHtml, image, source);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final PushNewsInfo getEmpty() {
            return PushNewsInfo.EMPTY;
        }
    }
}
