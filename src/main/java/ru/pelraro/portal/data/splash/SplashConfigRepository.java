package ru.pelraro.portal.data.splash;

import io.reactivex.Single;

import ru.pelraro.portal.util.ResettableValue;

/**
 * One-off intro effects of the main screen, kept for the life of the process (like
 * flags.TileAnimationFlags for the tiles): each check gives false the first time it is made and
 * true from then on, so an effect plays once per launch.
 */
public final class SplashConfigRepository {
    private final ResettableValue<Boolean> ntpSplashShown = new ResettableValue<>(false, true);
    private final ResettableValue<Boolean> citySuggestShown = new ResettableValue<>(false, true);
    private final ResettableValue<Boolean> searchPromoShown = new ResettableValue<>(false, true);

    /** Whether the new tab page intro (the news block scroll-in) has already run. */
    public Single<Boolean> isNtpDisabled() {
        return ntpSplashShown.takeAndReset();
    }

    /** Whether the city suggestion has already been shown with its delay. */
    public Single<Boolean> wasCitySuggestShownWithDelay() {
        return citySuggestShown.takeAndReset();
    }

    /** Whether the search promo intro has already run. */
    public Single<Boolean> isSearchPromoDisabled() {
        return searchPromoShown.takeAndReset();
    }
}
