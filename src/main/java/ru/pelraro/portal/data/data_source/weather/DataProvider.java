package ru.pelraro.portal.data.data_source.weather;

import io.reactivex.Observable;

/**
 * Data source describing the general protocol for getting the data.
 *
 * @param <DATA_TYPE> this is the type of data being provided
 */
public interface DataProvider<DATA_TYPE> {
    /**
     * The only way callers obtain data. BaseDataSource subclasses delegate to it.
     */
    Observable<DATA_TYPE> load();
}
