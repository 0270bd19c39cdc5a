/*
 * Holds an image link together with its icon source type. The link can be replaced later, while
 * the type stays fixed. Two sets of accessor names reach the same fields, and equality and hashing
 * cover both fields.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLinkAndType {
    /**
     * This is the only mutable field. Changing it changes equals and hashCode, so an instance
     * altered while it is a key in a hash-based set or map can no longer be found there.
     */
    private String imageLink;
    private final IconSource imageType;

    public ImageLinkAndType(String imageLink, IconSource imageType) {
        Intrinsics.checkParameterIsNotNull(imageLink, "imageLink");
        Intrinsics.checkParameterIsNotNull(imageType, "imageType");
        this.imageLink = imageLink;
        this.imageType = imageType;
    }

    public final String getImageLink() {
        return this.imageLink;
    }

    public final void setImageLink(String str) {
        // A null link is rejected by throwing, which keeps the field non-null.
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.imageLink = str;
    }

    public final IconSource getImageType() {
        return this.imageType;
    }

    // The names the favorites code uses for the same two properties.
    public final String getLink() {
        return getImageLink();
    }

    public final void setLink(String link) {
        // Goes through setImageLink, so the same null check applies.
        setImageLink(link);
    }

    public final IconSource getType() {
        return getImageType();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ImageLinkAndType) {
                ImageLinkAndType other = (ImageLinkAndType) obj;
                if (!Intrinsics.areEqual(this.imageLink, other.imageLink) || !Intrinsics.areEqual(this.imageType, other.imageType)) {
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
        int hashCode2 = this.imageLink != null ? this.imageLink.hashCode() : 0;
        int i = hashCode2 * 31;
        IconSource iconSource = this.imageType;
        if (iconSource != null) {
            hashCode = iconSource.hashCode();
        } else {
            hashCode = 0;
        }
        // The result is 31 times the link hash plus the type hash.
        return i + hashCode;
    }

    @Override
    public String toString() {
        return "ImageLinkAndType(imageLink=" + this.imageLink + ", imageType=" + this.imageType + ")";
    }
}
