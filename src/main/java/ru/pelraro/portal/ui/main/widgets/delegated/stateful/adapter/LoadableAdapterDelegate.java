/*
 * Supplies the progress and error rows for a loadable widget: it inflates the loading and error
 * layouts and wraps each in its holder, leaving the content row to subclasses through
 * LoadableWidgetAdapter. The retry listener given at construction is handed to every error holder
 * this delegate creates, so all retries from its rows reach that one listener.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.stateful.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.R;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.holder.ErrorViewHolder;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.holder.ProgressViewHolder;
import ru.pelraro.portal.ui.main.widgets.delegated.loadable.LoadableWidgetAdapter;
import ru.pelraro.portal.view.delegates.DelegateViewHolder;

public abstract class LoadableAdapterDelegate<WIDGET_DATA, VIEW_MODEL extends StatefulViewModel<WIDGET_DATA>> extends LoadableWidgetAdapter<WIDGET_DATA, VIEW_MODEL> {
    /**
     * Required non-null; shared by each ErrorViewHolder built in createErrorPresenter.
     */
    private final ErrorViewHolder.ErrorClickListener errorClickListener;

    public LoadableAdapterDelegate(ErrorViewHolder.ErrorClickListener errorClickListener) {
        Intrinsics.checkParameterIsNotNull(errorClickListener, "errorClickListener");
        this.errorClickListener = errorClickListener;
    }

    @Override
    public View createProgressView(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflating with attachToRoot false takes layout params from the parent but leaves
        // attaching the row to the list that owns it.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.informer_loading_progress, parent, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "LayoutInflater.from(pare…t,\n                false)");
        return inflate;
    }

    @Override
    public DelegateViewHolder<VIEW_MODEL> createProgressPresenter(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new ProgressViewHolder<>(view);
    }

    @Override
    public View createErrorView(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Same inflation as the progress view; this layout must contain the two ids
        // ErrorViewHolder looks up, or its constructor's checks throw.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.informer_error, parent, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "LayoutInflater.from(pare…t,\n                false)");
        return inflate;
    }

    @Override
    public DelegateViewHolder<VIEW_MODEL> createErrorPresenter(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new ErrorViewHolder<>(view, this.errorClickListener);
    }
}
