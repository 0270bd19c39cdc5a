/*
 * Plugs the currency informer into the loadable delegate list. The base class takes the error
 * click listener, while this subclass inflates the currency_informer layout as content, declares
 * CurrencyItem as the item type it serves, and builds a CurrencyViewHolder for each content view.
 * The currency click listener is held only to hand it to each new holder.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.currency.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import ru.pelraro.portal.R;
import ru.pelraro.portal.ui.main.widgets.delegated.currency.model.CurrenciesState;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.adapter.LoadableAdapterDelegate;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.holder.ErrorViewHolder;
import ru.pelraro.portal.view.delegates.DelegateViewHolder;

public final class CurrencyDelegateAdapter extends LoadableAdapterDelegate<CurrenciesState, CurrencyItem> {
    /**
     * Shared by every CurrencyViewHolder this adapter creates.
     */
    private final CurrencyViewHolder.CurrencyClickListener clickListener;

    public CurrencyDelegateAdapter(@NotNull CurrencyViewHolder.CurrencyClickListener clickListener, @NotNull ErrorViewHolder.ErrorClickListener errorClickListener) {
        super(errorClickListener);
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        Intrinsics.checkParameterIsNotNull(errorClickListener, "errorClickListener");
        this.clickListener = clickListener;
    }

    @Override
    @NotNull
    public View createContentView(@NotNull ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing parent with attachToRoot false lets the inflater use the parent's layout params
        // while leaving attachment to the list.
        View view = inflater.inflate(R.layout.currency_informer, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026_informer, parent, false)");
        return view;
    }

    @Override
    @NotNull
    public Class<CurrencyItem> getViewModelClass() {
        return CurrencyItem.class;
    }

    @Override
    @NotNull
    public DelegateViewHolder<CurrencyItem> createContentPresenter(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Each holder receives the same listener, so clicks from any row reach one handler.
        return new CurrencyViewHolder(view, this.clickListener);
    }
}
