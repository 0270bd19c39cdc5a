/*
 * Adapter delegate for the weather tile in a loadable widget list. It inflates the content layout
 * and wraps it in a WeatherInformerViewHolder, or inflates a loading layout and wraps it in a
 * holder that binds nothing. The click callback and the animation flags are kept here only to be
 * passed to each content holder, while the error click listener goes to the base class.
 * getViewModelClass tells the base which view models this delegate handles.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.R;
import ru.pelraro.portal.data.flags.TileAnimationFlags;
import ru.pelraro.portal.model.WeatherData;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.adapter.LoadableAdapterDelegate;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.adapter.StatefulViewModel;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.holder.ErrorViewHolder;
import ru.pelraro.portal.view.delegates.DelegateViewHolder;

public final class WeatherViewAdapter extends LoadableAdapterDelegate<WeatherData, WeatherWidgetViewModel> {
    private final WeatherInformerViewHolder.InformerClickCallback clickListener;
    private final TileAnimationFlags splashRepo;

    public WeatherViewAdapter(WeatherInformerViewHolder.InformerClickCallback clickListener, ErrorViewHolder.ErrorClickListener errorClickListener, TileAnimationFlags splashRepo) {
        super(errorClickListener);
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        Intrinsics.checkParameterIsNotNull(errorClickListener, "errorClickListener");
        Intrinsics.checkParameterIsNotNull(splashRepo, "splashRepo");
        this.clickListener = clickListener;
        this.splashRepo = splashRepo;
    }

    @Override
    public View createContentView(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false: the parent only supplies layout params, and the list attaches the
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weather_informer_view, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026rmer_view, parent, false)");
        return view;
    }

    @Override
    public Class<WeatherWidgetViewModel> getViewModelClass() {
        return WeatherWidgetViewModel.class;
    }

    @Override
    public DelegateViewHolder<WeatherWidgetViewModel> createContentPresenter(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Every content holder shares the same click callback and animation flags.
        return new WeatherInformerViewHolder(view, this.clickListener, this.splashRepo);
    }

    @Override
    public View createProgressView(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weather_informer_loading_progress, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026t,\n                false)");
        return view;
    }

    @Override
    public DelegateViewHolder<WeatherWidgetViewModel> createProgressPresenter(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new ProgressViewHolder<>(view);
    }

    /**
     * Holder for the loading layout. It finds the progress frame and leaves bind empty, because
     * the loading state shows no model data.
     */
    private static final class ProgressViewHolder<VIEW_MODEL extends StatefulViewModel<?>> extends DelegateViewHolder<VIEW_MODEL> {
        private final FrameLayout progressView;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            // R.id.progress must be a FrameLayout, or the cast throws when the holder is created.
            View findViewById = itemView.findViewById(R.id.progress);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.progress)");
            this.progressView = (FrameLayout) findViewById;
        }

        @Override
        public void bind(VIEW_MODEL viewModel) {
            Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        }
    }
}
