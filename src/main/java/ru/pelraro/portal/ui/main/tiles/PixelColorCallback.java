package ru.pelraro.portal.ui.main.tiles;

import android.graphics.Bitmap;
import android.graphics.Color;

import c.d.b.i;
import c.d.b.j;
import c.d.b.p;
import c.q;

final class PixelColorCallback extends j implements c.d.a.b_2 {
    final p.a_2 colorRef;

    @Override
    public Object a(Object bitmap) {
        this.onBitmapLoaded((Bitmap)bitmap);
        return q.a;
    }

    public final void onBitmapLoaded(Bitmap bitmap) {
        i.b(bitmap, "bitmap");
        // Samples only the top-left pixel. Only a fully opaque pixel replaces the colour, so an
        // icon with a transparent corner keeps the existing colour.
        int pixel = bitmap.getPixel(0, 0);
        if (Color.alpha(pixel) == 255) {
            this.colorRef.a = pixel;
        }

    }

    PixelColorCallback(p.a_2 colorRef) {
        super(1);
        this.colorRef = colorRef;
    }
}
