/*
 * Builds the recommendation feed by joining recommendations, ads and remote config, and drives the
 * requests that fill those sources. Request parameters come from buildFeedParams, which pairs the
 * first mail info with the advertising id. prefetchFeedPage stores those parameters in
 * ActionRepository and then loads ads; loadFeedPage passes them to removeFeedParams. observeFeed
 * recombines the newest recommendations, ads and config on every change and merges ads into the
 * list through FeedAdsMerger. It starts another ad load when the merger asks for more. Ads are
 * loaded only through buildGpParams, which first needs one value from GpProvider.
 */
package ru.pelraro.portal.interactor.feed;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ru.pelraro.portal.data.ads.AdFeedRepository;
import ru.pelraro.portal.data.feed.FeedAdsMerger;
import ru.pelraro.portal.data.mail.MailInfo;
import ru.pelraro.portal.data.omicron.OmicronRepository;
import ru.pelraro.portal.advertising.AdvertisingIdProvider;
import ru.pelraro.portal.mailtracking.LoginTracker;
import ru.pelraro.portal.vendor.GpProvider;
import ru.pelraro.portal.model.AdsList;
import ru.pelraro.portal.model.FeedAndIsLastPage;
import ru.pelraro.portal.model.RecommendationFeedItem;
import ru.pelraro.portal.model.RecommendationFeedParams;
import ru.pelraro.portal.model.RecosAndIsLastPage;
import ru.pelraro.portal.model.RemoteConfig;
import ru.pelraro.portal.repository.ActionRepository;

public final class FeedInteractorImpl implements FeedInteractor {

    private final ActionRepository feedRepository;
    private final AdvertisingIdProvider advertisingIdInteractor;
    private final AdFeedRepository adsRepository;
    private final OmicronRepository remoteConfigRepo;
    private final FeedAdsMerger feedAdsMerger;
    private final LoginTracker mailInteractor;
    private final GpProvider gpInteractor;

    /**
     * All seven dependencies are null-checked before any field is set, so a missing one fails
     * construction immediately.
     */
    public FeedInteractorImpl(ActionRepository feedRepository, AdvertisingIdProvider advertisingIdInteractor, AdFeedRepository adsRepository, OmicronRepository remoteConfigRepo, FeedAdsMerger feedAdsMerger, LoginTracker mailInteractor, GpProvider gpInteractor) {
        Intrinsics.checkParameterIsNotNull(feedRepository, "feedRepository");
        Intrinsics.checkParameterIsNotNull(advertisingIdInteractor, "advertisingIdInteractor");
        Intrinsics.checkParameterIsNotNull(adsRepository, "adsRepository");
        Intrinsics.checkParameterIsNotNull(remoteConfigRepo, "remoteConfigRepo");
        Intrinsics.checkParameterIsNotNull(feedAdsMerger, "feedAdsMerger");
        Intrinsics.checkParameterIsNotNull(mailInteractor, "mailInteractor");
        Intrinsics.checkParameterIsNotNull(gpInteractor, "gpInteractor");
        this.feedRepository = feedRepository;
        this.advertisingIdInteractor = advertisingIdInteractor;
        this.adsRepository = adsRepository;
        this.remoteConfigRepo = remoteConfigRepo;
        this.feedAdsMerger = feedAdsMerger;
        this.mailInteractor = mailInteractor;
        this.gpInteractor = gpInteractor;
    }

