/*
 * Concrete news entry holding an id, a link and an HTML title. It passes these values up to
 * NewsItem and also keeps its own copies, then overrides each getter to return its copies.
 * Equality, hashing and the text form all read through those getters. A shared empty entry uses id
 * -1.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NewsInfo extends NewsItem {
    public static final Companion Companion = new Companion(null);

    private static final NewsInfo EMPTY = new NewsInfo(-1, "", "");

    private final long id3;
    private final String url3;
    private final String titleInHtml3;

    public NewsInfo(long id, String url, String titleInHtml) {
        // Calls the NewsItem constructor that takes a marker, passing null for it. The superclass
        // fields therefore get the same values as the ones stored here.
        super(id, url, titleInHtml, null);
        // The null checks run after the superclass call because a Java constructor must call super
        // first.
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(titleInHtml, "titleInHtml");
        this.id3 = id;
        this.url3 = url;
        this.titleInHtml3 = titleInHtml;
    }

    @Override
    public long getId() {
        return this.id3;
    }

    @Override
    public String getUrl() {
        return this.url3;
    }

    @Override
    public String getTitleInHtml() {
        return this.titleInHtml3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NewsInfo) {
                NewsInfo other = (NewsInfo) obj;
                // Matches only another NewsInfo, so a different NewsItem subclass holding the same
                // values is never equal.
                if (getId() != other.getId() || !Intrinsics.areEqual(getUrl(), other.getUrl()) || !Intrinsics.areEqual(getTitleInHtml(), other.getTitleInHtml())) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode2 = ((int) (getId() ^ (getId() >>> 32))) * 31;
        String url = getUrl();
        int i = 0;
        int i2 = (hashCode2 + (url != null ? url.hashCode() : 0)) * 31;
        String titleInHtml = getTitleInHtml();
        if (titleInHtml != null) {
            i = titleInHtml.hashCode();
        }
        return i2 + i;
    }

    @Override
    public String toString() {
        return "NewsInfo(id=" + getId() + ", url=" + getUrl() + ", titleInHtml=" + getTitleInHtml() + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
