/*
 * Loads the horoscope prediction for an informer widget and turns it into a PredictionState for
 * the view callback. loadPrediction shows progress, subscribes to the interactor's prediction
 * stream on the io scheduler and delivers results on the Android main thread. Each prediction
 * passes through mapPrediction and getDateString before reaching onSuccess, while stream errors go
 * to showError. getErrorRouter reports the informer as hidden and opens the prediction URL through
 * the TextReceiver. The nested ErrorHandler, given to the base class, routes request, auth and
 * unknown errors to the same showError.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.horoscope;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import ru.pelraro.portal.horoscope.HoroscopeInteractor;
import ru.pelraro.portal.error.AuthException;
import ru.pelraro.portal.error.ErrorProcessor;
import ru.pelraro.portal.error.RequestException;
import ru.pelraro.portal.model.HoroscopePrediction;
import ru.pelraro.portal.repository.SettingsRepository;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.FeedStats;
import ru.pelraro.portal.services.analytics2.InformerType;
import ru.pelraro.portal.ui.main.TextReceiver;
import ru.pelraro.portal.ui.main.widgets.delegated.WidgetPriority;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.HoroscopeSign;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.PredictionState;
import ru.pelraro.portal.ui.navigation.Navigator;
import ru.pelraro.portal.util.Clock;
import ru.pelraro.portal.resources.ResourceProvider;
import ru.pelraro.portal.view.delegates.InformerPresenter;

public final class HoroscopePresenter extends InformerPresenter implements HoroscopeView {

    private final HoroscopeInteractor interactor;
    private final TextReceiver tabPageManager;
    private final Navigator navigator;

    private final ResourceProvider resourceManager;
    private final HoroscopeDateFormatter dateFormatter;
    private final Clock timeProvider;


    /**
     * Receives progress, results and errors from loadPrediction.
     */
    private final HoroscopeViewCallback view;

    public HoroscopePresenter(@NotNull HoroscopeViewCallback view,
                              HoroscopeInteractor horoInteractor,
                              TextReceiver newTabPageManager,
                              EventLogger analyticsLogger,
                              FeedStats eventFactory,
                              InformerType informerType,
                              Navigator navigator,
                              ResourceProvider resourceManager,
                              HoroscopeDateFormatter dayAndMonthFormatter,
                              Clock timeProvider,
                              SettingsRepository tutorialRepository) {
        // ErrorHandler is built from the view argument because instance fields are not yet
        // assigned during the super call; the logging, stats, informer type and settings arguments
        // are used only by the base class.
        super(new ErrorHandler(view), analyticsLogger, eventFactory, informerType, tutorialRepository);
        this.view = view;
        this.interactor = horoInteractor;
        this.tabPageManager = newTabPageManager;
        this.navigator = navigator;

        this.resourceManager = resourceManager;
        this.dateFormatter = dayAndMonthFormatter;
        this.timeProvider = timeProvider;


    }

    /**
     * Builds the state from the date or sign label, the sign's icon resource, the prediction text
     * and its URL; the constructor takes them in the order date, text, url, icon.
     */
    private final PredictionState mapPrediction(HoroscopePrediction prediction) {
        String date = this.getDateString(prediction);
        int icon = prediction.getSign().getIconRes();
        String chars = prediction.getPrediction();
        String url = prediction.getUrl();
        return new PredictionState(date, chars, url, icon);
    }

    // Without a chosen sign the current date is shown instead of the sign title
    private final String getDateString(HoroscopePrediction it) {
        String dateString;
        if (it.getSign() == HoroscopeSign.DEFAULT) {
            // The label comes from the injected Clock, not from the prediction, and is formatted
            // like "5 Mar".
            dateString = this.dateFormatter.formatDate(this.timeProvider.currentTime());
        } else {
            dateString = this.resourceManager.getString(it.getSign().getTitleRes());
        }

        return dateString;
    }

    @Override
    public void loadPrediction() {
        // Progress is reported with the horoscope widget's value from WidgetPriority before the
        // request starts.
        view.setProgress(WidgetPriority.HOROSCOPE.getPriority());

        Disposable disposable = interactor.observePrediction()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HoroscopePrediction>() {

                    @Override
                    public final void accept(HoroscopePrediction prediction) {
                        final HoroscopeViewCallback callback = view;

                        callback.onSuccess(mapPrediction(prediction));
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public final void accept(Throwable throwable) {
                        final HoroscopeViewCallback callback = view;
                        callback.showError(throwable);
                    }
                });
        // The subscription is handed to the inherited addDisposable; nothing else in this class
        // keeps a reference to it.
        addDisposable(disposable);
    }


    @Override
    public void getErrorRouter(@NotNull PredictionState predictionState) {
        Intrinsics.checkParameterIsNotNull(predictionState, "predictionState");
        // The informer is reported hidden before the URL check, so this happens even when the
        // prediction has no URL.
        super.onInformerHidden();
        // isBlank is true for an empty or whitespace-only URL, so such predictions open nothing.
        if (!StringsKt.isBlank(predictionState.getUrl())) {
            this.tabPageManager.accept(predictionState.getUrl());
        }

    }


    /**
     * Error strategy passed to InformerPresenter; each handle method forwards the exception
     * unchanged to the view's showError.
     */
    private static final class ErrorHandler implements ErrorProcessor {

        private final HoroscopeViewCallback view;

        public ErrorHandler(@NotNull HoroscopeViewCallback view) {
            super();
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.view = view;
        }

        @Override
        public void handleRequestException(@NotNull RequestException networkError) {
            Intrinsics.checkParameterIsNotNull(networkError, "networkError");
            view.showError((Throwable) networkError);
        }

        @Override
        public void handleAuthException(@NotNull AuthException serverErrorException) {
            Intrinsics.checkParameterIsNotNull(serverErrorException, "serverErrorException");
            view.showError((Throwable) serverErrorException);
        }

        @Override
        public boolean isHandled(@NotNull Throwable e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            // Returns false for every throwable, whatever its type.
            return false;
        }

        @Override
        public void handleUnknownError(@NotNull Throwable unknownError) {
            Intrinsics.checkParameterIsNotNull(unknownError, "unknownError");
            view.showError(unknownError);
        }
    }

}
