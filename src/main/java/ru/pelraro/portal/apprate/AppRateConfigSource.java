/*
 * Gathers what the app-rate prompt needs: emoji settings derived from each remote config emission
 * through AppRateConfigMapper, and the user's interaction flag from the app-rate repository.
 */
package ru.pelraro.portal.apprate;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import ru.pelraro.portal.data.misc.AppRateRepository;
import ru.pelraro.portal.data.omicron.OmicronRepository;
import ru.pelraro.portal.model.EmojiConfig;

public final class AppRateConfigSource {

    private final OmicronRepository remoteConfigRepo;
    private final AppRateRepository appRateRepository;

    public AppRateConfigSource(OmicronRepository remoteConfigRepo,
                               AppRateRepository appRateRepository) {
        this.remoteConfigRepo = remoteConfigRepo;
        this.appRateRepository = appRateRepository;
    }

    public Observable<EmojiConfig> getConfig() {
        return remoteConfigRepo.observeConfig()
            .map(new AppRateConfigMapper());
    }

    public Single<Boolean> observeRateVisibility() {
        // Returns the repository's hasUserInteracted result unchanged, with no inversion applied.
        return appRateRepository.hasUserInteracted();
    }

    public Completable clearRateState() {
        // Only records that the user interacted; nothing is removed here.
        return appRateRepository.markUserInteracted();
    }

}
