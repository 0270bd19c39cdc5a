/*
 * Defines the operations behind the feed screen: the city suggestion, the feed and tutorial flags,
 * informer auto-scroll and its counters, the rating dialog and the push start settings. Actions
 * return Completable, reads return Single or Observable, and the start-config methods run
 * synchronously.
 */
package ru.pelraro.portal.feed;

import io.reactivex.Observable;
import io.reactivex.Single;

import ru.pelraro.portal.data.config.PushNewsMainScreenStartConfig;
import ru.pelraro.portal.data.config.StartConfig;
import ru.pelraro.portal.model.AppRateConfig;
import ru.pelraro.portal.model.City;
import ru.pelraro.portal.model.PulsarAndFavsCount;
import ru.pelraro.portal.model.ScrollMode;

public interface FeedInteractor {

    io.reactivex.Completable acceptCitySuggestion(City suggestedCity);

    io.reactivex.Completable setFeedShown(boolean value);

    /**
     * Returns the pending start config and clears it, so a second call gets the empty value until
     * a new one is set.
     */
    StartConfig consumeAppRateInfo();

    io.reactivex.Completable declineCitySuggestion(City suggestedCity);

    Observable<ScrollMode> observeInformers();

    Single<Boolean> observeHasFavorites();

    Single<Boolean> observeTutorialNeeded();

    io.reactivex.Completable setTutorialShown();

    void resetMainScreenAppStart();

    io.reactivex.Completable markInformersScrolled();

    void setMainScreenAppStartConfig(PushNewsMainScreenStartConfig pushNewsMainScreenStartConfig);

    PushNewsMainScreenStartConfig getMainScreenAppStartConfig();

    Single<PulsarAndFavsCount> observeInformersCounters();

    Single<Boolean> observeFeedShown();

    Observable<City> observeSuggestedCity();

    Single<AppRateConfig> observeAppRateState();

}
