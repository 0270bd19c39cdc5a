package ru.pelraro.portal.ui.main.tiles.item;

import kotlin.jvm.internal.Intrinsics;

public final class TileViewInfo {

    private final String title;
    private final int tileIconRes;
    private final int backgroundColor;
    private final String tileIconPath;
    private final boolean isAlwaysFullyVisible;

    public TileViewInfo(String title, int tileIconRes, int backgroundColor, String tileIconPath, boolean isAlwaysFullyVisible) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(tileIconPath, "tileIconPath");
        this.title = title;
        this.tileIconRes = tileIconRes;
        this.backgroundColor = backgroundColor;
        this.tileIconPath = tileIconPath;
        this.isAlwaysFullyVisible = isAlwaysFullyVisible;
    }

    public final String getTitle() {
        return title;
    }

    public final int getTileIconRes() {
        return tileIconRes;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final String getTileIconPath() {
        return tileIconPath;
    }

    public final boolean isAlwaysFullyVisible() {
        return isAlwaysFullyVisible;
    }

    // The names the tile holders read these fields by.

    /** Drawable resource of the icon; 0 when the icon comes from the path. */
    public final int getIconRes() {
        return tileIconRes;
    }

    /** The icon's path (a favicon URL); empty when there is none. */
    public final String getUrl() {
        return tileIconPath;
    }

    /** Color resource of the card background; 0 when the color is sampled from the icon. */
    public final int getBackgroundColorRes() {
        return backgroundColor;
    }

    /** An always fully visible tile is never dimmed by the adapter-wide alpha. */
    public final boolean isEnabled() {
        return isAlwaysFullyVisible;
    }

    /**
     * All five fields take part. A difference in visibility alone makes two infos unequal, which
     * AddTile matching depends on.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TileViewInfo)) {
            return false;
        }
        TileViewInfo tileViewInfo = (TileViewInfo) obj;
        return Intrinsics.areEqual(title, tileViewInfo.title) && tileIconRes == tileViewInfo.tileIconRes && backgroundColor == tileViewInfo.backgroundColor && Intrinsics.areEqual(tileIconPath, tileViewInfo.tileIconPath) && isAlwaysFullyVisible == tileViewInfo.isAlwaysFullyVisible;
    }

    public int hashCode() {
        String str = title;
        // Standard 31-multiplier chain over title, icon, color and path, in the same order as
        // equals. A null string contributes 0.
        int hashCode = (((((((str != null ? str.hashCode() : 0) * 31) + tileIconRes) * 31) + backgroundColor) * 31) + (tileIconPath != null ? tileIconPath.hashCode() : 0)) * 31;
        // The visibility flag adds 1 when true and 0 when false.
        return hashCode + (isAlwaysFullyVisible ? 1 : 0);
    }

    public String toString() {
        return "TileViewInfo(title=" + title + ", tileIconRes=" + tileIconRes + ", backgroundColor=" + backgroundColor + ", tileIconPath=" + tileIconPath + ", isAlwaysFullyVisible=" + isAlwaysFullyVisible + ")";
    }
}
