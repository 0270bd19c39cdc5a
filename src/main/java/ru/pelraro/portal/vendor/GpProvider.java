package ru.pelraro.portal.vendor;

import io.reactivex.Observable;

/**
 * Returns an Observable, so callers should expect more than one emission.
 */
public interface GpProvider {

    Observable<String> getGp();

    /**
     * The gp (partner) parameter the search url and the start event carry; the same stream as getGp.
     */
    default Observable<String> getGpParam() {
        return getGp();
    }
}
