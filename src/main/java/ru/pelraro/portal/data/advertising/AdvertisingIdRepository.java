package ru.pelraro.portal.data.advertising;

import io.reactivex.Maybe;

import kotlin.text.StringsKt;

import ru.pelraro.portal.repository.TextRepository;
import ru.pelraro.portal.services.network.AdvertisingIdProvider;

/*
* Repository which caches advertising id in memory
* Requests advertising id from AdvertisingIdProvider and then caches it
* Provides cached advertising id
* */
public final class AdvertisingIdRepository implements TextRepository {

    /*
    * Provider of the advertising id
    * */
    private final AdvertisingIdProvider advertisingIdProvider;

    /**
     * Guards cachedAdvertisingId, which is read in loadCachedAdvertisingId and written in
     * fetchAdvertisingId, possibly on different threads.
     */
    private final Object lock;

    /*
    * Cache for advertising id
    * Default value is empty string
    * */
    private String cachedAdvertisingId;

    public AdvertisingIdRepository(AdvertisingIdProvider advertisingIdProvider) {
        this.advertisingIdProvider = advertisingIdProvider;
        this.lock = new Object();
        // The cache starts as an empty string rather than null, so the check in
        // loadCachedAdvertisingId never receives null.
        this.cachedAdvertisingId = "";
    }


    /*
    * Loads cached advertising id if it's not blank. Completes otherwise
    * */
    private Maybe<String> loadCachedAdvertisingId() {
        return Maybe.create(maybeEmitter -> {
            synchronized (lock) {
                if (StringsKt.isBlank((CharSequence) cachedAdvertisingId)) {
                    maybeEmitter.onComplete();
                }
                maybeEmitter.onSuccess(cachedAdvertisingId);
            }
        });
    }


    /*
    * Requests advertising id from AdvertisingIdProvider
    * and stores the new advertising id in the memory cache
    * */
    private Maybe<String> fetchAdvertisingId() {
        return advertisingIdProvider.getAdvertisingId()
                .doOnSuccess(newAdvertisingId -> {
                    synchronized (lock) {
                        // Written under the same lock as the read, so a reader sees either the old
                        // id or the new one in full.
                        cachedAdvertisingId = newAdvertisingId;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                // the result is delivered on the main thread
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The cached value is tried first, and only then the provider.
     */
    @Override
    public Maybe<String> observeText() {
        // falls back to the provider when nothing is cached
        return loadCachedAdvertisingId()
                .switchIfEmpty(
                        fetchAdvertisingId()
                );
    }
}
