/*
 * Couples an icon source type with an Android Bitmap as an immutable non-null pair, compared and
 * hashed over both parts.
 */
package ru.pelraro.portal.model;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;

public final class ImageTypeAndBitmap {
    private final IconSource imageType;
    private final Bitmap bitmap;

    public ImageTypeAndBitmap(IconSource imageType, Bitmap bitmap) {
        Intrinsics.checkParameterIsNotNull(imageType, "imageType");
        // A null type or bitmap is rejected by throwing. The bitmap is held by reference, so this
        // object and the caller share the same Bitmap object.
        Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
        this.imageType = imageType;
        this.bitmap = bitmap;
    }

    public final IconSource getImageType() {
        return this.imageType;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ImageTypeAndBitmap) {
                ImageTypeAndBitmap other = (ImageTypeAndBitmap) obj;
                // Bitmaps are compared through Bitmap.equals, so the result depends on how that
                // class defines equality.
                if (!Intrinsics.areEqual(this.imageType, other.imageType) || !Intrinsics.areEqual(this.bitmap, other.bitmap)) {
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
        Bitmap bitmap2 = this.bitmap;
        if (bitmap2 != null) {
            hashCode = bitmap2.hashCode();
        } else {
            hashCode = 0;
        }
        // The result is 31 times the type hash plus the bitmap hash.
        return i + hashCode;
    }

    @Override
    public String toString() {
        return "ImageTypeAndBitmap(imageType=" + this.imageType + ", bitmap=" + this.bitmap + ")";
    }
}
