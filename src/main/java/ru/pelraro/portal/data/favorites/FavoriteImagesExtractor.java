/*
 * Turns a page's image metadata JSON into an ordered list of candidate icon links for a favorite
 * page. Gson parses the JSON into PageImages, and each known icon field becomes an
 * ImageLinkAndType tagged with its source. Blank entries are dropped, and the rest are resolved by
 * UrlResolver. The work runs lazily inside a Maybe each time it is subscribed, and it emits the
 * list or completes empty.
 */
package ru.pelraro.portal.data.favorites;

import com.google.gson.Gson;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ru.pelraro.portal.model.IconSource;
import ru.pelraro.portal.model.ImageLinkAndType;

public final class FavoriteImagesExtractor {

    private final Gson gson;

    /**
     * Called once for each non-blank link, with the link as the first argument and the page URL as
     * the second.
     */
    private final UrlResolver relativeReferencesFormatter;

    public FavoriteImagesExtractor(Gson gson, UrlResolver relativeReferencesFormatter) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(relativeReferencesFormatter, "relativeReferencesFormatter");
        this.gson = gson;
        this.relativeReferencesFormatter = relativeReferencesFormatter;
    }

    public final Maybe<List<ImageLinkAndType>> extractImages(final String favoritePageUrl, final String imagesJson) {
        Intrinsics.checkParameterIsNotNull(favoritePageUrl, "favoritePageUrl");
        Intrinsics.checkParameterIsNotNull(imagesJson, "imagesJson");
        Maybe<List<ImageLinkAndType>> maybe = Maybe.create(new MaybeOnSubscribe<List<ImageLinkAndType>>() {
            @Override
            public final void subscribe(MaybeEmitter<List<ImageLinkAndType>> it) throws URISyntaxException {
                Intrinsics.checkParameterIsNotNull(it, "it");
                PageImages pageImages = gson.fromJson(imagesJson, PageImages.class);
                // The result keeps the order of this list: the Open Graph image first, then
                // favicons 3 and 4, the touch icons from 9 down to 1, favicons 2 and 1, and the
                // tile last. Missing fields become empty strings, so the list never holds a null
                // link.
                List<ImageLinkAndType> candidates = CollectionsKt.listOf(new ImageLinkAndType[]{
                        new ImageLinkAndType(pageImages.getOpenGraphImage() == null ? "" : pageImages.getOpenGraphImage(), IconSource.OPEN_GRAPH),
                        new ImageLinkAndType(pageImages.getFavicon3() == null ? "" : pageImages.getFavicon3(), IconSource.FAVICON),
                        new ImageLinkAndType(pageImages.getFavicon4() == null ? "" : pageImages.getFavicon4(), IconSource.FAVICON),
                        new ImageLinkAndType(pageImages.getAppleTouchIcon9() == null ? "" : pageImages.getAppleTouchIcon9(), IconSource.APPLE),
                        new ImageLinkAndType(pageImages.getAppleTouchIcon8() == null ? "" : pageImages.getAppleTouchIcon8(), IconSource.APPLE),
                        new ImageLinkAndType(pageImages.getAppleTouchIcon7() == null ? "" : pageImages.getAppleTouchIcon7(), IconSource.APPLE),
                        new ImageLinkAndType(pageImages.getAppleTouchIcon6() == null ? "" : pageImages.getAppleTouchIcon6(), IconSource.APPLE),
                        new ImageLinkAndType(pageImages.getAppleTouchIcon5() == null ? "" : pageImages.getAppleTouchIcon5(), IconSource.APPLE),
                        new ImageLinkAndType(pageImages.getAppleTouchIcon4() == null ? "" : pageImages.getAppleTouchIcon4(), IconSource.APPLE),
                        new ImageLinkAndType(pageImages.getAppleTouchIcon3() == null ? "" : pageImages.getAppleTouchIcon3(), IconSource.APPLE),
                        new ImageLinkAndType(pageImages.getAppleTouchIcon2() == null ? "" : pageImages.getAppleTouchIcon2(), IconSource.APPLE),
                        new ImageLinkAndType(pageImages.getAppleTouchIcon1() == null ? "" : pageImages.getAppleTouchIcon1(), IconSource.APPLE),
                        new ImageLinkAndType(pageImages.getFavicon2() == null ? "" : pageImages.getFavicon2(), IconSource.FAVICON),
                        new ImageLinkAndType(pageImages.getFavicon1() == null ? "" : pageImages.getFavicon1(), IconSource.FAVICON),
                        new ImageLinkAndType(pageImages.getMicrosoftTile() == null ? "" : pageImages.getMicrosoftTile(), IconSource.MICROSOFT)});
                List<ImageLinkAndType> nonBlankImages = new ArrayList<>();
                for (ImageLinkAndType image : candidates) {
                    // isBlank also drops links made only of whitespace, so a field of "  " is
                    // treated like a missing one.
                    if (!StringsKt.isBlank(image.getLink())) {
                        nonBlankImages.add(image);
                    }
                }
                // Relative links are resolved against the favorite page URL
                List<ImageLinkAndType> resolvedImages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlankImages, 10));
                for (ImageLinkAndType image : nonBlankImages) {
                    // setLink changes the ImageLinkAndType in place, so each entry created above
                    // now holds the resolved link instead of the raw one.
                    image.setLink(relativeReferencesFormatter.resolve(image.getLink(), favoritePageUrl));
                    resolvedImages.add(image);
                }
                // When every field was missing or blank, the Maybe completes without a value
                // instead of emitting an empty list, so downstream code sees an empty Maybe.
                if (resolvedImages.isEmpty()) {
                    it.onComplete();
                } else {
                    it.onSuccess(resolvedImages);
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(maybe, "Maybe.create {\n         \u2026)\n            }\n        }");
        return maybe;
    }
}
