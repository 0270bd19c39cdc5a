/*
 * Couples an icon source type with the path of an image as an immutable non-null pair, compared
 * and hashed over both parts.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.Intrinsics;

public final class ImageTypeAndPath {
    private final IconSource imageType;
    private final String imagePath;

    public ImageTypeAndPath(IconSource imageType, String imagePath) {
        Intrinsics.checkParameterIsNotNull(imageType, "imageType");
        // A null type or path is rejected by throwing before any field is assigned.
        Intrinsics.checkParameterIsNotNull(imagePath, "imagePath");
        this.imageType = imageType;
        this.imagePath = imagePath;
    }

    public final IconSource getImageType() {
        return this.imageType;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ImageTypeAndPath) {
                ImageTypeAndPath other = (ImageTypeAndPath) obj;
                // Paths are compared as exact strings, so two different spellings of the same file
                // location count as different.
                if (!Intrinsics.areEqual(this.imageType, other.imageType) || !Intrinsics.areEqual(this.imagePath, other.imagePath)) {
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
        int hashCode2 = this.imageType != null ? this.imageType.hashCode() : 0;
        int i = hashCode2 * 31;
        String str = this.imagePath;
        if (str != null) {
            hashCode = str.hashCode();
        } else {
            hashCode = 0;
        }
        // The result is 31 times the type hash plus the path hash. For hashes 5 and 7 that is 5 ×
        // 31 + 7 = 162.
        return i + hashCode;
    }

    @Override
    public String toString() {
        return "ImageTypeAndPath(imageType=" + this.imageType + ", imagePath=" + this.imagePath + ")";
    }
}
