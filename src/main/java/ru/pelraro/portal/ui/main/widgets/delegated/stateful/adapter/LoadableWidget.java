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

/**
 * Forwards page and load-result calls to the wrapped presenter, and gives the base class an error
 * processor that feeds failures into that same presenter.
 */
public abstract class LoadableWidget<WIDGET_DATA> extends InformerPresenter implements LoadablePresenter<WIDGET_DATA> {
    private final LoadablePresenter<WIDGET_DATA> presenter;

    public LoadableWidget(LoadablePresenter<WIDGET_DATA> loadablePresenter, EventLogger analyticsLogger, FeedStats mainScreenEventFactory, InformerType informerType, SettingsRepository tutorialRepository) {
        // The callback is built before the argument checks below, because the super call must come
        // first.
        super(new LoadErrorCallback<>(loadablePresenter), analyticsLogger, mainScreenEventFactory, informerType, tutorialRepository);
        Intrinsics.b(loadablePresenter, "loadablePresenter");
        Intrinsics.b(analyticsLogger, "analyticsLogger");
        Intrinsics.b(mainScreenEventFactory, "mainScreenEventFactory");
        Intrinsics.b(informerType, "informerType");
        Intrinsics.b(tutorialRepository, "tutorialRepository");
        this.presenter = loadablePresenter;
    }

    @Override
    public void setPage(int i) {
        this.presenter.setPage(i);
    }

    @Override
    public void setLoadResult(LoadResult<WIDGET_DATA> loadResult) {
        Intrinsics.b(loadResult, "loadResult");
        this.presenter.setLoadResult(loadResult);
    }

    /* Turns request errors into error load results for the wrapped presenter. */
    private static final class LoadErrorCallback<T> implements ErrorProcessor {
        private final LoadablePresenter<T> presenter;

        public LoadErrorCallback(LoadablePresenter<T> presenter) {
            Intrinsics.b(presenter, "presenter");
            this.presenter = presenter;
        }

        @Override
        public boolean isHandled(Throwable e) {
            Intrinsics.b(e, "e");
            return false;
        }

        @Override
        public void handleRequestException(RequestException networkError) {
            Intrinsics.b(networkError, "networkError");
            this.presenter.setLoadResult(new LoadResult<>(networkError));
        }

        @Override
        public void handleAuthException(AuthException serverErrorException) {
            Intrinsics.b(serverErrorException, "serverErrorException");
            this.presenter.setLoadResult(new LoadResult<>(serverErrorException));
        }

        @Override
        public void handleUnknownError(Throwable unknownError) {
            Intrinsics.b(unknownError, "unknownError");
            this.presenter.setLoadResult(new LoadResult<>(unknownError));
        }
    }
}
