/*
 * Receives a widget's page and its load results, which decide the state shown.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.stateful.presenter;

import ru.pelraro.portal.ui.main.widgets.LoadResult;

public interface LoadablePresenter<WIDGET_DATA> {
    void setPage(int i);

    void setLoadResult(LoadResult<WIDGET_DATA> loadResult);
}
