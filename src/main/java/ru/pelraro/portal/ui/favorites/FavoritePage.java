/*
 * Immutable row model for one favorite page in the favorites list, holding its id, display text,
 * divider flags and read progress. FavoritesItemsLoader builds one per entity. It then swaps
 * section-ending rows for altered copies made through the static copy, whose bit mask chooses
 * which fields keep their old values. equals and hashCode cover all eleven fields, so rows with
 * equal content match whatever their identity.
 */
package ru.pelraro.portal.ui.favorites;

import c.d.b.i;

public final class FavoritePage extends FavoriteListItem {
    private final long id;
    private final String title;
    private final String url;
    private final String source;
    /**
     * Receives the loader's SectionEndPredicate.endsSection result, computed on the items added
     * before this page.
     */
    private final boolean topDividerHasMargin;
    /**
     * The loader always builds it as false. markSectionEnds then sets it to true for a page that
     * is last or is followed by a date header.
     */
    private final boolean showBottomDivider;
    /**
     * True only when the network status is LOST and c.h.g.a reports true for the entity's archive
     * value.
     */
    private final boolean showOfflineWarning;
    private final String imagePath;
    /**
     * A whole-number rounding of the entity's read value; the loader derives readPercentText and
     * showReadCheckMark from it.
     */
    private final int readPercent;
    private final String readPercentText;
    private final boolean showReadCheckMark;

    /**
     * super(null) passes no marker to the base class. The five strings each go through i.b before
     * any field is assigned.
     */
    public FavoritePage(long id, String title, String url, String source, boolean topDividerHasMargin, boolean showBottomDivider, boolean showOfflineWarning, String imagePath, int readPercent, String readPercentText, boolean showReadCheckMark) {
        super(null);
        i.b(title, "title");
        i.b(url, "url");
        i.b(source, "source");
        i.b(imagePath, "imagePath");
        i.b(readPercentText, "readPercentText");
        this.id = id;
        this.title = title;
        this.url = url;
        this.source = source;
        this.topDividerHasMargin = topDividerHasMargin;
        this.showBottomDivider = showBottomDivider;
        this.showOfflineWarning = showOfflineWarning;
        this.imagePath = imagePath;
        this.readPercent = readPercent;
        this.readPercentText = readPercentText;
        this.showReadCheckMark = showReadCheckMark;
    }

    // Each set bit of mask keeps the page's own value for the matching argument.
    public static FavoritePage copy(FavoritePage page, long id, String title, String url, String source, boolean topDividerHasMargin, boolean showBottomDivider, boolean showOfflineWarning, String imagePath, int readPercent, String readPercentText, boolean showReadCheckMark, int mask, Object marker) {
        // Example: markSectionEnds passes mask 2015, binary 111 1101 1111, which has every bit set
        // except 0x20. So only showBottomDivider takes the new argument (true), and the
        // placeholder zeros and nulls given for the other fields are discarded.
        return page.copy((mask & 1) != 0 ? page.id : id, (mask & 2) != 0 ? page.title : title, (mask & 4) != 0 ? page.url : url,
                (mask & 8) != 0 ? page.source : source, (mask & 0x10) != 0 ? page.topDividerHasMargin : topDividerHasMargin,
                (mask & 0x20) != 0 ? page.showBottomDivider : showBottomDivider,
                (mask & 0x40) != 0 ? page.showOfflineWarning : showOfflineWarning, (mask & 0x80) != 0 ? page.imagePath : imagePath,
                (mask & 0x100) != 0 ? page.readPercent : readPercent, (mask & 0x200) != 0 ? page.readPercentText : readPercentText,
                (mask & 0x400) != 0 ? page.showReadCheckMark : showReadCheckMark);
    }

    public final long getId() {
        return id;
    }