    /**
     * Only the first value of getGp is used. firstOrError turns a stream that completes empty into
     * an error, so no ad load happens in that case. The Completable finishes when loadWithGp does.
     */
    private final Completable buildGpParams() {
        Completable completable = gpInteractor.getGp().firstOrError().flatMapCompletable(gp -> {
            Intrinsics.checkParameterIsNotNull(gp, "it");
            return adsRepository.loadWithGp(gp);
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "gpInteractor.getGpParam(\u2026Ads(it)\n                }");
        return completable;
    }

    /**
     * Mail info is optional: the first emitted value is taken, and both an empty stream and an
     * error fall back to the empty MailInfo. A failure of the advertising id is not caught and
     * fails the Single. zipWith builds params only after both results arrive.
     */
    private final Single<RecommendationFeedParams> buildFeedParams(int imageSize) {
        Single<RecommendationFeedParams> params = mailInteractor.observeMailInfo().first(MailInfo.Companion.getEmpty()).onErrorResumeNext(throwable -> {
            Intrinsics.checkParameterIsNotNull(throwable, "it");
            return Single.just(MailInfo.Companion.getEmpty());
        }).zipWith((SingleSource) advertisingIdInteractor.getAdvertisingId(), (io.reactivex.functions.BiFunction<MailInfo, String, RecommendationFeedParams>) (mailInfo, advertisingId) -> {
            Intrinsics.checkParameterIsNotNull(mailInfo, "mailInfo");
            Intrinsics.checkParameterIsNotNull(advertisingId, "advertisingId");
            int size = imageSize;
            // imageSize fills both size arguments, and a blank email becomes the empty string.
            // Example: imageSize 320 with email "  " gives (advertisingId, 320, 320, ""), while a
            // non-blank address is passed unchanged.
            return new RecommendationFeedParams(advertisingId, size, size, StringsKt.isBlank((CharSequence) mailInfo.getEmail()) ^ true ? mailInfo.getEmail() : "");
        });
        Intrinsics.checkExpressionValueIsNotNull(params, "mailInteractor.mailInfo\n\u2026      }\n                )");
        return params;
    }

    @Override
    public Completable clearCache() {
        // andThen subscribes to clearAds only after clearAll completes; if clearAll fails, the ads
        // are not cleared.
        Completable completable = feedRepository.clearAll().andThen((CompletableSource) adsRepository.clearAds());
        Intrinsics.checkExpressionValueIsNotNull(completable, "feedRepository.clearCach\u2026sRepository.clearCache())");
        return completable;
    }

    @Override
    public Completable prefetchFeedPage(int imageSize) {
        // Params are stored with addFeedParams first, and the ad load starts only after that
        // completes. A failure to build or store the params therefore skips the ad load.
        Completable completable = buildFeedParams(imageSize).flatMapCompletable(feedParams -> {
            Intrinsics.checkParameterIsNotNull(feedParams, "feedParams");
            return feedRepository.addFeedParams(feedParams).andThen((CompletableSource) buildGpParams());
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "getParams(imageSize)\n   \u2026eAds())\n                }");
        return completable;
    }

    @Override
    public Completable loadFeedPage(int imageSize) {
        // Builds the same params as prefetchFeedPage but passes them to removeFeedParams and loads
        // no ads.
        Completable completable = buildFeedParams(imageSize).flatMapCompletable(feedParams -> {
            Intrinsics.checkParameterIsNotNull(feedParams, "feedParams");
            return feedRepository.removeFeedParams(feedParams);
        });
        Intrinsics.checkExpressionValueIsNotNull((Object) completable, "getParams(imageSize)\n   \u2026Params)\n                }");
        return completable;
    }

    @Override
    public Completable markItemViewed(RecommendationFeedItem feedItem) {
        Intrinsics.checkParameterIsNotNull(feedItem, "feedItem");
        // The item is handed to addFeedItem unchanged.
        return feedRepository.addFeedItem(feedItem);
    }

    @Override
    public Completable markItemClicked(RecommendationFeedItem feedItem) {
        Intrinsics.checkParameterIsNotNull(feedItem, "feedItem");
        // The item is handed to removeFeedItem unchanged.
        return feedRepository.removeFeedItem(feedItem);
    }

    @Override
    public Observable<FeedAndIsLastPage> observeFeed() {
        // combineLatest emits nothing until recommendations, ads and config have each emitted
        // once. After that it re-emits whenever any of them changes, always pairing the newest
        // value of each, bundled as RecosAdsAndRemoteConfig.
        Observable<FeedAndIsLastPage> observable = Observable.combineLatest(feedRepository.observeRecos(), adsRepository.getAdsSubject(), remoteConfigRepo.observeConfig(), (io.reactivex.functions.Function3<RecosAndIsLastPage, AdsList, RemoteConfig, RecosAdsAndRemoteConfig>) (recos, ads, remoteConfig) -> {
            Intrinsics.checkParameterIsNotNull(recos, "recos");
            Intrinsics.checkParameterIsNotNull(ads, "ads");
            Intrinsics.checkParameterIsNotNull(remoteConfig, "remoteConfig");
            return new RecosAdsAndRemoteConfig(recos, ads, remoteConfig);
        }).flatMap(recosAdsAndConfig -> {
            Intrinsics.checkParameterIsNotNull(recosAdsAndConfig, "it");
            // The merger receives the recommendation list, the ads, and the two config values
            // adsAppearsFirst and adsAppearingPeriod. Because this is flatMap, a merge still
            // running is not dropped when newer inputs arrive.
            return feedAdsMerger.mergeWithAds(recosAdsAndConfig.getRecosAndIsLastPage().getRecos(), recosAdsAndConfig.getAds(), recosAdsAndConfig.getRemoteConfig().getAdsAppearsFirst(), recosAdsAndConfig.getRemoteConfig().getAdsAppearingPeriod()).toObservable().flatMap(feedAndMoreAdsNeeded -> {
                Intrinsics.checkParameterIsNotNull(feedAndMoreAdsNeeded, "feedAndMoreAdsNeeded");
                // Both branches emit the same FeedAndIsLastPage: the merged feed plus the
                // recommendations' last-page flag. When more ads are needed, the emission waits
                // for buildGpParams to complete, and an error there ends the whole feed stream.
                return feedAndMoreAdsNeeded.isMoreAdsNeeded() ? buildGpParams().andThen(Observable.just(new FeedAndIsLastPage(feedAndMoreAdsNeeded.getFeed(), recosAdsAndConfig.getRecosAndIsLastPage().isLastPage()))) : Observable.just(new FeedAndIsLastPage(feedAndMoreAdsNeeded.getFeed(), recosAdsAndConfig.getRecosAndIsLastPage().isLastPage()));
            });
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "observable\n             \u2026  }\n                    }");
        return observable;
    }

    /**
     * Holder with final fields that lets the three combined values travel through the stream as
     * one item; equals, hashCode and toString cover all three.
     */
    static final class RecosAdsAndRemoteConfig {
        private final RecosAndIsLastPage recosAndIsLastPage;
        private final AdsList ads;
        private final RemoteConfig remoteConfig;

        public RecosAdsAndRemoteConfig(RecosAndIsLastPage recosAndIsLastPage, AdsList ads, RemoteConfig remoteConfig) {
            Intrinsics.checkParameterIsNotNull(recosAndIsLastPage, "recosAndIsLastPage");
            Intrinsics.checkParameterIsNotNull(ads, "ads");
            Intrinsics.checkParameterIsNotNull(remoteConfig, "config");
            this.recosAndIsLastPage = recosAndIsLastPage;
            this.ads = ads;
            this.remoteConfig = remoteConfig;
        }

        public final RecosAndIsLastPage getRecosAndIsLastPage() {
            return this.recosAndIsLastPage;
        }

        public final AdsList getAds() {
            return this.ads;
        }

        public final RemoteConfig getRemoteConfig() {
            return this.remoteConfig;
        }

        @Override
        public boolean equals(Object obj) {
            // The same reference is equal at once. Otherwise the other object must be of this
            // type, and each field must match under null-safe equality.
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RecosAdsAndRemoteConfig)) {
                return false;
            }
            RecosAdsAndRemoteConfig recosAdsAndRemoteConfig = (RecosAdsAndRemoteConfig) obj;
            return Intrinsics.areEqual((Object) this.recosAndIsLastPage, (Object) recosAdsAndRemoteConfig.recosAndIsLastPage) && Intrinsics.areEqual((Object) this.ads, (Object) recosAdsAndRemoteConfig.ads) && Intrinsics.areEqual((Object) this.remoteConfig, (Object) recosAdsAndRemoteConfig.remoteConfig);
        }

        @Override
        public int hashCode() {
            RecosAndIsLastPage recosAndIsLastPage = this.recosAndIsLastPage;
            int i = 0;
            // Uses the 31-multiplier pattern, with null fields counting as 0. Example: field
            // hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026.
            int hashCode = (recosAndIsLastPage != null ? recosAndIsLastPage.hashCode() : 0) * 31;
            AdsList adsList = this.ads;
            int hashCode2 = (hashCode + (adsList != null ? adsList.hashCode() : 0)) * 31;
            RemoteConfig remoteConfig = this.remoteConfig;
            if (remoteConfig != null) {
                i = remoteConfig.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public String toString() {
            RecosAndIsLastPage recosAndIsLastPage = this.recosAndIsLastPage;
            AdsList adsList = this.ads;
            // The remote config is printed under the label config, not remoteConfig.
            return "RecosAdsAndRemoteConfig(recosAndIsLastPage=" + recosAndIsLastPage + ", ads=" + adsList + ", config=" + this.remoteConfig + ")";
        }
    }
}
