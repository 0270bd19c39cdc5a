/*
 * Supplies an advertising id, preferring the value the text repository emits and otherwise using a
 * fallback kept in preferences under "fallback_advertising_id". When the stored fallback is blank,
 * a random UUID is generated, written back under that key and returned, so later calls reuse the
 * same id. The fallback read runs on the io scheduler and delivers its result on the Android main
 * thread.
 */
package ru.pelraro.portal.advertising;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

import kotlin.text.StringsKt;

import ru.pelraro.portal.repository.PrefsStorage;
import ru.pelraro.portal.repository.TextRepository;

public final class FallbackAdvertisingIdProvider implements AdvertisingIdProvider {

    public static final Companion Companion = new Companion();

    private final PrefsStorage preferenceRepository;
    private final TextRepository advertisingIdRepository;

    public FallbackAdvertisingIdProvider(
        PrefsStorage preferenceRepository,
        TextRepository advertisingIdRepository
    ) {
        this.preferenceRepository = preferenceRepository;
        this.advertisingIdRepository = advertisingIdRepository;
    }

    @Override
    public Single<String> getAdvertisingId() {
        // The fallback runs only when the repository completes without a value; an error from the
        // repository is passed on instead of falling back.
        return advertisingIdRepository.observeText().switchIfEmpty(readFallbackId());
    }

    private Single<String> readFallbackId() {
        // Kotlin default-argument bridge: mask 2 takes the declared default value
        return PrefsStorage.DefaultImpls.getString$default(preferenceRepository, "fallback_advertising_id", null, 2, null)
            .flatMap(advertisingId -> {
                if (StringsKt.isBlank(advertisingId)) {
                    return generateFallbackId();
                } else {
                    return Single.just(advertisingId);
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The UUID is emitted only after putString completes, so a failed write surfaces as an error
     * rather than an id that was never saved.
     */
    private Single<String> generateFallbackId() {
        return Single.just(UUID.randomUUID().toString())
            .flatMap(uuid -> preferenceRepository.putString("fallback_advertising_id", uuid)
                .andThen(Single.just(uuid)));
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
