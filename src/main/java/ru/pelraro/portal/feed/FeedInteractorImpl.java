package ru.pelraro.portal.feed;

import b.a.d.f;
import b.a.q;
import b.a.u;

import c.a.h;
import c.d.b.i;

import java.util.List;

import ru.pelraro.portal.data.config.NoneStartConfig;
import ru.pelraro.portal.data.config.PushNewsMainScreenStartConfig;
import ru.pelraro.portal.data.config.StartConfig;
import ru.pelraro.portal.data.launch.AppLaunchCounter;
import ru.pelraro.portal.data.misc.AppRateRepository;
import ru.pelraro.portal.data.omicron.OmicronRepository;
import ru.pelraro.portal.city.CitySuggestInteractor;
import ru.pelraro.portal.model.AppRateConfig;
import ru.pelraro.portal.model.City;
import ru.pelraro.portal.model.PulsarAndFavsCount;
import ru.pelraro.portal.model.ScrollMode;
import ru.pelraro.portal.repository.ConfigHolder;
import ru.pelraro.portal.repository.MailRepository;
import ru.pelraro.portal.repository.PrefsStorage;
import ru.pelraro.portal.repository.SettingsRepository;

/**
 * Joins favorites, remote config, launch count, tutorial and app-rate state into the values the
 * feed screen shows.
 */
public final class FeedInteractorImpl implements FeedInteractor {

    private final MailRepository favoritesRepository;
    private final OmicronRepository remoteConfigRepo;
    private final AppLaunchCounter launchCountRepository;
    private final SettingsRepository tutorialRepository;
    private final PrefsStorage preferences;
    private final CitySuggestInteractor citySuggestInteractor;
    private final AppRateRepository appRateRepository;
    private final ConfigHolder mainScreenAppStartRepository;

    private u<Integer> observeFavoritesCount() {
        u<Integer> count = favoritesRepository.observeCount().b(0);
        i.a(count, "favoritesRepository.getC…                .first(0)");
        return count;
    }

    private u<Integer> observeTutorialCounter() {
        return tutorialRepository.getLimit();
    }

    private b.a.b_2 observeTutorialFinished() {
        return tutorialRepository.reset();
    }

    /**
     * The source order must match the parameters of InformersStateCombiner.a: remote config,
     * launch count, tutorial isFlagOn as userInteractedWithInformers, isEnabled as
     * wasInformersAutoScrollStarted.
     */
    private q<ScrollMode> combineInformerSources() {
        q<ScrollMode> observable = q.a(
                remoteConfigRepo.observeConfig(),
                launchCountRepository
                        .launchCount()
                        .c(),
                tutorialRepository
                        .isFlagOn()
                        .c(),
                tutorialRepository
                        .isEnabled()
                        .c(),
                InformersStateCombiner.INSTANCE);
        i.a(observable, "Observable.combineLatest…              }\n        )");
        return observable;
    }

    @Override
    public q<City> observeSuggestedCity() {
        return citySuggestInteractor.observeSelectedCity();
    }

    @Override
    public b.a.b_2 acceptCitySuggestion(City suggestedCity) {
        i.b(suggestedCity, "suggestedCity");
        return citySuggestInteractor.selectCity(suggestedCity);
    }

    @Override
    public b.a.b_2 declineCitySuggestion(City suggestedCity) {
        i.b(suggestedCity, "suggestedCity");
        // Declining calls suggestCity, not selectCity, so the city is not selected.
        return citySuggestInteractor.suggestCity(suggestedCity);
    }

    @Override
    public b.a.b_2 setFeedShown(boolean value) {
        // The same key is read by observeFeedShown. Renaming one of them splits them.
        return preferences.putBoolean2("FEED_SHOWN_v.1", value);
    }

    @Override
    public q<ScrollMode> observeInformers() {
        q<ScrollMode> observable = combineInformerSources()
                .a(new f<ScrollMode, q<ScrollMode>>() {
                    @Override
                    public final q<ScrollMode> b(ScrollMode it) {
                        i.b(it, "it");
                        // Only AutoScrolling runs tutorialRepository.enable() before the mode is
                        // passed on. isEnabled() is the source the combiner reads as
                        // wasInformersAutoScrollStarted.
                        if (it instanceof ScrollMode.AutoScrolling) {
                            return tutorialRepository.enable().a(q.a(it));
                        }
                        return q.a(it);
                    }
                });
        i.a(observable, "prepareInformersAutoScro…      }\n                }");
        return observable;
    }

    @Override
    public u<Boolean> observeHasFavorites() {
        u<Boolean> u = observeFavoritesCount()
                .e(HasFavoritesMapper.INSTANCE);
        i.a(u, "getFavoritesCount()\n    …          .map { it > 0 }");
        return u;
    }

    @Override
    public u<Boolean> observeTutorialNeeded() {
        u<Boolean> u = tutorialRepository.isVisible().e(InvertBooleanMapper.INSTANCE);
        i.a(u, "tutorialRepository.isFav…             .map { !it }");
        return u;
    }

    @Override
    public b.a.b_2 setTutorialShown() {
        return tutorialRepository.saveFlag(true);
    }

