/*
 * Implements the feed interactor by combining repository streams with RxJava and the small
 * function objects in this package. observeAppRateState zips six sources through AppRateFunction
 * and, when a dialog is chosen, marks it shown before emitting. observeInformers combines config,
 * launch count and two tutorial flags through InformersStateCombiner, and enables auto-scroll when
 * that mode is chosen. observeInformersCounters may reset the tutorial counter before reading it,
 * then pairs it with the favorites count. The main-screen start settings and the pending start
 * config both live in the shared ConfigHolder.
 */
package ru.pelraro.portal.feed;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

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

public final class FeedInteractorImpl implements FeedInteractor {

    /**
     * Only its count stream is used here, and only its first value is taken.
     */
    private final MailRepository favoritesRepository;
    private final OmicronRepository remoteConfigRepo;
    private final AppLaunchCounter launchCountRepository;
    /**
     * Serves the tutorial limit and its reset, both informer flags read by combineInformerSources,
     * the visible flag behind observeTutorialNeeded and the auto-scroll enable call.
     */
    private final SettingsRepository tutorialRepository;
    private final PrefsStorage preferences;
    private final CitySuggestInteractor citySuggestInteractor;
    private final AppRateRepository appRateRepository;
    /**
     * Holds two separate things: the PushNewsMainScreenStartConfig settings, and a StartConfig
     * slot that consumeAppRateInfo reads and empties.
     */
    private final ConfigHolder mainScreenAppStartRepository;

    /**
     * Takes the first emitted count. If the stream completes without a value the result is 0, so
     * an empty source counts as no favorites.
     */
    private Single<Integer> observeFavoritesCount() {
        Single<Integer> count = favoritesRepository.observeCount().first(0);
        Intrinsics.checkExpressionValueIsNotNull(count, "favoritesRepository.getC…                .first(0)");
        return count;
    }

    /**
     * Reads the current tutorial limit, which observeInformersCounters reports as the first of its
     * two counts.
     */
    private Single<Integer> observeTutorialCounter() {
        return tutorialRepository.getLimit();
    }

    private io.reactivex.Completable observeTutorialFinished() {
        return tutorialRepository.reset();
    }

