/*
 * Downloads the first usable bitmap from a list of candidate image links with Glide and returns it
 * with the source type of the link it came from. Links are tried in list order inside a Maybe, and
 * each load blocks until Glide finishes. A failed load is logged before the next link is tried.
 */
package ru.pelraro.portal.data.favorites;

import android.content.Context;
import android.graphics.Bitmap;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.List;
import java.util.concurrent.ExecutionException;

import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.portal.GlideApp;
import ru.pelraro.portal.R;
import ru.pelraro.portal.model.ImageLinkAndType;
import ru.pelraro.portal.model.ImageTypeAndBitmap;
import ru.pelraro.portal.services.log.Logger;

public final class FavoriteImagesLoader {

    public static final Companion Companion = new Companion();

    private final Context context;

    private final Logger logger;

    public static final class Companion {
        private Companion() {
        }
    }

    public FavoriteImagesLoader(Context context, Logger logger) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(logger, "logger");
        this.context = context;
        this.logger = logger;
    }

    public final Maybe<ImageTypeAndBitmap> loadImages(final List<ImageLinkAndType> images) {
        Intrinsics.checkParameterIsNotNull(images, "images");
        Maybe<ImageTypeAndBitmap> maybe = Maybe.create(new MaybeOnSubscribe<ImageTypeAndBitmap>() {
            @Override
            public final void subscribe(MaybeEmitter<ImageTypeAndBitmap> it) throws InterruptedException {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Each bitmap is requested as a square of this size and center-cropped to fill it.
                int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.favorite_image_size);
                // Emits the first image that loads successfully, otherwise completes empty
                for (ImageLinkAndType image : images) {
                    try {
                        // submit(...).get() blocks the subscribing thread until the load finishes,
                        // so this Maybe must be subscribed off the main thread.
                        Bitmap bitmap = GlideApp.with(context).asBitmap().load(image.getLink()).centerCrop()
                                .submit(dimensionPixelSize, dimensionPixelSize).get();
                        // A null bitmap is skipped like a failure, but nothing is logged for it.
                        if (bitmap != null) {
                            it.onSuccess(new ImageTypeAndBitmap(image.getType(), bitmap));
                            return;
                        }
                    } catch (ExecutionException e) {
                        logger.log("FavoritesImageLoader",
                                "Image for url: " + image.getLink() + " wasn't loaded by any reason, trying to load the next one");
                    }
                }
                it.onComplete();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(maybe, "Maybe.create {\n         \u2026it.onComplete()\n        }");
        return maybe;
    }
}
