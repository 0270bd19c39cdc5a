package ru.pelraro.portal.interactor.adparams;

import b.a.q;

import ru.pelraro.portal.services.config.provider.model.SearchConfig;

/**
 * Each getter reads the SearchConfig value when it is called, so a later change to the config is
 * seen only by later calls.
 */
public class AdParamsProviderImpl implements AdParamsProvider {

    private final SearchConfig source;

    public AdParamsProviderImpl(SearchConfig source) {
        this.source = source;
    }

    @Override
    public q<String> getAdvertisingId() {
        return q.a(source.getAdvertisingId());
    }

    @Override
    public q<String> getFormat() {
        return q.a(source.getFormat());
    }

    @Override
    public q<String> getLabel() {
        return q.a(source.getLabel());
    }

    @Override
    public q<String> getDeviceId() {
        return q.a(source.getDeviceId());
    }
}
