package ru.pelraro.portal.push.token;

import io.reactivex.Completable;

/**
 * Keeps the push token and registers the device for news pushes.
 */
public interface PushTokenStore {
    Completable register();

    Completable storeToken(String token);
}
