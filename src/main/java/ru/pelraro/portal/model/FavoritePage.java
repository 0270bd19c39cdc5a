/*
 * Describes a saved page with seven fields: numeric id, title, link, archive reference, image
 * path, time added and read percentage. Construction and copying both go through a bit mask with
 * the same layout. In the constructor a set bit means the field takes its default, and in copying
 * a set bit means the field keeps the existing value. A shared empty page is built through the
 * masked constructor, and equals, hashCode and toString cover all seven fields.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FavoritePage {
    public static final Companion Companion = new Companion(null);

    /**
     * Mask 112 is 16 + 32 + 64, so imagePath, addingDate and readPercent take their defaults. The
     * null passed for imagePath is therefore replaced by an empty string before the non-null check
     * runs.
     */
    private static final FavoritePage EMPTY = new FavoritePage(0, "", "", "", null, 0, 0.0f, 112, null);

    private final long id;
    private final String title;
    private final String url;
    private final String archive;
    private final String imagePath;
    private final long addingDate;
    private final float readPercent;

    /**
     * Title, url, archive and imagePath must be non-null. The id, addingDate and readPercent are
     * primitives and accept any value.
     */
    public FavoritePage(long id, String title, String url, String archive, String imagePath, long addingDate, float readPercent) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(archive, "archive");
        Intrinsics.checkParameterIsNotNull(imagePath, "imagePath");
        this.id = id;
        this.title = title;
        this.url = url;
        this.archive = archive;
        this.imagePath = imagePath;
        this.addingDate = addingDate;
        this.readPercent = readPercent;
    }

    /**
     * The bits of i choose defaults: 1 gives id 0, 8 gives an empty archive, 16 an empty
     * imagePath, 32 addingDate 0 and 64 readPercent 0.0. Bits 2 and 4 are not consulted, so title
     * and url always come from the arguments. The marker argument is ignored.
     */
    public FavoritePage(long j, String str, String str2, String str3, String str4, long j2, float f, int i, DefaultConstructorMarker gVar) {
        this((i & 1) != 0 ? 0 : j, str, str2, (i & 8) != 0 ? "" : str3, (i & 16) != 0 ? "" : str4, (i & 32) != 0 ? 0 : j2, (i & 64) != 0 ? 0.0f : f);
    }

    public final long getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getArchive() {
        return this.archive;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final long getAddingDate() {
        return this.addingDate;
    }

    public final float getReadPercent() {
        return this.readPercent;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FavoritePage) {
                FavoritePage other = (FavoritePage) obj;
                // readPercent is compared with Float.compare, which treats NaN as equal to itself.
                // This matches the floatToIntBits value used in the hash.
                if (this.id != other.id || !Intrinsics.areEqual(this.title, other.title) || !Intrinsics.areEqual(this.url, other.url) || !Intrinsics.areEqual(this.archive, other.archive) || !Intrinsics.areEqual(this.imagePath, other.imagePath) || this.addingDate != other.addingDate || Float.compare(this.readPercent, other.readPercent) != 0) {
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
        int hashCode4;
        long j = this.id;
        int i2 = ((int) (j ^ (j >>> 32))) * 31;
        String str = this.title;
        if (str != null) {
            hashCode = str.hashCode();
        } else {
            hashCode = 0;
        }
        int i3 = (hashCode + i2) * 31;
        String str2 = this.url;
        if (str2 != null) {
            hashCode2 = str2.hashCode();
        } else {
            hashCode2 = 0;
        }
        int i4 = (hashCode2 + i3) * 31;
        String str3 = this.archive;
        if (str3 != null) {
            hashCode3 = str3.hashCode();
        } else {
            hashCode3 = 0;
        }
        int i5 = (hashCode3 + i4) * 31;
        String str4 = this.imagePath;
        if (str4 != null) {
            hashCode4 = str4.hashCode();
        } else {
            hashCode4 = 0;
        }
        int i6 = (hashCode4 + i5) * 31;
        long j2 = this.addingDate;
        // Fields are chained in declaration order, multiplying by 31 at each step. Longs fold
        // their two halves with XOR, and the float contributes its raw int bits.
        return ((i6 + ((int) (j2 ^ (j2 >>> 32)))) * 31) + Float.floatToIntBits(this.readPercent);
    }

    /**
     * Returns a new page and leaves this one unchanged. Null strings are rejected here, before the
     * constructor checks them again.
     */
    public final FavoritePage copy(long id, String title, String url, String archive, String imagePath, long addingDate, float readPercent) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(archive, "archive");
        Intrinsics.checkParameterIsNotNull(imagePath, "imagePath");
        return new FavoritePage(id, title, url, archive, imagePath, addingDate, readPercent);
    }

    /**
     * A set bit keeps this page's value for that field. With mask 63 (1+2+4+8+16+32) only
     * readPercent is taken from the arguments, so passing 0.75f yields the same page with
     * readPercent 0.75. Any field whose bit is clear must be passed non-null, or copy throws.
     */
    public static FavoritePage copy$default(FavoritePage favoritePage, long j, String str, String str2, String str3, String str4, long j2, float f, int i, Object obj) {
        return favoritePage.copy((i & 1) != 0 ? favoritePage.id : j, (i & 2) != 0 ? favoritePage.title : str, (i & 4) != 0 ? favoritePage.url : str2, (i & 8) != 0 ? favoritePage.archive : str3, (i & 16) != 0 ? favoritePage.imagePath : str4, (i & 32) != 0 ? favoritePage.addingDate : j2, (i & 64) != 0 ? favoritePage.readPercent : f);
    }

    /**
     * The same masked copy as copy$default, under the name PageRepositoryImpl calls.
     */
    public static FavoritePage copy(FavoritePage favoritePage, long id, String title, String url, String archive, String imagePath, long addingDate, float readPercent, int mask, Object marker) {
        return copy$default(favoritePage, id, title, url, archive, imagePath, addingDate, readPercent, mask, marker);
    }

    @Override
    public String toString() {
        return "FavoritePage(id=" + this.id + ", title=" + this.title + ", url=" + this.url + ", archive=" + this.archive + ", imagePath=" + this.imagePath + ", addingDate=" + this.addingDate + ", readPercent=" + this.readPercent + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
