/*
 * Passes each bitmap that Glide loads successfully to a PixelColorCallback, which samples it for a
 * tile color. Both callbacks return false, so Glide still delivers the result or failure to the
 * request's target as usual.
 */
package ru.pelraro.portal.ui.main.tiles;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.GlideException;

public final class BitmapLoadListener implements com.bumptech.glide.request.RequestListener<Bitmap> {
    final PixelColorCallback pixelColorCallback;

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // A null resource is skipped, so the callback only ever sees a real bitmap.
        if (resource != null) {
            this.pixelColorCallback.onBitmapLoaded(resource);
        }

        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
        return false;
    }

    BitmapLoadListener(PixelColorCallback pixelColorCallback) {
        this.pixelColorCallback = pixelColorCallback;
    }
}
