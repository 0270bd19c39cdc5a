/*
 * Samples a bitmap's top-left pixel into a shared Ref.IntRef. This lets a caller read back a color
 * picked during an icon load, whether the load is synchronous or goes through a Glide listener.
 */
package ru.pelraro.portal.ui.main.tiles;

import android.graphics.Bitmap;
import android.graphics.Color;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

final class PixelColorCallback extends Lambda implements kotlin.jvm.functions.Function1 {
    final Ref.IntRef colorRef;

    @Override
    public Object invoke(Object bitmap) {
        this.onBitmapLoaded((Bitmap)bitmap);
        return Unit.INSTANCE;
    }

    public final void onBitmapLoaded(Bitmap bitmap) {
        Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
        int pixel = bitmap.getPixel(0, 0);
        // Only a fully opaque pixel replaces the stored color. A corner pixel such as 0x80FF0000
        // (alpha 128) is ignored and the previous value stays.
        if (Color.alpha(pixel) == 255) {
            this.colorRef.element = pixel;
        }

    }

    PixelColorCallback(Ref.IntRef colorRef) {
        super(1);
        this.colorRef = colorRef;
    }
}
