package ru.pelraro.portal.data.data_source.weather;

import b.a.q;

/**
 * Data source describing the general protocol for getting the data.
 *
 * @param <DATA_TYPE> this is the type of data being provided
 */
public interface DataProvider<DATA_TYPE> {
    /**
     * The only way callers obtain data. BaseDataSource subclasses delegate to it.
     */
    q<DATA_TYPE> load();
}
