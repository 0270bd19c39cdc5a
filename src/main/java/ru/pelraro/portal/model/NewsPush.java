/*
 * Immutable value for one news push: a numeric id and date plus icon, text, rubric and url
 * strings. equals and hashCode cover all six fields, and toString prints them all.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.Intrinsics;

public final class NewsPush {
    private final long id;
    private final String icon;
    private final String text;
    private final String rubric;
    private final long date;
    private final String url;

    public final long getId() {
        return this.id;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getText() {
        return this.text;
    }

    public final String getRubric() {
        return this.rubric;
    }

    public final long getDate() {
        return this.date;
    }

    /**
     * There are no null checks here, so any string field may be null. equals uses null-safe
     * comparison, and hashCode counts null as 0.
     */
    public NewsPush(long id, String icon, String text, String rubric, long date, String url) {
        super();
        this.id = id;
        this.icon = icon;
        this.text = text;
        this.rubric = rubric;
        this.date = date;
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            boolean sameId;
            if(other instanceof NewsPush) {
                NewsPush push = (NewsPush)other;
                if(this.id == push.id) {
                    sameId = true;
                } else {
                    sameId = false;
                }

                // Fields are compared in declaration order, and the first mismatch ends the check.
                if(sameId && Intrinsics.areEqual(this.icon, push.icon) && Intrinsics.areEqual(this.text, push.text) && Intrinsics.areEqual(this.rubric, push.rubric)) {
                    boolean sameDate;
                    if(this.date == push.date) {
                        sameDate = true;
                    } else {
                        sameDate = false;
                    }

                    if(sameDate && Intrinsics.areEqual(this.url, push.url)) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public int hashCode() {
        long id = this.id;
        // Folds the 64-bit id into an int by xoring its high and low halves; for example, id (1L
        // << 32) + 5 gives 1 ^ 5 = 4.
        int idHash = (int)(id ^ id >>> 32);
        String value = this.icon;
        int iconHash;
        if(value != null) {
            iconHash = value.hashCode();
        } else {
            iconHash = 0;
        }

        value = this.text;
        int textHash;
        if(value != null) {
            textHash = value.hashCode();
        } else {
            textHash = 0;
        }

        value = this.rubric;
        int rubricHash;
        if(value != null) {
            rubricHash = value.hashCode();
        } else {
            rubricHash = 0;
        }

        long date = this.date;
        value = this.url;
        // Each field is added after the running hash is multiplied by 31, so swapping two field
        // values changes the result. The date is folded the same way as the id.
        return ((((idHash * 31 + iconHash) * 31 + textHash) * 31 + rubricHash) * 31 + (int)(date ^ date >>> 32)) * 31 + (value != null?value.hashCode():0);
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "NewsPush(id=" + this.id + ", icon=" + this.icon + ", text=" + this.text + ", rubric=" + this.rubric + ", date=" + this.date + ", url=" + this.url + ")";
    }
}
