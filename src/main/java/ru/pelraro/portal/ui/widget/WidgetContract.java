/*
 * Defines how the widget presenter and its view talk. The presenter exposes refresh and reload.
 * The view receives show and hide calls for tabs, chips, informers, progress, retry and errors,
 * plus showContent to reveal the filled layout and finishUpdate to mark the end of a load cycle.
 */
package ru.pelraro.portal.ui.widget;

import java.util.List;

import ru.pelraro.portal.model.PulseData;
import ru.pelraro.portal.model.WeatherData;
import ru.pelraro.portal.presenter.Presenter;
import ru.pelraro.portal.ui.main.widgets.LoadResult;
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;
import ru.pelraro.portal.ui.widget.chips.ChipItem;

public interface WidgetContract extends Presenter {
    void refresh();
    void reload();

    interface ContractView {

        void showErrorText(int res);

        void showTabs(List<? extends SuggestionTab> tabs);

        void hideTabs();

        void showChips(List<? extends ChipItem> chips);

        void hidePopularSearches();

        void showProgress();
        void hideProgress();

        void showInformers(LoadResult<PulseData> informers);
        void hideInformers();
        void showFirstVertical(WeatherData firstVertical);

        void showRetry();

        void hideChips();

        void finishUpdate();

        void hideError();

        void showContent();
    }
}
