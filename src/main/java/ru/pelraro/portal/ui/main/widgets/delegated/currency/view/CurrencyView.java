/*
 * Custom layout that shows one currency as three text fields: name, rate and rate difference. The
 * constructor inflates currency_one_item into itself and caches its three TextViews. setValue then
 * copies the matching strings from a CurrencyState into them, so it depends on that lookup having
 * run.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.currency.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import ru.pelraro.portal.R;
import ru.pelraro.portal.ui.main.widgets.delegated.currency.model.CurrencyState;

public final class CurrencyView extends RelativeLayout {
    private TextView titleTextView;
    private TextView rateTextView;
    private TextView diffTextView;

    /**
     * Two-argument constructor, the form the framework calls when the view is declared in an XML
     * layout; attrs must not be null.
     */
    public CurrencyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        initViews();
    }

    private final void initViews() {
        // Inflating with this as root attaches the child views directly, so the findViewById calls
        // below search the inflated item.
        inflate(getContext(), R.layout.currency_one_item, this);
        View findViewById = findViewById(R.id.currency_name);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.currency_name)");
        this.titleTextView = (TextView) findViewById;
        findViewById = findViewById(R.id.currency_rate);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.currency_rate)");
        this.rateTextView = (TextView) findViewById;
        findViewById = findViewById(R.id.currency_diff);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.currency_diff)");
        this.diffTextView = (TextView) findViewById;
    }

    public final void setValue(@NotNull CurrencyState currencyState) {
        Intrinsics.checkParameterIsNotNull(currencyState, "currencyState");
        TextView textView = this.titleTextView;
        // The fields are set only in initViews; reaching this branch throws an
        // uninitialized-property exception rather than a NullPointerException.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currencyTitleTextView");
        }
        textView.setText(currencyState.getCurrency());
        textView = this.rateTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currencyRateTextView");
        }
        textView.setText(currencyState.getRate());
        textView = this.diffTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currencyDiffTextView");
        }
        textView.setText(currencyState.getRateDiff());
    }
}
