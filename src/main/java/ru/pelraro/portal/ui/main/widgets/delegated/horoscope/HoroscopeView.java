package ru.pelraro.portal.ui.main.widgets.delegated.horoscope;

import org.jetbrains.annotations.NotNull;

import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.PredictionState;
import ru.pelraro.portal.view.delegates.Informer;

public interface HoroscopeView extends Informer {
    void loadPrediction();

    /**
     * The presenter hides the informer and opens the prediction URL if it is not blank.
     */
    void getErrorRouter(@NotNull PredictionState predictionState);

    /**
     * A prediction the view holder reports as clicked: handled like getErrorRouter (the informer
     * is hidden and the prediction URL opened).
     */
    default void onSuccess(@NotNull PredictionState predictionState) {
        getErrorRouter(predictionState);
    }

    /**
     * From loadPrediction, onSuccess and showError arrive on the main thread.
     */
    public interface HoroscopeViewCallback {

        void setProgress(int progress);

        void showError(@NotNull Throwable error);

        void onSuccess(@NotNull PredictionState predictionState);
    }
}