    /**
     * combineLatest emits nothing until each of the four sources has produced a value. After that
     * it recomputes the ScrollMode from the latest four whenever any source emits. The argument
     * order must match InformersStateCombiner's parameters: the flag stream becomes
     * userInteractedWithInformers and the enabled stream becomes wasInformersAutoScrollStarted.
     */
    private Observable<ScrollMode> combineInformerSources() {
        Observable<ScrollMode> observable = Observable.combineLatest(
                remoteConfigRepo.observeConfig(),
                launchCountRepository
                        .launchCount()
                        .toObservable(),
                tutorialRepository
                        .isFlagOn()
                        .toObservable(),
                tutorialRepository
                        .isEnabled()
                        .toObservable(),
                InformersStateCombiner.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.combineLatest…              }\n        )");
        return observable;
    }

    @Override
    public Observable<City> observeSuggestedCity() {
        return citySuggestInteractor.observeSelectedCity();
    }

    @Override
    public io.reactivex.Completable acceptCitySuggestion(City suggestedCity) {
        Intrinsics.checkParameterIsNotNull(suggestedCity, "suggestedCity");
        return citySuggestInteractor.selectCity(suggestedCity);
    }

    @Override
    public io.reactivex.Completable declineCitySuggestion(City suggestedCity) {
        Intrinsics.checkParameterIsNotNull(suggestedCity, "suggestedCity");
        // Declining delegates to suggestCity with the same city, not to selectCity.
        return citySuggestInteractor.suggestCity(suggestedCity);
    }

    @Override
    public io.reactivex.Completable setFeedShown(boolean value) {
        // Uses the same key that observeFeedShown reads, so the two must change together.
        return preferences.putBoolean2("FEED_SHOWN_v.1", value);
    }

    @Override
    public Observable<ScrollMode> observeInformers() {
        Observable<ScrollMode> observable = combineInformerSources()
                .flatMap(new Function<ScrollMode, Observable<ScrollMode>>() {
                    @Override
                    public final Observable<ScrollMode> apply(ScrollMode it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // For AutoScrolling, the enable call must complete before the mode is
                        // emitted, and if it fails the error is emitted instead of the mode.
                        // Disabled passes straight through without writing anything.
                        if (it instanceof ScrollMode.AutoScrolling) {
                            return tutorialRepository.enable().andThen(Observable.just(it));
                        }
                        return Observable.just(it);
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(observable, "prepareInformersAutoScro…      }\n                }");
        return observable;
    }

    @Override
    public Single<Boolean> observeHasFavorites() {
        // A count above zero means there are favorites, so the 0 default from
        // observeFavoritesCount yields false.
        Single<Boolean> u = observeFavoritesCount()
                .map(HasFavoritesMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(u, "getFavoritesCount()\n    …          .map { it > 0 }");
        return u;
    }

    @Override
    public Single<Boolean> observeTutorialNeeded() {
        // The tutorial counts as needed when the repository's visible flag is false.
        Single<Boolean> u = tutorialRepository.isVisible().map(InvertBooleanMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(u, "tutorialRepository.isFav…             .map { !it }");
        return u;
    }

    @Override
    public io.reactivex.Completable setTutorialShown() {
        return tutorialRepository.saveFlag(true);
    }

    @Override
    public Single<PulsarAndFavsCount> observeInformersCounters() {
        // Zips has-favorites with tutorial-needed. If both are true, the tutorial counter is reset
        // and then read; otherwise it is only read. The counter is then paired with a second,
        // separate read of the favorites count. For example, 3 favorites with the visible flag
        // false give true, so the reset runs first and the result holds the limit read after the
        // reset, then 3.
        Single<PulsarAndFavsCount> single = Single.zip(
                observeHasFavorites(),
                observeTutorialNeeded(),
                AttractionZipper.INSTANCE)
                .flatMap(new Function<Boolean, Single<Integer>>() {
                    @Override
                    public final Single<Integer> apply(Boolean it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        if (it.booleanValue()) {
                            return observeTutorialFinished().andThen(observeTutorialCounter());
                        }
                        return observeTutorialCounter();
                    }
                })
                .zipWith(observeFavoritesCount(), InformersCountersZipper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.zip(\n            …              }\n        )");
        return single;
    }

    @Override
    public Single<Boolean> observeFeedShown() {
        return preferences.observeBoolean("FEED_SHOWN_v.1", true);
    }

    @Override
    public Single<AppRateConfig> observeAppRateState() {
        // AppRateFunction receives the sources in this order. observeAppRateShown yields false
        // when it is empty. The remote config contributes only its first value and errors if the
        // stream completes empty. The start config is read once, when this method is called, not
        // when the Single is subscribed.
        Single<AppRateConfig> single = Single.zip(launchCountRepository.launchCount(),
                remoteConfigRepo.observeConfig().firstOrError(),
                appRateRepository.observeAppRateShown().toSingle(false),
                appRateRepository.canShowAppRate(),
                appRateRepository.hasUserInteracted(),
                Single.just(getMainScreenAppStartConfig()),
                AppRateFunction.INSTANCE)
                .flatMap(new Function<AppRateConfig, Single<AppRateConfig>>() {
                    @Override
                    public final Single<AppRateConfig> apply(AppRateConfig it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // Any SIMPLE or COOL result is marked as shown before the caller receives
                        // it, and if marking fails the error is emitted instead of the config.
                        // NONE writes nothing.
                        switch (it.getAppRateType()) {
                            case NONE: {
                                return Single.just(it);
                            }
                            default: {
                                return appRateRepository
                                        .markAppRateShown()
                                        .andThen(Single.just(it));
                            }
                        }
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.zip(\n            …}\n            }\n        }");
        return single;
    }

    @Override
    public io.reactivex.Completable markInformersScrolled() {
        // The flag is written only when the returned Completable is subscribed, not when this
        // method is called.
        io.reactivex.Completable completable = io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                tutorialRepository.setFlag(true);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026Scrolled = true\n        }");
        return completable;
    }

    @Override
    public void setMainScreenAppStartConfig(PushNewsMainScreenStartConfig config) {
        Intrinsics.checkParameterIsNotNull(config, "config");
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
        // copy$default builds a new object, so the push flag is cleared only once that copy is
        // stored back.
        mainScreenAppStartRepository.setSettings(resetConfig);
    }

    @Override
    public StartConfig consumeAppRateInfo() {
        // The stored config is returned once and replaced with NoneStartConfig, so a second call
        // returns that empty value until something sets a new config.
        StartConfig config = mainScreenAppStartRepository.getConfig();
        mainScreenAppStartRepository.setConfig(NoneStartConfig.INSTANCE);
        return config;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();

    /**
     * Every dependency is required, and a null argument throws before any field is assigned.
     */
    public FeedInteractorImpl(MailRepository favoritesRepository,
                              OmicronRepository remoteConfigRepo,
                              AppLaunchCounter launchCountRepository,
                              SettingsRepository tutorialRepository,
                              PrefsStorage preferences,
                              CitySuggestInteractor citySuggestInteractor,
                              AppRateRepository appRateRepository,
                              ConfigHolder mainScreenAppStartRepository) {
        Intrinsics.checkParameterIsNotNull(favoritesRepository, "favoritesRepository");
        Intrinsics.checkParameterIsNotNull(remoteConfigRepo, "remoteConfigRepo");
        Intrinsics.checkParameterIsNotNull(launchCountRepository, "launchCountRepository");
        Intrinsics.checkParameterIsNotNull(tutorialRepository, "tutorialRepository");
        Intrinsics.checkParameterIsNotNull(preferences, "preferences");
        Intrinsics.checkParameterIsNotNull(citySuggestInteractor, "citySuggestInteractor");
        Intrinsics.checkParameterIsNotNull(appRateRepository, "appRateRepository");
        Intrinsics.checkParameterIsNotNull(mainScreenAppStartRepository, "mainScreenAppStartRepository");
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
     * The launch counts on which InformersStateCombiner may start auto-scroll. It is
     * package-visible so that class can read it.
     */
    static final List<Integer> coolLaunchCounts = CollectionsKt.listOf(1, 3, 5);
}
