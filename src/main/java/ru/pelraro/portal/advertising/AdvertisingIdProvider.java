/*
 * Contract for any source that supplies an advertising identifier as one asynchronous value.
 */
package ru.pelraro.portal.advertising;

import io.reactivex.Single;

public interface AdvertisingIdProvider {

    Single<String> getAdvertisingId();

}
