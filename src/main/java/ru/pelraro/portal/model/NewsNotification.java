/*
 * Immutable value object for one news item: id, title, link, image, publish time, rubric and
 * source, fixed at construction and exposed through getters. Equality and hashing cover all seven
 * fields and tolerate null strings, so instances can be compared or stored in hash-based
 * collections by content.
 */
package ru.pelraro.portal.model;

import java.util.Objects;

/**
 * Модель новости
 */
public final class NewsNotification {

    private final long newsId;
    private final String title;
    private final String url;
    private final String image;
    private final long publishDate;
    private final String rubric;
    private final String source;

    public NewsNotification(long newsId,
                            String title,
                            String url,
                            String image,
                            long publishDate,
                            String rubric,
                            String source) {
        this.newsId = newsId;
        this.title = title;
        this.url = url;
        this.image = image;
        this.publishDate = publishDate;
        this.rubric = rubric;
        this.source = source;
    }

    public long getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public String getRubric() {
        return rubric;
    }

    public String getSource() {
        return source;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NewsNotification)) return false;

        NewsNotification other = (NewsNotification) obj;

        // Long fields compare with ==, strings with Objects.equals, so two null titles count as
        // equal.
        return newsId == other.newsId && Objects.equals(title, other.title)
                && Objects.equals(url, other.url) && Objects.equals(image, other.image)
                && publishDate == other.publishDate && Objects.equals(rubric, other.rubric)
                && Objects.equals(source, other.source);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its halves, as Long.hashCode does; for id
        // 4294967297 both halves are 1, giving 0.
        int result = (int) (newsId ^ (newsId >>> 32));
        // Each step multiplies by 31 and adds the next field's hash, with 0 for null; int overflow
        // just wraps, keeping the result consistent with equals.
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (int) (publishDate ^ (publishDate >>> 32));
        result = 31 * result + (rubric != null ? rubric.hashCode() : 0);
        result = 31 * result + (source != null ? source.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NewsNotification(id=" + newsId + ", title=" + title + ", url=" + url + ", image="
                + image + ", publishDate=" + publishDate + ", rubric=" + rubric
                + ", source=" + source + ")";
    }
}
