/*
 * Bundles a favorite page with the name of its archive file and a script string as one immutable
 * value. All three parts are required to be non-null. Equality and hashing cover each part in
 * turn, with the page compared through its own equals.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.Intrinsics;

public final class FavoritePageStoringInfo {
    private final FavoritePage favoritePage;
    private final String archiveFileName;
    private final String findImageScript;

    public FavoritePageStoringInfo(FavoritePage favoritePage, String archiveFileName, String findImageScript) {
        // A null page, file name or script is rejected by throwing before any field is assigned.
        Intrinsics.checkParameterIsNotNull(favoritePage, "favoritePage");
        Intrinsics.checkParameterIsNotNull(archiveFileName, "archiveFileName");
        Intrinsics.checkParameterIsNotNull(findImageScript, "findImageScript");
        this.favoritePage = favoritePage;
        this.archiveFileName = archiveFileName;
        this.findImageScript = findImageScript;
    }

    public final FavoritePage getFavoritePage() {
        return this.favoritePage;
    }

    public final String getArchiveFileName() {
        return this.archiveFileName;
    }

    public final String getFindImageScript() {
        return this.findImageScript;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FavoritePageStoringInfo) {
                FavoritePageStoringInfo other = (FavoritePageStoringInfo) obj;
                // The page is compared through FavoritePage.equals, so two infos match only when
                // all seven page fields also match.
                if (!Intrinsics.areEqual(this.favoritePage, other.favoritePage) || !Intrinsics.areEqual(this.archiveFileName, other.archiveFileName) || !Intrinsics.areEqual(this.findImageScript, other.findImageScript)) {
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
        int hashCode;
        int hashCode2;
        int hashCode3;
        FavoritePage favoritePage2 = this.favoritePage;
        if (favoritePage2 != null) {
            hashCode = favoritePage2.hashCode();
        } else {
            hashCode = 0;
        }
        int i2 = hashCode * 31;
        String str = this.archiveFileName;
        if (str != null) {
            hashCode2 = str.hashCode();
        } else {
            hashCode2 = 0;
        }
        int i3 = (i2 + hashCode2) * 31;
        String str2 = this.findImageScript;
        if (str2 != null) {
            hashCode3 = str2.hashCode();
        } else {
            hashCode3 = 0;
        }
        // The hash is ((page hash × 31) + file name hash) × 31 + script hash. For hashes 1, 2 and
        // 3 that is (31 + 2) × 31 + 3 = 1026.
        return i3 + hashCode3;
    }

    @Override
    public String toString() {
        // The nested page is printed through its own toString.
        return "FavoritePageStoringInfo(favoritePage=" + this.favoritePage + ", archiveFileName=" + this.archiveFileName + ", findImageScript=" + this.findImageScript + ")";
    }
}
