package ru.pelraro.portal.domain.push;

import io.reactivex.Completable;

/**
 * Subscribes the device to news pushes: keeps the push token and registers it.
 */
public interface PushSubscribeInteractor {
    Completable register();

    Completable storeToken(String token);
}
