/*
 * Maps a saved file path to an ImageTypeAndPath by pairing it with the image type of the bitmap
 * that was written; PageImageSaver builds one mapper per loaded image.
 */
package ru.pelraro.portal.data.favorites;

import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.portal.model.ImageTypeAndBitmap;
import ru.pelraro.portal.model.ImageTypeAndPath;

final class ImageResultMapper<T, R> implements io.reactivex.functions.Function<T, R> {
  final ImageTypeAndBitmap imageTypeAndBitmap;

  public final ImageTypeAndPath toResult(final String imagePath) {
    Intrinsics.checkParameterIsNotNull(imagePath, "imagePath");
    // The bitmap itself is dropped here, and only its type is kept.
    return new ImageTypeAndPath(this.imageTypeAndBitmap.getImageType(), imagePath);
  }

  @Override
  public Object apply(Object o) {
    return toResult((String) o);
  }

  ImageResultMapper(ImageTypeAndBitmap imageTypeAndBitmap) {
     this.imageTypeAndBitmap = imageTypeAndBitmap;
  }
}
