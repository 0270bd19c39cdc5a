/*
 * Adapter delegate that renders HoroscopeViewModel items inside the loadable wrapper provided by
 * LoadableAdapterDelegate. The superclass receives the error click listener, while this class
 * supplies the content pieces. It inflates the horoscope_informer layout, names the model class it
 * handles, and builds a HoroscopeViewHolder for the inflated view with the stored click listener.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.horoscope.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelraro.portal.R;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.HoroscopeViewModel;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.PredictionState;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.adapter.LoadableAdapterDelegate;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.holder.ErrorViewHolder;
import ru.pelraro.portal.view.delegates.DelegateViewHolder;

public final class HoroscopeInformerDelegate
        extends LoadableAdapterDelegate<PredictionState, HoroscopeViewModel> {
    private final HoroscopeViewHolder.ClickListener clickListener;

    public HoroscopeInformerDelegate(HoroscopeViewHolder.ClickListener clickListener,
                                     ErrorViewHolder.ErrorClickListener errorClickListener) {
        super(errorClickListener);
        this.clickListener = clickListener;
    }

    @Override
    public View createContentView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing parent with attachToRoot false gives the view the parent's layout params without
        // adding it, which leaves attachment to the list.
        return inflater.inflate(R.layout.horoscope_informer, parent, false);
    }

    @Override
    public Class<HoroscopeViewModel> getViewModelClass() {
        return HoroscopeViewModel.class;
    }

    @Override
    public DelegateViewHolder<HoroscopeViewModel> createContentPresenter(View view) {
        return new HoroscopeViewHolder(view, clickListener);
    }
}
