package ru.pelraro.portal.ui.widget;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

import ru.pelraro.portal.data.data_source.BaseDataSource;
import ru.pelraro.portal.model.PulseData;
import ru.pelraro.portal.model.WeatherData;
import ru.pelraro.portal.services.config.provider.DefaultConfigFactory;
import ru.pelraro.portal.ui.main.widgets.LoadResult;
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;
import ru.pelraro.portal.ui.search.suggestions.source.AllVerticalsProvider;
import ru.pelraro.portal.ui.widget.chips.ChipItem;
import ru.pelraro.portal.ui.widget.chips.ChipsRepository;

/**
 * The home-screen widget's view for one scheduled update (SchedulerServiceFactory makes a fresh
 * one per job): it owns the WidgetPresenter, keeps what the presenter asked it to show, and tells
 * the job through the finish action when the update is done.
 *
 * The state is kept here because the widget's own RemoteViews layout is not among the app's
 * resources (values/ids.xml: "no layout of the app names them"), so there is nothing to inflate
 * and push through AppWidgetHelper yet.
 */
public final class PortalWidgetView implements WidgetContract.ContractView {
    private final Context context;
    private final BaseDataSource<LoadResult<PulseData>> informersDataSource;
    private WidgetPresenter presenter;
    private Function0 onUpdateFinished;

    private int errorTextRes;
    private boolean errorShown;
    private boolean retryShown;
    private boolean progressShown;
    private boolean contentShown;
    private List<SuggestionTab> tabs = Collections.emptyList();
    private List<ChipItem> chips = Collections.emptyList();
    private boolean popularSearchesShown;
    private LoadResult<PulseData> informers;
    private WeatherData firstVertical;

    public PortalWidgetView(Context context, BaseDataSource<LoadResult<PulseData>> informersDataSource) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        if (informersDataSource == null) {
            throw new NullPointerException("informersDataSource");
        }
        this.context = context;
        this.informersDataSource = informersDataSource;
    }

    /**
     * Builds the presenter for this update and starts it; onUpdateFinished runs when the presenter
     * ends the update (finishUpdate), also after a handled error.
     */
    public final void createPresenter(Function0 onUpdateFinished) {
        if (onUpdateFinished == null) {
            throw new NullPointerException("onUpdateFinished");
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
        this.onUpdateFinished = onUpdateFinished;
        presenter = new WidgetPresenter(this, informersDataSource, AllVerticalsProvider.Companion.getInstance(),
                new ChipsRepository(), new DefaultConfigFactory().create());
        presenter.onCreate();
        presenter.reload();
    }

    /**
     * Resets the widget to its retry state and loads the content again, through the presenter made
     * by createPresenter. Without one there is nothing to refresh.
     */
    public final void refresh() {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public void showErrorText(int res) {
        errorTextRes = res;
        errorShown = true;
    }

    @Override
    public void showTabs(List<? extends SuggestionTab> tabs) {
        this.tabs = new ArrayList<>(tabs);
    }

    @Override
    public void hideTabs() {
        tabs = Collections.emptyList();
    }

    @Override
    public void showChips(List<? extends ChipItem> chips) {
        this.chips = new ArrayList<>(chips);
        popularSearchesShown = true;
    }

    @Override
    public void hidePopularSearches() {
        popularSearchesShown = false;
    }

    @Override
    public void showProgress() {
        progressShown = true;
    }

    @Override
    public void hideProgress() {
        progressShown = false;
    }

    @Override
    public void showInformers(LoadResult<PulseData> informers) {
        this.informers = informers;
    }

    @Override
    public void hideInformers() {
        informers = null;
    }

    @Override
    public void showFirstVertical(WeatherData firstVertical) {
        this.firstVertical = firstVertical;
    }

    @Override
    public void showRetry() {
        retryShown = true;
    }

    @Override
    public void hideChips() {
        chips = Collections.emptyList();
    }

    @Override
    public void finishUpdate() {
        Function0 finished = onUpdateFinished;
        if (finished != null) {
            finished.invoke();
        }
    }

    @Override
    public void hideError() {
        errorShown = false;
        retryShown = false;
    }

    @Override
    public void showContent() {
        contentShown = true;
    }
}
