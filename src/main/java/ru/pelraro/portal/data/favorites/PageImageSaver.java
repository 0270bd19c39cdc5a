/*
 * Saves an image for a favorite page through a chain of Maybes. The extractor turns the page url
 * and a JSON result into a list of typed image links, the loader turns that list into at most one
 * typed bitmap, ImageFileHelper writes the bitmap to the requested file, and ImageResultMapper
 * reports the image type together with the saved path. An empty step ends the chain empty, and an
 * error at any step ends it with that error. It also reads findIcons.js through FileHelper.
 */
package ru.pelraro.portal.data.favorites;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.portal.model.ImageLinkAndType;
import ru.pelraro.portal.model.ImageTypeAndBitmap;
import ru.pelraro.portal.model.ImageTypeAndPath;
import ru.pelraro.portal.services.FileHelper;

public final class PageImageSaver {
    /**
     * The companion has no members, and its private constructor allows only this instance.
     */
    public static final PageImageSaver.Companion Companion = new PageImageSaver.Companion();

    /**
     * An empty result from the extractor ends saveFavoriteImage before any image is loaded.
     */
    private final Maybe<List<ImageLinkAndType>> extractImageUrls(String favoritePageUrl, String resultJson) {
        return this.imagesJsonExtractor.extractImages(favoritePageUrl, resultJson);
    }

    /**
     * The inner function captures imageFileName, so the bitmap the loader emits is written to that
     * exact path. Because the source is a Maybe, at most one file is written.
     */
    private final Maybe<ImageTypeAndPath> loadImages(final String imageFileName,
                                                 final List<ImageLinkAndType> imagesUrlAndType) {
        final Maybe result = this.imageLoader.loadImages(imagesUrlAndType)
                .flatMap(new io.reactivex.functions.Function() {
                    public final Maybe saveImage(final ImageTypeAndBitmap imageTypeAndBitmap) {
                        Intrinsics.checkParameterIsNotNull(imageTypeAndBitmap, "imageTypeAndBitmap");
                        // toMaybe lets the Single write join the Maybe chain; if the write fails,
                        // the error reaches the subscriber and the mapping to ImageTypeAndPath is
                        // skipped.
                        return PageImageSaver.this.imageFileHelper.saveBitmapToFile(
                                imageFileName, imageTypeAndBitmap.getBitmap())
                                .toMaybe()
                                .map(new ImageResultMapper(imageTypeAndBitmap));
                    }

                    @Override
                    public Object apply(Object o) {
                        return saveImage((ImageTypeAndBitmap) o);
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "imageLoader.load(imagesU\u2026      }\n                }");
        return result;
    }

    /**
     * All three arguments must be non-null. Nothing runs until subscription; after that,
     * extraction, loading and saving run in turn, and each step starts only once the step before
     * it emits.
     */
    public final Maybe<ImageTypeAndPath> saveFavoriteImage(final String favoritePageUrl,
                                                       final String imageFileName, final String resultJson) {
        Intrinsics.checkParameterIsNotNull(favoritePageUrl, "favoritePageUrl");
        Intrinsics.checkParameterIsNotNull(imageFileName, "imageFileName");
        Intrinsics.checkParameterIsNotNull(resultJson, "resultJson");

        final Maybe result = this.extractImageUrls(favoritePageUrl, resultJson)
                .flatMap(new io.reactivex.functions.Function() {
                            public final Maybe loadFoundImages(final List foundImageUrl) {
                                Intrinsics.checkParameterIsNotNull(foundImageUrl, "foundImageUrl");
                                return PageImageSaver.this.loadImages(imageFileName, foundImageUrl);
                            }

                            @Override
                            public Object apply(Object o) {
                                return loadFoundImages((List) o);
                            }
                        });
        Intrinsics.checkExpressionValueIsNotNull(result, "extractImageFromScriptRe\u2026ageUrl)\n                }");
        return result;
    }

    public final Single<String> loadFindIconsScript() {
        return this.fileHelper.readFile("findIcons.js");
    }

    /**
     * All four collaborators are set once in the constructor and never reassigned.
     */
    private final FavoriteImagesLoader imageLoader;
    private final ImageFileHelper imageFileHelper;
    private final FileHelper fileHelper;
    private final FavoriteImagesExtractor imagesJsonExtractor;

    public PageImageSaver(final FavoriteImagesLoader imageLoader, final ImageFileHelper imageFileHelper,
                          final FileHelper fileHelper, final FavoriteImagesExtractor imagesJsonExtractor) {
        Intrinsics.checkParameterIsNotNull(imageLoader, "imageLoader");
        Intrinsics.checkParameterIsNotNull(imageFileHelper, "imageFileHelper");
        Intrinsics.checkParameterIsNotNull(fileHelper, "fileHelper");
        Intrinsics.checkParameterIsNotNull(imagesJsonExtractor, "imagesJsonExtractor");

        this.imageLoader = imageLoader;
        this.imageFileHelper = imageFileHelper;
        this.fileHelper = fileHelper;
        this.imagesJsonExtractor = imagesJsonExtractor;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
