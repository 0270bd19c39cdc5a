package ru.pelraro.portal.ui.main.widgets.delegated.stateful;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.ui.main.widgets.WidgetState;
import ru.pelraro.portal.ui.main.widgets.delegated.loadable.LoadableView;
import ru.pelraro.portal.ui.main.widgets.delegated.loadable.LoadableViewModel;
import ru.pelraro.portal.view.delegates.AdapterDelegate;
import ru.pelraro.portal.view.delegates.DelegateBinding;
import ru.pelraro.portal.view.delegates.DelegateViewHolder;
import ru.pelraro.portal.view.delegates.Informer;

/**
 * Each LoadableView call writes the state into the view model before its payload, and
 * registerMediator runs last, once the model is complete.
 */
public abstract class StatefulWidget<WIDGET_DATA, VIEW_MODEL extends LoadableViewModel<WIDGET_DATA>, ADAPTER_DELEGATE extends AdapterDelegate<? extends VIEW_MODEL, ? extends DelegateViewHolder<? extends VIEW_MODEL>>> extends DelegateBinding<VIEW_MODEL, ADAPTER_DELEGATE> implements LoadableView<WIDGET_DATA> {
    @Override
    public void setProgress(int page) {
        setPosition(page);
    }

    @Override
    public void showData(WIDGET_DATA data) {
        getViewModel().setState(WidgetState.CONTENT);
        getViewModel().setData(data);
        registerMediator();
    }

    @Override
    public void showError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        getViewModel().setState(WidgetState.ERROR);
        getViewModel().setThrowable(throwable);
        registerMediator();
    }

    /**
     * Sets only the state; data and throwable from earlier calls stay in the view model.
     */
    @Override
    public void clear() {
        getViewModel().setState(WidgetState.PROGRESS);
        registerMediator();
    }

    /**
     * Shows loaded data, the same as showData.
     */
    public final void setWidgetData(WIDGET_DATA data) {
        showData(data);
    }

    /**
     * Gives the widget its one item model; like setViewModel, it may be called only once.
     */
    protected final void addItemModel(VIEW_MODEL itemModel) {
        setViewModel(itemModel);
    }

    /**
     * Gives the widget its one adapter delegate; like setAdapterDelegate, it may be called only once.
     */
    protected final void addDelegate(ADAPTER_DELEGATE delegate) {
        setAdapterDelegate(delegate);
    }

    /**
     * The informer this widget reports shows and clicks to: its presenter.
     */
    public Informer getInformer() {
        return getPresenter();
    }
}
