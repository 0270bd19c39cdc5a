package ru.pelraro.portal.interactor.adparams;

import b.a.q;

/**
 * Ad request parameters, read from the search configuration by the implementation.
 */
public interface AdParamsProvider {

    q<String> getAdvertisingId();

    q<String> getFormat();

    q<String> getLabel();

    q<String> getDeviceId();
}
