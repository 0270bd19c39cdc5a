/*
 * Binds a HoroscopeViewModel to the HoroscopeResultView found in the item view and forwards clicks
 * on it. bind stores the model and hides the result view when the prediction is the shared EMPTY
 * instance; otherwise it shows and fills it. The click handler reads the most recently bound
 * model, so a click before any bind, or on a model with a null prediction, is ignored.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.horoscope.view;

import android.view.View;

import ru.pelraro.portal.R;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.HoroscopeViewModel;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.PredictionState;
import ru.pelraro.portal.view.delegates.DelegateViewHolder;

public final class HoroscopeViewHolder extends DelegateViewHolder<HoroscopeViewModel> {
    /**
     * Written by bind and read at click time, so the one listener set in the constructor serves
     * every item this holder is recycled for.
     */
    private HoroscopeViewModel viewModel;
    private final HoroscopeResultView resultView;

    public HoroscopeViewHolder(View view, final ClickListener clickListener) {
        super(view);
        resultView = (HoroscopeResultView) itemView.findViewById(R.id.result_view);
        resultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                HoroscopeViewModel current = viewModel;
                if (current != null) {
                    PredictionState prediction = current.getPrediction();
                    if (prediction != null) {
                        clickListener.onSuccess(prediction);
                    }
                }
            }
        });
    }

    public interface ClickListener {
        void onSuccess(PredictionState prediction);
    }

    @Override
    public void bind(HoroscopeViewModel viewModel) {
        this.viewModel = viewModel;
        // The shared empty state means there is nothing to show yet
        if (viewModel.getPrediction() == PredictionState.Companion.getEMPTY()) {
            resultView.setVisibility(View.GONE);
        } else {
            resultView.setVisibility(View.VISIBLE);
            PredictionState prediction = viewModel.getPrediction();
            if (prediction != null) {
                resultView.setPrediction(prediction);
            }
        }
    }
}
