/*
 * Abstract base that stores the DataProvider each subclass reads from in load(); the constructor
 * is package-private, so subclasses must live in this package.
 */
package ru.pelraro.portal.data.data_source;

import io.reactivex.Observable;

import ru.pelraro.portal.data.data_source.weather.DataProvider;

public abstract class BaseDataSource<DATA_CLASS> {

    protected DataProvider<DATA_CLASS> source;

    /*
    * Every instance has data source which returns data
    * */
    BaseDataSource(DataProvider<DATA_CLASS> source) {
        this.source = source;
    }

    public abstract Observable<DATA_CLASS> load();
}
