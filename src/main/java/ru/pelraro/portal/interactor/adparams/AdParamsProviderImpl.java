/*
 * Serves every ad parameter from one SearchConfig. Each method wraps a single getter of that
 * config in a one-item Observable that emits once and then completes.
 */
package ru.pelraro.portal.interactor.adparams;

import io.reactivex.Observable;

import ru.pelraro.portal.services.config.provider.model.SearchConfig;

public class AdParamsProviderImpl implements AdParamsProvider {

    private final SearchConfig source;

    public AdParamsProviderImpl(SearchConfig source) {
        this.source = source;
    }

    @Override
    public Observable<String> getAdvertisingId() {
        // Observable.just calls the getter when this method runs, not when the returned Observable
        // is subscribed.
        return Observable.just(source.getTitle());
    }

    @Override
    public Observable<String> getFormat() {
        return Observable.just(source.getOkButtonText());
    }

    @Override
    public Observable<String> getLabel() {
        return Observable.just(source.getCancelButtonText());
    }

    @Override
    public Observable<String> getDeviceId() {
        return Observable.just(source.getMessage());
    }
}