    /**
     * Builds a new page from exactly the given arguments and reads nothing from this instance; the
     * static copy relies on this to pass in the values it keeps.
     */
    public final FavoritePage copy(long id, String title, String url, String source, boolean topDividerHasMargin, boolean showBottomDivider, boolean showOfflineWarning, String imagePath, int readPercent, String readPercentText, boolean showReadCheckMark) {
        i.b(title, "title");
        i.b(url, "url");
        i.b(source, "source");
        i.b(imagePath, "imagePath");
        i.b(readPercentText, "readPercentText");
        return new FavoritePage(id, title, url, source, topDividerHasMargin, showBottomDivider, showOfflineWarning, imagePath, readPercent, readPercentText, showReadCheckMark);
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }

    public final String getSource() {
        return source;
    }

    public final boolean getTopDividerHasMargin() {
        return topDividerHasMargin;
    }

    public final boolean getShowBottomDivider() {
        return showBottomDivider;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise only another FavoritePage whose
        // eleven fields all match counts as equal, with strings compared through i.a.
        if (this != other) {
            if (other instanceof FavoritePage) {
                FavoritePage favoritePage = (FavoritePage) other;
                return id == favoritePage.id && i.a((java.lang.Object) title, (java.lang.Object) favoritePage.title) && i.a((java.lang.Object) url, (java.lang.Object) favoritePage.url) && i.a((java.lang.Object) source, (java.lang.Object) favoritePage.source) && topDividerHasMargin == favoritePage.topDividerHasMargin && showBottomDivider == favoritePage.showBottomDivider && showOfflineWarning == favoritePage.showOfflineWarning && i.a((java.lang.Object) imagePath, (java.lang.Object) favoritePage.imagePath) && readPercent == favoritePage.readPercent && i.a((java.lang.Object) readPercentText, (java.lang.Object) favoritePage.readPercentText) && showReadCheckMark == favoritePage.showReadCheckMark;
            }
            return false;
        }
        return true;
    }

    public final boolean getShowOfflineWarning() {
        return showOfflineWarning;
    }

    public final String getImagePath() {
        return imagePath;
    }

    @Override
    public int hashCode() {
        // Folds the long id by XOR of its high and low halves, then mixes in each field with
        // multiplier 31. A null string adds 0, and each boolean adds 1 when set and 0 when not.
        long j = id;
        int hashCode = ((int) (j ^ (j >>> 32))) * 31;
        String str = title;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = url;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = source;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        boolean z = topDividerHasMargin;
        int i2 = 1;
        int i3 = (hashCode4 + (z ? 1 : 0)) * 31;
        boolean z2 = showBottomDivider;
        int i4 = (i3 + (z2 ? 1 : 0)) * 31;
        boolean z3 = showOfflineWarning;
        int i5 = (i4 + (z3 ? 1 : 0)) * 31;
        String str4 = imagePath;
        int hashCode5 = str4 != null ? str4.hashCode() : 0;
        int i6 = (((i5 + hashCode5) * 31) + this.readPercent) * 31;
        String str5 = this.readPercentText;
        int hashCode6 = (i6 + (str5 != null ? str5.hashCode() : 0)) * 31;
        boolean z4 = showReadCheckMark;
        // Keeps i2 at 1 when the flag is set and resets it to 0 otherwise, so the last boolean
        // adds to the hash as the others do.
        if (!z4) {
            i2 = z4 ? 1 : 0;
        }
        return hashCode6 + i2;
    }

    public final int getReadPercent() {
        return readPercent;
    }

    public final String getReadPercentText() {
        return readPercentText;
    }

    public final boolean getShowReadCheckMark() {
        return showReadCheckMark;
    }

    @Override
    public String toString() {
        // Prints every field in constructor order under the label FavoritePageUi.
        return "FavoritePageUi(id=" + id + ", title=" + title + ", url=" + url + ", source=" + source + ", topDividerHasMargin=" + topDividerHasMargin + ", showBottomDivider=" + showBottomDivider + ", showOfflineWarning=" + showOfflineWarning + ", imagePath=" + imagePath + ", readPercent=" + readPercent + ", readPercentText=" + readPercentText + ", showReadCheckMark=" + showReadCheckMark + ")";
    }
}
