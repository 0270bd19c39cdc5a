package ru.pelraro.portal.interactor.feed;

import b.a.b_2;
import b.a.f_2;
import b.a.q;
import b.a.u;
import b.a.y;

import c.d.b.i;
import c.h.g;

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

    public FeedInteractorImpl(ActionRepository feedRepository, AdvertisingIdProvider advertisingIdInteractor, AdFeedRepository adsRepository, OmicronRepository remoteConfigRepo, FeedAdsMerger feedAdsMerger, LoginTracker mailInteractor, GpProvider gpInteractor) {
        i.b(feedRepository, "feedRepository");
        i.b(advertisingIdInteractor, "advertisingIdInteractor");
        i.b(adsRepository, "adsRepository");
        i.b(remoteConfigRepo, "remoteConfigRepo");
        i.b(feedAdsMerger, "feedAdsMerger");
        i.b(mailInteractor, "mailInteractor");
        i.b(gpInteractor, "gpInteractor");
        this.feedRepository = feedRepository;
        this.advertisingIdInteractor = advertisingIdInteractor;
        this.adsRepository = adsRepository;
        this.remoteConfigRepo = remoteConfigRepo;
        this.feedAdsMerger = feedAdsMerger;
        this.mailInteractor = mailInteractor;
        this.gpInteractor = gpInteractor;
    }

    /**
     * Gets the gp value and loads ads with it; used by prefetch and whenever the merger reports
     * that more ads are needed.
     */
    private final b_2 buildGpParams() {
        b_2 completable = gpInteractor.getGp().e().d(gp -> {
            i.b(gp, "it");
            return adsRepository.loadWithGp(gp);
        });
        i.a(completable, "gpInteractor.getGpParam(\u2026Ads(it)\n                }");
        return completable;
    }

    /**
     * Builds feed request params from mail info and the advertising id. An error reading mail info
     * is replaced by the empty MailInfo, so a missing login does not fail the request; the
     * advertising id has no such fallback.
     */
    private final u<RecommendationFeedParams> buildFeedParams(int imageSize) {
        u<RecommendationFeedParams> params = mailInteractor.observeMailInfo().b(MailInfo.Companion.getEmpty()).f(throwable -> {
            i.b(throwable, "it");
            return u.a(MailInfo.Companion.getEmpty());
        }).a((y) advertisingIdInteractor.getAdvertisingId(), (b.a.d.b_2<MailInfo, String, RecommendationFeedParams>) (mailInfo, advertisingId) -> {
            i.b(mailInfo, "mailInfo");
            i.b(advertisingId, "advertisingId");
            int size = imageSize;
            // The image size fills two parameters; the email is replaced by an empty string when
            // it fails the check.
            return new RecommendationFeedParams(advertisingId, size, size, g.a((CharSequence) mailInfo.getEmail()) ^ true ? mailInfo.getEmail() : "");
        });
        i.a(params, "mailInteractor.mailInfo\n\u2026      }\n                )");
        return params;
    }

    @Override
    public b_2 clearCache() {
        // The feed repository is cleared before the ads cache.
        b_2 completable = feedRepository.clearAll().b((f_2) adsRepository.clearAds());
        i.a(completable, "feedRepository.clearCach\u2026sRepository.clearCache())");
        return completable;
    }

    @Override
    public b_2 prefetchFeedPage(int imageSize) {
        // Stores the params with addFeedParams, then loads ads with the gp value.
        b_2 completable = buildFeedParams(imageSize).d(feedParams -> {
            i.b(feedParams, "feedParams");
            return feedRepository.addFeedParams(feedParams).b((f_2) buildGpParams());
        });
        i.a(completable, "getParams(imageSize)\n   \u2026eAds())\n                }");
        return completable;
    }

    @Override
    public b_2 loadFeedPage(int imageSize) {
        // Builds the same params as prefetch but passes them to removeFeedParams and loads no ads.
        b_2 completable = buildFeedParams(imageSize).d(feedParams -> {
            i.b(feedParams, "feedParams");
            return feedRepository.removeFeedParams(feedParams);
        });
        i.a((Object) completable, "getParams(imageSize)\n   \u2026Params)\n                }");
        return completable;
    }

    @Override
    public b_2 markItemViewed(RecommendationFeedItem feedItem) {
        i.b(feedItem, "feedItem");
        // Viewing an item adds it through addFeedItem.
        return feedRepository.addFeedItem(feedItem);
    }

    @Override
    public b_2 markItemClicked(RecommendationFeedItem feedItem) {
        i.b(feedItem, "feedItem");
        // Clicking an item removes it through removeFeedItem.
        return feedRepository.removeFeedItem(feedItem);
    }

    @Override
    public q<FeedAndIsLastPage> observeFeed() {
        // Each combination of recommendations, ads and remote config is merged again, so a new
        // value from any one of the three rebuilds the feed.
        q<FeedAndIsLastPage> observable = q.a(feedRepository.observeRecos(), adsRepository.getAdsSubject(), remoteConfigRepo.observeConfig(), (b.a.d.g<RecosAndIsLastPage, AdsList, RemoteConfig, RecosAdsAndRemoteConfig>) (recos, ads, remoteConfig) -> {
            i.b(recos, "recos");
            i.b(ads, "ads");
            i.b(remoteConfig, "remoteConfig");
            return new RecosAdsAndRemoteConfig(recos, ads, remoteConfig);
        }).a(recosAdsAndConfig -> {
            i.b(recosAdsAndConfig, "it");
            // Remote config sets where the first ad goes and how far apart ads are placed.
            return feedAdsMerger.mergeWithAds(recosAdsAndConfig.getRecosAndIsLastPage().getRecos(), recosAdsAndConfig.getAds(), recosAdsAndConfig.getRemoteConfig().getAdsAppearsFirst(), recosAdsAndConfig.getRemoteConfig().getAdsAppearingPeriod()).c().a(feedAndMoreAdsNeeded -> {
                i.b(feedAndMoreAdsNeeded, "feedAndMoreAdsNeeded");
                // When the merger asks for more ads, an ad load runs before the feed is emitted;
                // otherwise the feed is emitted at once. isLastPage always comes from the
                // recommendations, never from the ads.
                return feedAndMoreAdsNeeded.isMoreAdsNeeded() ? buildGpParams().a(q.a(new FeedAndIsLastPage(feedAndMoreAdsNeeded.getFeed(), recosAdsAndConfig.getRecosAndIsLastPage().isLastPage()))) : q.a(new FeedAndIsLastPage(feedAndMoreAdsNeeded.getFeed(), recosAdsAndConfig.getRecosAndIsLastPage().isLastPage()));
            });
        });
        i.a(observable, "observable\n             \u2026  }\n                    }");
        return observable;
    }

    /**
     * Holds the three combined values so the merge step receives them together; equals and
     * hashCode cover all three fields.
     */
    static final class RecosAdsAndRemoteConfig {
        private final RecosAndIsLastPage recosAndIsLastPage;
        private final AdsList ads;
        private final RemoteConfig remoteConfig;

        public RecosAdsAndRemoteConfig(RecosAndIsLastPage recosAndIsLastPage, AdsList ads, RemoteConfig remoteConfig) {
            i.b(recosAndIsLastPage, "recosAndIsLastPage");
            i.b(ads, "ads");
            i.b(remoteConfig, "config");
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
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RecosAdsAndRemoteConfig)) {
                return false;
            }
            RecosAdsAndRemoteConfig recosAdsAndRemoteConfig = (RecosAdsAndRemoteConfig) obj;
            return i.a((Object) this.recosAndIsLastPage, (Object) recosAdsAndRemoteConfig.recosAndIsLastPage) && i.a((Object) this.ads, (Object) recosAdsAndRemoteConfig.ads) && i.a((Object) this.remoteConfig, (Object) recosAdsAndRemoteConfig.remoteConfig);
        }

        @Override
        public int hashCode() {
            RecosAndIsLastPage recosAndIsLastPage = this.recosAndIsLastPage;
            int i = 0;
            // Null fields count as 0. Example: hash = (h(recos) * 31 + h(ads)) * 31 + h(config),
            // so recos 1, ads 2, config 3 give 1026.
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
            // The remote config is printed under the label config, the same name its constructor
            // check uses.
            return "RecosAdsAndRemoteConfig(recosAndIsLastPage=" + recosAndIsLastPage + ", ads=" + adsList + ", config=" + this.remoteConfig + ")";
        }
    }
}
