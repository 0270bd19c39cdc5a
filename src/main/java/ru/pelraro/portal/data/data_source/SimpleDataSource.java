/*
 * Forwards load() directly to the wrapped provider, so each call returns the provider's own
 * Observable with no caching, retries or thread switching.
 */
package ru.pelraro.portal.data.data_source;

import io.reactivex.Observable;

import ru.pelraro.portal.data.data_source.weather.DataProvider;

public class SimpleDataSource<DATA_TYPE> extends BaseDataSource<DATA_TYPE> {

    public SimpleDataSource(DataProvider<DATA_TYPE> source) {
        super(source);
    }

    @Override
    public Observable<DATA_TYPE> load() {
        return source.load();
    }
}
