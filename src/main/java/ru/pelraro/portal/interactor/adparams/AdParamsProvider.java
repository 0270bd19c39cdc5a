/*
 * Declares four string values used for ad requests, each delivered as an Observable.
 */
package ru.pelraro.portal.interactor.adparams;

import io.reactivex.Observable;

public interface AdParamsProvider {

    Observable<String> getAdvertisingId();

    Observable<String> getFormat();

    Observable<String> getLabel();

    Observable<String> getDeviceId();
}
