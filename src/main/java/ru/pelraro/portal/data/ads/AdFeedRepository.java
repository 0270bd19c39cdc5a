/*
 * Holds the ads that a native ad loader delivers and publishes each new list through a subject
 * that replays the latest value. The constructor seeds an empty list and registers the load
 * callback. That callback keeps only ads with a banner and appends them after the items already
 * held, numbering their positions on from there. If none remain, it logs a no-ad event and
 * republishes the current items with the AdsList flag set instead. loadWithGp sets a custom
 * parameter and starts a load. clearAds releases every ad item and resets the list, holding the
 * same lock as the callback.
 */
package ru.pelraro.portal.data.ads;

import io.reactivex.subjects.Subject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.NativeAdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ru.pelraro.portal.R;
import ru.pelraro.portal.model.AdsList;
import ru.pelraro.portal.model.FeedItem;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.FeedStats;
import ru.pelraro.portal.resources.ResourceProvider;

public final class AdFeedRepository {
    private final NativeAdLoader loader;
    private final AdFeedMapper adMapper;

    private final EventLogger analyticsLogger;
    private final FeedStats mainScreenEventFactory;
    private final ResourceProvider resourceManager;

    /**
     * BehaviorSubject replays the latest AdsList to each new subscriber, and toSerialized makes
     * onNext calls from different threads arrive one at a time.
     */
    private final Subject<AdsList> adsSubject;

    /**
     * Replaced, never mutated in place, while the lock on this repository is held, by both the
     * load callback and clearAds.
     */
    private AdsList ads;

    public AdFeedRepository(final NativeAdLoader nativeAdLoader,
                            final AdFeedMapper adFeedMapper,
                            final EventLogger analyticsLogger,
                            final FeedStats mainScreenEventFactory,
                            final ResourceProvider resourceManager) {
        Subject subject;

        Intrinsics.checkParameterIsNotNull(nativeAdLoader, "nativeAdLoader");
        Intrinsics.checkParameterIsNotNull(adFeedMapper, "adFeedMapper");
        Intrinsics.checkParameterIsNotNull(analyticsLogger, "analyticsLogger");
        Intrinsics.checkParameterIsNotNull(mainScreenEventFactory, "mainScreenEventFactory");
        Intrinsics.checkParameterIsNotNull(resourceManager, "resourceManager");

        loader = nativeAdLoader;
        adMapper = adFeedMapper;
        this.analyticsLogger = analyticsLogger;
        this.mainScreenEventFactory = mainScreenEventFactory;
        this.resourceManager = resourceManager;

        subject = io.reactivex.subjects.BehaviorSubject.create().toSerialized();
        Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.create<AdsList>().toSerialized()");

        adsSubject = subject;
        ads = new AdsList(CollectionsKt.emptyList(), false);

        // Seeding the subject gives a new subscriber an empty, unflagged list at once instead of
        // nothing until the first load finishes.
        adsSubject.onNext(ads);
        loader.setOnLoad((NativeAdLoader.OnLoad) new NativeAdLoader.OnLoad() {
            @Override
            public final void onLoad(List<NativeAd> list) {
                Intrinsics.checkParameterIsNotNull(list, "it");
                // Locks the same monitor as clearAds, so a load result and a clear cannot
                // interleave their reads and writes of ads.
                synchronized (AdFeedRepository.this) {
                    Iterable source = (Iterable) list;
                    Collection filtered = (Collection) (new ArrayList());

                    // keep only ads that carry a banner
                    Iterator iterator = source.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        NativeAd it = (NativeAd) element;
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");

                        boolean hasBanner = it.getBanner() != null;
                        if (hasBanner) {
                            filtered.add(element);
                        }
                    }

                    List loadedList = (List) filtered;
                    Subject<AdsList> subject;
                    AdsList current;
                    // No usable ad: a no-ad analytics event is logged and a copy of the current
                    // items is published with the second AdsList value set to true, while the ads
                    // field keeps its previous value.
                    if (loadedList.isEmpty()) {
                        analyticsLogger.logEvent(mainScreenEventFactory.adNoAdEvent());
                        adsSubject.onNext(AdsList.copy$default(ads, null, true, 1, null));

                    } else {
                        // New ads continue the numbering after the held items: with 3 items held
                        // and 2 ads loaded, they map to positions 3 and 4.
                        int lastPosition = ads.getItems().size();
                        // Appending to a fresh mutable copy leaves the items of the previously
                        // published AdsList unchanged.
                        List updatedItems = (List) CollectionsKt.toMutableList((Collection) ads.getItems());

                        int index, count = loadedList.size();
                        for (index = 0; index < count; ++index) {
                            AdFeedMapper mapper = adMapper;
                            int position = lastPosition + index;
                            Object loaded = loadedList.get(index);

                            Intrinsics.checkExpressionValueIsNotNull(loaded, "loadedList[i]");
                            updatedItems.add(mapper.map(position, (NativeAd) loaded));
                        }

                        // The merged list becomes the stored state and is published with the flag
                        // false.
                        ads = new AdsList(updatedItems, false);
                        subject = adsSubject;
                        current = ads;
                        subject.onNext(current);
                    }
                }
            }
        });
    }

    /**
     * Deferred: nothing runs until the Completable is subscribed, and each subscription starts
     * another load. Its ads arrive through the constructor's callback and the subject, not through
     * this Completable.
     */
    public final io.reactivex.Completable loadWithGp(String gp) {
        Intrinsics.checkParameterIsNotNull(gp, "gp");
        io.reactivex.Completable completable = io.reactivex.Completable.fromAction((io.reactivex.functions.Action) new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                // The parameter is set before load() so the request carries it; the key comes from
                // a string resource and the value is gp.
                loader.getCustomParams()
                        .setCustomParam(
                                resourceManager.getString(R.string.my_target_gp_param_key),
                                gp
                        );
                loader.load();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026AdLoader.load()\n        }");
        return completable;
    }

    public final Subject<AdsList> getAdsSubject() {
        return adsSubject;
    }

    /**
     * Deferred like loadWithGp; the reset happens only when the returned Completable is
     * subscribed.
     */
    public final io.reactivex.Completable clearAds() {
        io.reactivex.Completable completable = io.reactivex.Completable.fromAction((io.reactivex.functions.Action) new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                synchronized (AdFeedRepository.this) {
                    Iterable items = (Iterable) ads.getItems();
                    Iterator iterator = items.iterator();

                    while (iterator.hasNext()) {
                        FeedItem feedItem = (FeedItem) iterator.next();
                        // Only ad items hold an ad to release; other FeedItem kinds are skipped.
                        boolean isAdItem = feedItem instanceof FeedItem.AdFeedItem;
                        if (isAdItem) {
                            ((FeedItem.AdFeedItem) feedItem).clearAd();
                        }
                    }

                    // After the reset, the next load numbers its ads from position 0 again.
                    ads = new AdsList(CollectionsKt.emptyList(), false);
                }

            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026)\n            }\n        }");
        return completable;
    }
}
