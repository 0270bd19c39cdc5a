/*
 * Contract between the currency widget presenter and its view. The presenter receives a LoadResult
 * with the position and page index, and the ContentView callbacks set counts, ranges and offsets,
 * bind rate items and titles, and show the error or empty states.
 */
package ru.pelraro.portal.ui.main.widgets.content;

import ru.pelraro.portal.model.CurrencyRate;
import ru.pelraro.portal.model.PulseData;
import ru.pelraro.portal.ui.main.widgets.LoadResult;
import ru.pelraro.portal.ui.main.widgets.WidgetView;

public interface ContentWidgetView extends WidgetView<PulseData> {

    /**
     * loadResult must not be null; the presenter checks it.
     */
    void showLoadResult(int position, int pageIndex, LoadResult<PulseData> loadResult);

    interface ContentView extends WidgetView.Callback<PulseData> {

        void setItemCount(int sum);

        void setRange(int sum, int pageIndex);

        void bindItem(CurrencyRate item, int pageIndex);

        void showError();

        void setPageIndex(int pageIndex);

        void setOffset(int sum, int pageIndex);

        void bindTitle(CurrencyRate item, int pageIndex);

        void showEmpty();
    }
}
