/*
 * Drives the loading of widget content into a ContractView. Both refresh and reload enter
 * loadTabs, which subscribes to the verticals for tabs. Then, by the configured feature mode, it
 * loads popular-search chips, loads informers, or hides both sections. Every subscription is
 * registered through addDisposable on the base presenter, and stream errors are passed to
 * PresenterErrorConsumer. The ErrorHandler given to the base class shows an error text and then
 * ends the update cycle.
 */
package ru.pelraro.portal.ui.widget;

import io.reactivex.Observable;

import java.util.List;

import ru.pelraro.portal.R;
import ru.pelraro.portal.data.data_source.BaseDataSource;
import ru.pelraro.portal.error.AuthException;
import ru.pelraro.portal.error.ErrorProcessor;
import ru.pelraro.portal.error.RequestException;
import ru.pelraro.portal.model.PulseData;
import ru.pelraro.portal.model.WeatherData;
import ru.pelraro.portal.presenter.BasePresenter;
import ru.pelraro.portal.services.config.provider.model.FeatureConfig;
import ru.pelraro.portal.ui.main.widgets.LoadResult;
import ru.pelraro.portal.ui.search.suggestions.source.VerticalsProvider;
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;
import ru.pelraro.portal.ui.widget.chips.ChipItem;
import ru.pelraro.portal.ui.widget.chips.ChipsSource;

public final class WidgetPresenter extends BasePresenter implements WidgetContract {

    private final WidgetContract.ContractView view;
    private final BaseDataSource<LoadResult<PulseData>> informersDataSource;
    private final VerticalsProvider verticesModel;
    private final ChipsSource chipsModel;
    private final FeatureConfig config;

    public WidgetPresenter(
            ContractView view,
            BaseDataSource<LoadResult<PulseData>> informers,
            VerticalsProvider verticesModel,
            ChipsSource chips,
            FeatureConfig config) {
        super(new ErrorHandler(view));

        this.view = view;
        this.informersDataSource = informers;
        this.verticesModel = verticesModel;
        this.chipsModel = chips;
        this.config = config;
    }

    /**
     * A network failure shows the network-error text, and auth and other failures share the
     * unknown-error text. In every case chips, tabs and popular searches are hidden and the text
     * is set, then hideError, showContent and finishUpdate follow in that order. isHandled returns
     * false for every throwable.
     */
    private static final class ErrorHandler implements ErrorProcessor {

        private final WidgetContract.ContractView view;

        public ErrorHandler(WidgetContract.ContractView view) {
            this.view = view;
        }

        @Override
        public void handleRequestException(RequestException networkError) {
            showError(R.string.widget_network_error);
            view.hideError();
            view.showContent();
            view.finishUpdate();
        }

        @Override
        public void handleAuthException(AuthException serverErrorException) {
            showUnknownError();
        }

        @Override
        public void handleUnknownError(Throwable unknownError) {
            showUnknownError();
        }

        @Override
        public boolean isHandled(Throwable t) {
            return false;
        }

        private void showUnknownError() {
            showError(R.string.widget_unknown_error);
            view.hideError();
            view.showContent();
            view.finishUpdate();
        }

        private void showError(int errorText) {
            view.hideChips();
            view.hideTabs();
            view.hidePopularSearches();
            view.showErrorText(errorText);
        }
    }

    /**
     * Shows progress and subscribes to the verticals, calling showTabs on each emission.
     * showContent runs right after subscribing, so with an asynchronous source the content appears
     * before any tabs arrive.
     */
    private void loadTabs() {
        view.showProgress();
        io.reactivex.disposables.Disposable verDisp = verticesModel.getVertices().subscribe(
                (io.reactivex.functions.Consumer<List<? extends SuggestionTab>>) verticals -> {
                    view.showTabs(verticals);
                }
        );
        addDisposable(verDisp);
        view.showContent();
        FeatureConfig.Mode mode = config.getMode();

        switch (mode) {
            case NONE:
                view.hidePopularSearches();
                view.hideTabs();
                break;
            case POPULAR_SEARCHES:
                view.hidePopularSearches();
                loadChips();
                break;
            case INFORMERS:
                view.hideTabs();
                loadInformers();
                break;
        }
    }

    /**
     * An empty chip list only hides the tabs and leaves progress showing. A non-empty one hides
     * the old chips and progress, then shows the new list. finishUpdate runs only on completion.
     */
    private void loadChips() {
        Observable<List<ChipItem>> chipsObservable = chipsModel.loadAllChips();
        io.reactivex.disposables.Disposable chipsDisp = chipsObservable.subscribe((io.reactivex.functions.Consumer<List<ChipItem>>) chips -> {
                    if (chips.isEmpty()){
                        view.hideTabs();
                    }else {
                        view.hideChips();
                        view.hideProgress();
                        view.showChips(chips);
                    }
                    view.showContent();
                },
                new PresenterErrorConsumer(),
                (io.reactivex.functions.Action) () -> view.finishUpdate()
        );
        addDisposable(chipsDisp);
    }

    /**
     * Wraps the informers subscription in a Completable and waits on blockingAwait, so the calling
     * thread stays blocked until the first result, error or completion. The first of these
     * completes the emitter, and later onComplete calls have no effect.
     */
    private void loadInformers() {
        io.reactivex.Completable.create((io.reactivex.CompletableOnSubscribe) emitter -> {

            io.reactivex.disposables.Disposable subscription = this.informersDataSource.load()
                    .subscribe(
                            (io.reactivex.functions.Consumer<LoadResult<PulseData>>) loadResult -> {
                                PulseData data = loadResult.getData();

                                // The first WeatherData entry, when present, is shown as the first
                                // vertical. Null data or an empty list skips this step, and the
                                // informers still show.
                                if (data != null){
                                    List<WeatherData> weatherDataList = data.getWeatherDataList();

                                    if (weatherDataList != null && !weatherDataList.isEmpty()) {
                                        view.showFirstVertical(weatherDataList.get(0));
                                    }
                                }

                                view.hideChips();
                                view.hideProgress();
                                view.hideInformers();
                                view.showInformers(loadResult);
                                view.showContent();

                                emitter.onComplete();

                            }, (io.reactivex.functions.Consumer<Throwable>) throwable -> {

                                new PresenterErrorConsumer().handleError(throwable);
                                emitter.onComplete();

                            }, (io.reactivex.functions.Action) () -> {

                                view.finishUpdate();
                                emitter.onComplete();

                            }
                    );

            addDisposable(subscription);

        }).blockingAwait();
    }

    /**
     * Puts the view into a retry state with progress, popular searches and tabs hidden, then runs
     * the same load as reload.
     */
    @Override
    public void refresh() {
        view.hideProgress();
        view.hidePopularSearches();
        view.hideTabs();
        view.showRetry();
        loadTabs();
    }

    @Override
    public void reload() {
        loadTabs();
    }
}
