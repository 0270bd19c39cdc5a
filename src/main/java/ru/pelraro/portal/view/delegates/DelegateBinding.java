/*
 * Keeps per-widget state alongside the adapter: its adapter delegate and view model, each settable
 * at most once and read back through getters that throw if unset, its list position, and an
 * optional DelegatedWidget mediator. Changing the position refreshes the mediator,
 * registerMediator hands this binding to it, and onDetach drops it so later calls reach nothing.
 * showInformer forwards to the presenter that subclasses supply.
 */
package ru.pelraro.portal.view.delegates;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.services.analytics2.InformerType;
import ru.pelraro.portal.ui.main.widgets.delegated.DelegatedWidget;

public abstract class DelegateBinding<VIEW_MODEL extends ItemModel, ADAPTER_DELEGATE extends AdapterDelegate<? extends VIEW_MODEL, ? extends DelegateViewHolder<? extends VIEW_MODEL>>> {
    private ADAPTER_DELEGATE adapterDelegate;
    private int position;
    private VIEW_MODEL viewModel;
    private DelegatedWidget updateMediator;

    /**
     * A second call throws, so one binding never switches delegates.
     */
    public final void setAdapterDelegate(ADAPTER_DELEGATE adapterDelegate) {
        Intrinsics.checkParameterIsNotNull(adapterDelegate, "adapterDelegate");
        if (this.adapterDelegate != null) {
            throw new IllegalStateException("AdapterDelegate already initialized");
        }
        this.adapterDelegate = adapterDelegate;
    }

    /**
     * Like the delegate, the view model cannot be replaced once set.
     */
    public final void setViewModel(VIEW_MODEL viewModel) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        if (this.viewModel != null) {
            throw new IllegalStateException("ViewModel already initialized");
        }
        this.viewModel = viewModel;
    }

    /**
     * Unlike the other setters, this may be called repeatedly and simply replaces the mediator.
     */
    public final void setUpdateMediator(DelegatedWidget updateMediator) {
        Intrinsics.checkParameterIsNotNull(updateMediator, "updateMediator");
        this.updateMediator = updateMediator;
    }

    public void onAttach() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDetach() {
        this.updateMediator = (DelegatedWidget) null;
    }

    public final int getPosition() {
        return this.position;
    }

    /**
     * The mediator is refreshed after the field is stored, so it sees the new position; with no
     * mediator only the field changes.
     */
    public final void setPosition(int i) {
        this.position = i;
        DelegatedWidget updateMediator = this.updateMediator;
        if (updateMediator != null) {
            updateMediator.refresh();
        }
    }

    public final void onBind() {
    }

    public final void onRecycle() {
    }

    /**
     * Does nothing until setUpdateMediator has been called, or after onDetach.
     */
    public final void registerMediator() {
        DelegatedWidget updateMediator = this.updateMediator;
        if (updateMediator != null) {
            updateMediator.bindAdapter(this);
        }
    }

    protected abstract Informer getPresenter();

    public final void showInformer() {
        getPresenter().onInformerShown();
    }

    public abstract InformerType getInformerType();

    public final VIEW_MODEL getViewModel() {
        VIEW_MODEL view_model = this.viewModel;
        if (view_model != null) {
            return view_model;
        }
        throw new IllegalStateException("ViewModel accessed before initialization");
    }

    public final ADAPTER_DELEGATE getAdapterDelegate() {
        ADAPTER_DELEGATE adapter_delegate = this.adapterDelegate;
        if (adapter_delegate != null) {
            return adapter_delegate;
        }
        throw new IllegalStateException("AdapterDelegate accessed before initialization");
    }
}
