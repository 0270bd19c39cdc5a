package ru.pelraro.portal.vendor;

import io.reactivex.Observable;

/**
 * Returns an Observable, so callers should expect more than one emission.
 */
public interface GpProvider {

    Observable<String> getGp();

}
