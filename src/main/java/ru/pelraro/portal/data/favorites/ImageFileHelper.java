/*
 * Exposes bitmap saving as a lazy Single: nothing is written until subscription, when
 * BitmapFileWriter encodes the bitmap into fileName and emits that name.
 */
package ru.pelraro.portal.data.favorites;

import android.graphics.Bitmap;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class ImageFileHelper {
    public final Single<String> saveBitmapToFile(final String fileName, final Bitmap bitmap) {
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");

        // Each new subscription runs the write again.
        final Single saved = Single.create(new BitmapFileWriter(fileName, bitmap));
        Intrinsics.checkExpressionValueIsNotNull(saved, "Single.create {\n        \u2026ccess(fileName)\n        }");
        return saved;
    }
}