    @Override
    public u<PulsarAndFavsCount> observeInformersCounters() {
        // When the user has favorites and the tutorial is still needed, the tutorial repository is
        // reset before its limit is read. Otherwise the limit is read as is. The limit becomes
        // pulsarCount, next to the favorites count.
        u<PulsarAndFavsCount> single = u.a(
                observeHasFavorites(),
                observeTutorialNeeded(),
                AttractionZipper.INSTANCE)
                .a(new f<Boolean, u<Integer>>() {
                    @Override
                    public final u<Integer> b(Boolean it) {
                        i.b(it, "it");
                        if (it.booleanValue()) {
                            // observeTutorialFinished() calls reset(), and the limit is read after
                            // it.
                            return observeTutorialFinished().a(observeTutorialCounter());
                        }
                        return observeTutorialCounter();
                    }
                })
                .a(observeFavoritesCount(), InformersCountersZipper.INSTANCE);
        i.a(single, "Single.zip(\n            …              }\n        )");
        return single;
    }

    @Override
    public u<Boolean> observeFeedShown() {
        // A key that was never written reads as true, so the feed counts as already shown.
        return preferences.observeBoolean("FEED_SHOWN_v.1", true);
    }

    @Override
    public u<AppRateConfig> observeAppRateState() {
        // The argument order must match AppRateFunction.a: launch count, remote config, shown
        // flag, market flag, interaction flag, start config.
        u<AppRateConfig> single = u.a(launchCountRepository.launchCount(),
                remoteConfigRepo.observeConfig().e(),
                appRateRepository.observeAppRateShown().b(false),
                appRateRepository.canShowAppRate(),
                appRateRepository.hasUserInteracted(),
                u.a(getMainScreenAppStartConfig()),
                AppRateFunction.INSTANCE)
                .a(new f<AppRateConfig, u<AppRateConfig>>() {
                    @Override
                    public final u<AppRateConfig> b(AppRateConfig it) {
                        i.b(it, "it");
                        // Any type other than NONE marks the dialog shown before it is emitted.
                        // This feeds the appRateShown input on later launches.
                        switch (it.getAppRateType()) {
                            case NONE: {
                                return u.a(it);
                            }
                            default: {
                                return appRateRepository
                                        .markAppRateShown()
                                        .a(u.a(it));
                            }
                        }
                    }
                });
        i.a(single, "Single.zip(\n            …}\n            }\n        }");
        return single;
    }

    @Override
    public b.a.b_2 markInformersScrolled() {
        // setFlag(true) runs inside the action, not when this method is called. It backs isFlagOn,
        // which the combiner reads as userInteractedWithInformers.
        b.a.b_2 completable = b.a.b_2.a(new b.a.d.a_2() {
            @Override
            public final void a() {
                tutorialRepository.setFlag(true);
            }
        });
        i.a(completable, "Completable.fromAction {\u2026Scrolled = true\n        }");
        return completable;
    }

    @Override
    public void setMainScreenAppStartConfig(PushNewsMainScreenStartConfig config) {
        i.b(config, "config");
        mainScreenAppStartRepository.setSettings(config);
    }

    @Override
    public PushNewsMainScreenStartConfig getMainScreenAppStartConfig() {
        return mainScreenAppStartRepository.getSettings();
    }

    @Override
    public void resetMainScreenAppStart() {
        // Mask 3 keeps the first two values of the current settings; only the push flag is reset
        PushNewsMainScreenStartConfig resetConfig = PushNewsMainScreenStartConfig.copy$default(
                mainScreenAppStartRepository.getSettings(), 0L, null, false, 3, null);
        mainScreenAppStartRepository.setSettings(resetConfig);
    }

    @Override
    public StartConfig consumeAppRateInfo() {
        // Read-then-clear: the config is handed out once, and a second call returns
        // NoneStartConfig.
        StartConfig config = mainScreenAppStartRepository.getConfig();
        mainScreenAppStartRepository.setConfig(NoneStartConfig.INSTANCE);
        return config;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();

    public FeedInteractorImpl(MailRepository favoritesRepository,
                              OmicronRepository remoteConfigRepo,
                              AppLaunchCounter launchCountRepository,
                              SettingsRepository tutorialRepository,
                              PrefsStorage preferences,
                              CitySuggestInteractor citySuggestInteractor,
                              AppRateRepository appRateRepository,
                              ConfigHolder mainScreenAppStartRepository) {
        i.b(favoritesRepository, "favoritesRepository");
        i.b(remoteConfigRepo, "remoteConfigRepo");
        i.b(launchCountRepository, "launchCountRepository");
        i.b(tutorialRepository, "tutorialRepository");
        i.b(preferences, "preferences");
        i.b(citySuggestInteractor, "citySuggestInteractor");
        i.b(appRateRepository, "appRateRepository");
        i.b(mainScreenAppStartRepository, "mainScreenAppStartRepository");
        this.favoritesRepository = favoritesRepository;
        this.remoteConfigRepo = remoteConfigRepo;
        this.launchCountRepository = launchCountRepository;
        this.tutorialRepository = tutorialRepository;
        this.preferences = preferences;
        this.citySuggestInteractor = citySuggestInteractor;
        this.appRateRepository = appRateRepository;
        this.mainScreenAppStartRepository = mainScreenAppStartRepository;
    }

    /**
     * The only launch counts on which informers may auto-scroll. For example, launch 3 qualifies
     * and launch 4 never does.
     */
    static final List<Integer> coolLaunchCounts = h.b(1, 3, 5);
}
