/*
 * Gathers the conditions for showing an app-rating prompt. It holds a ValueHolder flag for whether
 * the prompt was shown, a store-availability check, and a preference flag for whether the user
 * responded to the dialog.
 */
package ru.pelraro.portal.data.misc;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import ru.pelraro.portal.repository.PrefsStorage;
import ru.pelraro.portal.services.apps.PlayMarketChecker;
import ru.pelraro.portal.util.ValueHolder;

public final class AppRateRepository {

    public static final Companion Companion = new Companion();

    private final ValueHolder<Boolean> appRateShownCache;
    private final PlayMarketChecker googlePlayChecker;
    private final PrefsStorage preferenceRepository;

    public AppRateRepository(
            ValueHolder<Boolean> appRateShownCache,
            PlayMarketChecker googlePlayChecker,
            PrefsStorage preferenceRepository
    ) {
        this.appRateShownCache = appRateShownCache;
        this.googlePlayChecker = googlePlayChecker;
        this.preferenceRepository = preferenceRepository;
    }

    public io.reactivex.Completable markAppRateShown() {
        return this.appRateShownCache.setValueAsync(true);
    }

    public io.reactivex.Maybe<Boolean> observeAppRateShown() {
        return this.appRateShownCache.observeValue();
    }

    /**
     * As written, the literal "live" equals none of the three store names, so the result reduces
     * to isPlayMarketInstalled(), evaluated on each subscription.
     */
    public Single<Boolean> canShowAppRate() {
        // the Samsung store build always may ask, the Xiaomi and Huawei builds never,
        // the other builds only when Google Play is present
        return Single.create((SingleOnSubscribe<Boolean>) it ->
                it.onSuccess(
                "live".equals("samsungstore") ||
                !"live".equals("mistore") &&
                !"live".equals("huaweistore") &&
                this.googlePlayChecker.isPlayMarketInstalled()
        ));
    }

    public Single<Boolean> hasUserInteracted() {
        // Reads the same key that markUserInteracted sets to true; the trailing 2 and null are the
        // Kotlin default-argument mask and marker for PrefsStorage's observeBoolean.
        return PrefsStorage.DefaultImpls.observeBoolean$default(this.preferenceRepository, "user_interacted_with_dialog", false, 2, (Object) null);
    }

    public io.reactivex.Completable markUserInteracted() {
        return this.preferenceRepository.putBoolean("user_interacted_with_dialog", true);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
