/*
 * Presenter for a widget that shows currency rates out of PulseData. showLoadResult first pushes
 * the position and page index into the view, then picks one display outcome from the LoadResult.
 * Loading itself is left to DataWidgetPresenter, which keeps the data source; view2 keeps the view
 * under its ContentView type so the binding calls can reach it.
 */
package ru.pelraro.portal.ui.main.widgets.content;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.data.data_source.BaseDataSource;
import ru.pelraro.portal.model.CurrencyRates;
import ru.pelraro.portal.model.PulseData;
import ru.pelraro.portal.ui.main.widgets.LoadResult;
import ru.pelraro.portal.ui.main.widgets.WidgetState;

public final class ContentWidgetPresenter extends DataWidgetPresenter implements ContentWidgetView {

    private final ContentWidgetView.ContentView view2;

    public ContentWidgetPresenter(ContentWidgetView.ContentView view, BaseDataSource<LoadResult<PulseData>> dataSource, WidgetState state) {
        super(view, dataSource, state);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view2 = view;
    }

    @Override
    public void showLoadResult(int position, int pageIndex, LoadResult<PulseData> loadResult) {
        Intrinsics.checkParameterIsNotNull(loadResult, "loadResult");
        view2.setItemCount(position);
        view2.setPageIndex(pageIndex);
        view2.setRange(position, pageIndex);
        view2.setOffset(position, pageIndex);

        CurrencyRates currencyRates;

        // Outcomes: no result shows the empty state; a Throwable shows the error; data with
        // currency rates binds USD as the item and EUR as the title. Data with null PulseData or
        // null rates calls nothing further, so the view keeps whatever it showed before.
        if (loadResult.hasResult()) {
            if (loadResult.hasError()) {
                view2.showError();
            } else {
                PulseData loadResultData = loadResult.getData();
                if (loadResultData != null) {
                    currencyRates = loadResultData.getCurrencyRates();
                } else {
                    currencyRates = null;
                }
                if (currencyRates != null) {
                    view2.bindItem(currencyRates.getUsd(), pageIndex);
                    view2.bindTitle(currencyRates.getEur(), pageIndex);
                }
            }
        } else {
            view2.showEmpty();
        }
    }
}
