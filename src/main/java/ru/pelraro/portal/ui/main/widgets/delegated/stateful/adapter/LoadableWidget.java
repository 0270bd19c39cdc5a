/*
 * Ties a widget's informer presenter to a LoadablePresenter: page and load-result calls are
 * forwarded to the wrapped presenter, and errors reported to the base InformerPresenter through
 * LoadErrorCallback become load results for that same presenter. The wrapped presenter thus
 * receives results by two paths, the widget's own setLoadResult and the error callback. Click
 * handling and state clearing are passed to base-class hooks.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.stateful.adapter;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.error.AuthException;
import ru.pelraro.portal.error.ErrorProcessor;
import ru.pelraro.portal.error.RequestException;
import ru.pelraro.portal.repository.SettingsRepository;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.FeedStats;
import ru.pelraro.portal.services.analytics2.InformerType;
import ru.pelraro.portal.ui.main.widgets.LoadResult;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.presenter.LoadablePresenter;
import ru.pelraro.portal.view.delegates.InformerPresenter;

public abstract class LoadableWidget<WIDGET_DATA> extends InformerPresenter implements LoadablePresenter<WIDGET_DATA> {
    private final LoadablePresenter<WIDGET_DATA> presenter;

    public LoadableWidget(LoadablePresenter<WIDGET_DATA> loadablePresenter, EventLogger analyticsLogger, FeedStats mainScreenEventFactory, InformerType informerType, SettingsRepository tutorialRepository) {
        // The callback is built in the super call, before the null checks below run, so a null
        // loadablePresenter is caught by the LoadErrorCallback constructor's own check.
        super(new LoadErrorCallback<>(loadablePresenter), analyticsLogger, mainScreenEventFactory, informerType, tutorialRepository);
        Intrinsics.checkParameterIsNotNull(loadablePresenter, "loadablePresenter");
        Intrinsics.checkParameterIsNotNull(analyticsLogger, "analyticsLogger");
        Intrinsics.checkParameterIsNotNull(mainScreenEventFactory, "mainScreenEventFactory");
        Intrinsics.checkParameterIsNotNull(informerType, "informerType");
        Intrinsics.checkParameterIsNotNull(tutorialRepository, "tutorialRepository");
        // Kept so the widget can act as a LoadablePresenter itself; setPage and setLoadResult only
        // forward to it.
        this.presenter = loadablePresenter;
    }

    @Override
    public void setPage(int i) {
        this.presenter.setPage(i);
    }

    @Override
    public void setLoadResult(LoadResult<WIDGET_DATA> loadResult) {
        Intrinsics.checkParameterIsNotNull(loadResult, "loadResult");
        this.presenter.setLoadResult(loadResult);
    }

    /**
     * The widget's place among the informers is its page: the priority is passed on as the page.
     */
    public void setPriority(int priority) {
        setPage(priority);
    }

    /**
     * Drops the subscriptions of the previous load, so a late result cannot overwrite a new one.
     */
    protected final void clearState() {
        clearDisposables();
    }

    /**
     * The click handling shared by the widgets: the informer's action event is logged.
     */
    protected void onWidgetClick() {
        onInformerHidden();
    }

    /**
     * A click hides the informer's progress state; it is logged as the informer's action, like
     * onWidgetClick.
     */
    protected void hideProgress() {
        onInformerHidden();
    }

    /* Turns request errors into error load results for the wrapped presenter. */
    private static final class LoadErrorCallback<T> implements ErrorProcessor {
        private final LoadablePresenter<T> presenter;

        public LoadErrorCallback(LoadablePresenter<T> presenter) {
            Intrinsics.checkParameterIsNotNull(presenter, "presenter");
            this.presenter = presenter;
        }

        @Override
        public boolean isHandled(Throwable e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            // Answers false for every throwable; this callback does no filtering of its own.
            return false;
        }

        @Override
        public void handleRequestException(RequestException networkError) {
            Intrinsics.checkParameterIsNotNull(networkError, "networkError");
            // Network, auth and unknown errors all take this same route, so the presenter can tell
            // the causes apart only by the throwable's type.
            this.presenter.setLoadResult(new LoadResult<>(networkError));
        }

        @Override
        public void handleAuthException(AuthException serverErrorException) {
            Intrinsics.checkParameterIsNotNull(serverErrorException, "serverErrorException");
            this.presenter.setLoadResult(new LoadResult<>(serverErrorException));
        }

        @Override
        public void handleUnknownError(Throwable unknownError) {
            Intrinsics.checkParameterIsNotNull(unknownError, "unknownError");
            this.presenter.setLoadResult(new LoadResult<>(unknownError));
        }
    }
}
