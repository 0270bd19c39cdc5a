/*
 * Binds one CurrenciesState to a row holding two CurrencyViews, the first showing the USD rate and
 * the second the EUR rate. bind stores the latest CurrencyItem, and the click handlers read that
 * stored item at click time, so a recycled holder reports the currency of whatever item was bound
 * last. A click reaches CurrencyClickListener with the matching CurrencyState only when an item is
 * bound and its widget data is present.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.currency.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import ru.pelraro.portal.R;
import ru.pelraro.portal.ui.main.widgets.delegated.currency.model.CurrenciesState;
import ru.pelraro.portal.ui.main.widgets.delegated.currency.model.CurrencyState;
import ru.pelraro.portal.view.delegates.DelegateViewHolder;

public final class CurrencyViewHolder extends DelegateViewHolder<CurrencyItem> {
    private final CurrencyView firstCurrencyView;
    private final CurrencyView secondCurrencyView;
    /**
     * Null until the first bind; the click handlers treat null as nothing to report.
     */
    private CurrencyItem viewModel;

    public CurrencyViewHolder(@NotNull final View view, @NotNull final CurrencyClickListener clickListener) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        View findViewById = this.itemView.findViewById(R.id.first_currency);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.first_currency)");
        this.firstCurrencyView = (CurrencyView) findViewById;
        findViewById = this.itemView.findViewById(R.id.second_currency);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.second_currency)");
        this.secondCurrencyView = (CurrencyView) findViewById;
        this.firstCurrencyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CurrencyItem item;
                CurrenciesState currencies;
                // Read on each click rather than captured at construction, so rebinding changes
                // what this click reports.
                item = CurrencyViewHolder.this.viewModel;
                if (item != null) {
                    currencies = item.getWidgetData();
                    if (currencies != null) {
                        clickListener.onCurrencyClick(currencies.getUsd());
                    }
                }
            }
        });
        this.secondCurrencyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CurrencyItem item;
                CurrenciesState currencies;
                item = CurrencyViewHolder.this.viewModel;
                if (item != null) {
                    currencies = item.getWidgetData();
                    if (currencies != null) {
                        clickListener.onCurrencyClick(currencies.getEur());
                    }
                }
            }
        });
    }

    @Override
    public void bind(@NotNull CurrencyItem viewModel) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        // Stored before the data check, so clicks follow this item even when it carries no widget
        // data, and are then ignored.
        this.viewModel = viewModel;
        CurrenciesState currencies = viewModel.getWidgetData();
        // With no widget data the two views are left unchanged and keep whatever text they showed
        // before.
        if (currencies != null) {
            this.firstCurrencyView.setValue(currencies.getUsd());
            this.secondCurrencyView.setValue(currencies.getEur());
        }
    }

    public interface CurrencyClickListener {
        void onCurrencyClick(@NotNull CurrencyState currencyState);
    }
}
