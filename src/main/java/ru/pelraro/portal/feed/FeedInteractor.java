package ru.pelraro.portal.feed;

import b.a.q;
import b.a.u;

import ru.pelraro.portal.data.config.PushNewsMainScreenStartConfig;
import ru.pelraro.portal.data.config.StartConfig;
import ru.pelraro.portal.model.AppRateConfig;
import ru.pelraro.portal.model.City;
import ru.pelraro.portal.model.PulsarAndFavsCount;
import ru.pelraro.portal.model.ScrollMode;

/**
 * Feed screen operations: city suggestion, informer scrolling and counters, tutorial, app-rate
 * dialog and the main-screen start config.
 */
public interface FeedInteractor {

    b.a.b_2 acceptCitySuggestion(City suggestedCity);

    b.a.b_2 setFeedShown(boolean value);

    /**
     * In FeedInteractorImpl this also clears the stored config, so call it once per start.
     */
    StartConfig consumeAppRateInfo();

    b.a.b_2 declineCitySuggestion(City suggestedCity);

    q<ScrollMode> observeInformers();

    u<Boolean> observeHasFavorites();

    u<Boolean> observeTutorialNeeded();

    b.a.b_2 setTutorialShown();

    void resetMainScreenAppStart();

    b.a.b_2 markInformersScrolled();

    void setMainScreenAppStartConfig(PushNewsMainScreenStartConfig pushNewsMainScreenStartConfig);

    PushNewsMainScreenStartConfig getMainScreenAppStartConfig();

    u<PulsarAndFavsCount> observeInformersCounters();

    u<Boolean> observeFeedShown();

    q<City> observeSuggestedCity();

    u<AppRateConfig> observeAppRateState();

}
