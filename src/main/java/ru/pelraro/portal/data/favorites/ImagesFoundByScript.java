/*
 * Holds image links found on a page, with @SerializedName tying each field to a JSON key such as
 * og:image, an apple-touch-icon size, icon or msapplication-TileImage. A field stays null when its
 * key is absent from the JSON. The class behaves as a value type: equals, hashCode and toString
 * each cover all fifteen fields in declaration order, so two results are equal only when every
 * link matches, nulls included.
 */
package ru.pelraro.portal.data.favorites;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ImagesFoundByScript {
    /**
     * Lookup goes by the exact key string, including the colon, so the Java field name plays no
     * part in matching the JSON.
     */
    @SerializedName("og:image")
    private String openGraphImage;
    /**
     * Each apple touch icon size has its own key and field, from 57x57 up to 180x180, so the
     * variants stay separate instead of overwriting one another.
     */
    @SerializedName("apple-touch-icon_57x57")
    private String appleTouchIcon57;
    @SerializedName("apple-touch-icon_60x60")
    private String appleTouchIcon60;
    @SerializedName("apple-touch-icon_72x72")
    private String appleTouchIcon72;
    @SerializedName("apple-touch-icon_76x76")
    private String appleTouchIcon76;
    @SerializedName("apple-touch-icon_114x114")
    private String appleTouchIcon114;
    @SerializedName("apple-touch-icon_120x120")
    private String appleTouchIcon120;
    @SerializedName("apple-touch-icon_144x144")
    private String appleTouchIcon144;
    @SerializedName("apple-touch-icon_152x152")
    private String appleTouchIcon152;
    @SerializedName("apple-touch-icon_180x180")
    private String appleTouchIcon180;
    @SerializedName("icon")
    private String icon;
    /**
     * This key contains a space, so only the annotation can map it to a Java field.
     */
    @SerializedName("shortcut icon")
    private String shortcutIcon;
    /**
     * The keys image_src and image-src are different strings, so both spellings are kept, one in
     * imageSource and the other in imageSource2.
     */
    @SerializedName("image_src")
    private String imageSource;
    @SerializedName("image-src")
    private String imageSource2;
    /**
     * The key keeps its mixed case, because matching is exact.
     */
    @SerializedName("msapplication-TileImage")
    private String msApplicationTileImage;

    public final String getOpenGraphImage() {
        return this.openGraphImage;
    }

    public final String getAppleTouchIcon57() {
        return this.appleTouchIcon57;
    }

    public final String getAppleTouchIcon60() {
        return this.appleTouchIcon60;
    }

    public final String getAppleTouchIcon72() {
        return this.appleTouchIcon72;
    }

    public final String getAppleTouchIcon76() {
        return this.appleTouchIcon76;
    }

    /**
     * Identity returns true at once. Otherwise o must be an ImagesFoundByScript and every field
     * must match, where Intrinsics.areEqual treats two nulls as equal and a null against a value
     * as different.
     */
    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof ImagesFoundByScript)) {
                return false;
            }

            final ImagesFoundByScript other = (ImagesFoundByScript) o;

            // The || chain stops at the first field that differs; the order of the fields changes
            // only how soon it stops, not the result.
            if (!Intrinsics.areEqual(openGraphImage, other.openGraphImage) ||
                    !Intrinsics.areEqual(appleTouchIcon57, other.appleTouchIcon57) ||
                    !Intrinsics.areEqual(appleTouchIcon60, other.appleTouchIcon60) ||
                    !Intrinsics.areEqual(appleTouchIcon72, other.appleTouchIcon72) ||
                    !Intrinsics.areEqual(appleTouchIcon76, other.appleTouchIcon76) ||
                    !Intrinsics.areEqual(appleTouchIcon114, other.appleTouchIcon114) ||
                    !Intrinsics.areEqual(appleTouchIcon120, other.appleTouchIcon120) ||
                    !Intrinsics.areEqual(appleTouchIcon144, other.appleTouchIcon144) ||
                    !Intrinsics.areEqual(appleTouchIcon152, other.appleTouchIcon152) ||
                    !Intrinsics.areEqual(appleTouchIcon180, other.appleTouchIcon180) ||
                    !Intrinsics.areEqual(icon, other.icon) ||
                    !Intrinsics.areEqual(shortcutIcon, other.shortcutIcon) ||
                    !Intrinsics.areEqual(imageSource, other.imageSource) ||
                    !Intrinsics.areEqual(imageSource2, other.imageSource2) ||
                    !Intrinsics.areEqual(msApplicationTileImage, other.msApplicationTileImage)) {
                return false;
            }
        }

        // Reached when o is this same object or when all fifteen fields matched.
        return true;
    }

    public final String getAppleTouchIcon114() {
        return this.appleTouchIcon114;
    }

    public final String getAppleTouchIcon120() {
        return this.appleTouchIcon120;
    }

    public final String getAppleTouchIcon144() {
        return this.appleTouchIcon144;
    }

    /**
     * Covers exactly the fields that equals compares, so equal objects always get equal hashes,
     * which HashMap and HashSet depend on.
     */
    @Override
    public int hashCode() {
        final String openGraphImage = this.openGraphImage;
        // Polynomial hash with multiplier 31: each step adds the next field's hash, or 0 for null,
        // and multiplies by 31. With only the first two fields set, the result is (h(og) * 31 +
        // h(57)) * 31^13. A null field adds nothing but still shifts the others. Overflow wraps
        // around in int arithmetic.
        int hash2 = ((openGraphImage != null ? openGraphImage.hashCode() : 0) * 31);
        final String appleTouchIcon57 = this.appleTouchIcon57;
        int hash3 = (hash2 + (appleTouchIcon57 != null ? appleTouchIcon57.hashCode() : 0)) * 31;
        final String appleTouchIcon60 = this.appleTouchIcon60;
        int hash4 = (hash3 + (appleTouchIcon60 != null ? appleTouchIcon60.hashCode() : 0)) * 31;
        final String appleTouchIcon72 = this.appleTouchIcon72;
        int hash5 = (hash4 + (appleTouchIcon72 != null ? appleTouchIcon72.hashCode() : 0)) * 31;
        final String appleTouchIcon76 = this.appleTouchIcon76;
        int hash6 = (hash5 + (appleTouchIcon76 != null ? appleTouchIcon76.hashCode() : 0)) * 31;
        final String appleTouchIcon114 = this.appleTouchIcon114;
        int hash7 = (hash6 + (appleTouchIcon114 != null ? appleTouchIcon114.hashCode() : 0)) * 31;
        final String appleTouchIcon120 = this.appleTouchIcon120;
        int hash8 = (hash7 + (appleTouchIcon120 != null ? appleTouchIcon120.hashCode() : 0)) * 31;
        final String appleTouchIcon144 = this.appleTouchIcon144;
        int hash9 = (hash8 + (appleTouchIcon144 != null ? appleTouchIcon144.hashCode() : 0)) * 31;
        final String appleTouchIcon152 = this.appleTouchIcon152;
        int hash10 = (hash9 + (appleTouchIcon152 != null ? appleTouchIcon152.hashCode() : 0)) * 31;
        final String appleTouchIcon180 = this.appleTouchIcon180;
        int hash11 = (hash10 + (appleTouchIcon180 != null ? appleTouchIcon180.hashCode() : 0)) * 31;
        final String icon = this.icon;
        int hash12 = (hash11 + (icon != null ? icon.hashCode() : 0)) * 31;
        final String shortcutIcon = this.shortcutIcon;
        int hash13 = (hash12 + (shortcutIcon != null ? shortcutIcon.hashCode() : 0)) * 31;
        final String imageSource = this.imageSource;
        int hash14 = (hash13 + (imageSource != null ? imageSource.hashCode() : 0)) * 31;
        final String imageSource2 = this.imageSource2;
        int hash15 = (hash14 + (imageSource2 != null ? imageSource2.hashCode() : 0)) * 31;
        final String msApplicationTileImage = this.msApplicationTileImage;

        // The last field is added after the final multiply, so it carries weight 1.
        return hash15 + (msApplicationTileImage != null ? msApplicationTileImage.hashCode() : 0);
    }

    public final String getAppleTouchIcon152() {
        return this.appleTouchIcon152;
    }

    public final String getAppleTouchIcon180() {
        return this.appleTouchIcon180;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getShortcutIcon() {
        return this.shortcutIcon;
    }

    public final String getImageSource() {
        return this.imageSource;
    }

    public final String getImageSource2() {
        return this.imageSource2;
    }

    public final String getMsApplicationTileImage() {
        return this.msApplicationTileImage;
    }

    /**
     * Prints each field as name=value in declaration order, with a missing link shown as null.
     */
    @Override
    public String toString() {
        return "ImagesFoundByScript(openGraphImage=" + this.openGraphImage + ", appleTouchIcon57=" + this
                .appleTouchIcon57 + ", appleTouchIcon60=" + this.appleTouchIcon60 + ", appleTouchIcon72=" + this
                .appleTouchIcon72 + ", appleTouchIcon76=" + this.appleTouchIcon76 + ", appleTouchIcon114=" + this
                .appleTouchIcon114 + ", appleTouchIcon120=" + this.appleTouchIcon120 + ", appleTouchIcon144=" + this
                .appleTouchIcon144 + ", appleTouchIcon152=" + this.appleTouchIcon152 + ", appleTouchIcon180=" + this
                .appleTouchIcon180 + ", icon=" + this.icon + ", shortcutIcon=" + this.shortcutIcon + ", imageSource=" +
                this.imageSource + ", imageSource2=" + this.imageSource2 + ", msApplicationTileImage=" + this
                .msApplicationTileImage + ")";
    }
}
