/*
 * Widget presenter typed to PulseData that keeps a data source producing LoadResult values. It
 * passes the view and the state to the two-argument WidgetPresenter constructor, so no WidgetModel
 * is set.
 */
package ru.pelraro.portal.ui.main.widgets.content;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.data.data_source.BaseDataSource;
import ru.pelraro.portal.model.PulseData;
import ru.pelraro.portal.ui.main.widgets.LoadResult;
import ru.pelraro.portal.ui.main.widgets.WidgetPresenter;
import ru.pelraro.portal.ui.main.widgets.WidgetState;
import ru.pelraro.portal.ui.main.widgets.WidgetView;

public class DataWidgetPresenter extends WidgetPresenter<PulseData> {

    /**
     * Held only here; the base presenter never receives it.
     */
    private final BaseDataSource<LoadResult<PulseData>> dataSource;

    public DataWidgetPresenter(WidgetView.Callback<PulseData> view, BaseDataSource<LoadResult<PulseData>> dataSource,
                               WidgetState state) {
        super(view, state);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.dataSource = dataSource;
    }

}
