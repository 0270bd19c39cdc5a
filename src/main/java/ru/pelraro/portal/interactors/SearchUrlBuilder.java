/*
 * Builds search URLs for the suggestion screen: the selected tab picks a base address, and the
 * query, voice flag, current gp value and two string resources become query parameters. The gp
 * value comes asynchronously, so the result is a Single that emits once the gp stream yields its
 * first item.
 */
package ru.pelraro.portal.interactors;

import android.net.Uri;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

import ru.pelraro.portal.R;
import ru.pelraro.portal.resources.ResourceProvider;
import ru.pelraro.portal.vendor.GpProvider;
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;

public final class SearchUrlBuilder {
    private final GpProvider gpProvider;
    private final ResourceProvider resourceManager;

    public SearchUrlBuilder(GpProvider gpProvider,
                            ResourceProvider resourceManager) {
        this.gpProvider = gpProvider;
        this.resourceManager = resourceManager;
    }

    public static final Companion companion;

    public final Single<String> buildSearchUrl(SuggestionTab currentVertical, String query, boolean isVoice) {
        // firstOrError takes the first gp value and fails the Single if the stream completes
        // without one; an error in the gp stream also reaches the subscriber.
        return this.gpProvider.getGpParam().firstOrError().map((Function)(new Function() {
            @Override
            public Object apply(Object o) {
                return this.a((String)o);
            }

            public final String a(String gpParam) {
                // Uri.Builder percent-encodes each appended value, so a query like "a b&c" is sent
                // intact as one q parameter. fr2 is "voice" when isVoice is true and "omnibox"
                // otherwise.
                String result = Uri.parse(SearchUrlBuilder.this.resolveBaseUrl(currentVertical))
                        .buildUpon()
                        .appendQueryParameter("q", query)
                        .appendQueryParameter("android", "1")
                        .appendQueryParameter("gp", gpParam)
                        .appendQueryParameter("fr", resourceManager.getString(R.string.analytics_app_name_kind))
                        .appendQueryParameter("fr2", isVoice ? "voice" : "omnibox")
                        .appendQueryParameter("frc", resourceManager.getString(R.string.frc_search_param))
                        .build().toString();

                Intrinsics.checkExpressionValueIsNotNull(result, "Uri.parse(currentUrl)\n  \u2026              .toString()");
                return result;
            }
        }));
    }

    /**
     * Maps each of the four tabs to its base address; any other constant reaches default and
     * throws NoWhenBranchMatchedException, and a null tab throws NullPointerException from the
     * switch.
     */
    private final String resolveBaseUrl(SuggestionTab currentVertical) {
        String baseUrl;
        switch (currentVertical) {
            case SEARCH:
                baseUrl = "https://search.example/search";
                break;
            case PICTURES:
                baseUrl = "https://search.example/search_images";
                break;
            case VIDEOS:
                baseUrl = "https://search.example/search_video";
                break;
            case NEWS:
                baseUrl = "https://search.example/news";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return baseUrl;
    }

    static {
        companion = new Companion((DefaultConstructorMarker)null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
