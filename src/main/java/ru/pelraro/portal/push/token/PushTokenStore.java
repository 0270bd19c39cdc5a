/*
 * Registers the device for news pushes and stores the push token it needs.
 */
package ru.pelraro.portal.push.token;

import io.reactivex.Completable;

import ru.pelraro.portal.domain.push.PushSubscribeInteractor;

public interface PushTokenStore extends PushSubscribeInteractor {
    Completable register();

    Completable storeToken(String token);
}
