/*
 * Abstract base for news entries that stores an id, a link and an HTML title, read through getters
 * that subclasses can override.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NewsItem {
    private final long id;
    private final String titleInHtml;
    private final String url;

    public long getId() {
        return this.id;
    }

    public String getUrl() {
        return this.url;
    }

    public String getTitleInHtml() {
        return this.titleInHtml;
    }

    private NewsItem(long id, String url, String titleInHtml) {
        this.id = id;
        this.url = url;
        this.titleInHtml = titleInHtml;
    }

    /**
     * The marker argument is ignored. This is the constructor that subclasses can reach, because
     * the three-argument one is private.
     */
    public NewsItem(long j, String str, String str2, DefaultConstructorMarker gVar) {
        this(j, str, str2);
    }
}
