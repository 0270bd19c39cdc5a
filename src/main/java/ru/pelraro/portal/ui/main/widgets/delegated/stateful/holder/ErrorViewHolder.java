/*
 * Holds the error row of a loadable widget: it looks up the message text and the retry button
 * once, at construction, and forwards each retry click to the ErrorClickListener it was given.
 * Binding ignores the model's content and only tints the retry button's icons white.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.stateful.holder;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.R;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.adapter.StatefulViewModel;
import ru.pelraro.portal.view.delegates.DelegateViewHolder;

public final class ErrorViewHolder<VIEW_MODEL extends StatefulViewModel<?>> extends DelegateViewHolder<VIEW_MODEL> {
    private final ErrorClickListener clickListener;
    private final TextView errorText;
    private final TextView retryButton;

    /**
     * Implemented by whatever restarts the load; it is called from the button's click handler on
     * the main thread.
     */
    public interface ErrorClickListener {
        void onRetry();
    }

    public ErrorViewHolder(View itemView, ErrorClickListener clickListener) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        this.clickListener = clickListener;
        View findViewById = itemView.findViewById(R.id.widget_error_text);
        // The null check throws if the inflated layout lacks this id, so the error layout and
        // these ids must change together.
        Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "itemView.findViewById(R.id.widget_error_text)");
        this.errorText = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.widget_error_retry);
        Intrinsics.checkExpressionValueIsNotNull((Object) findViewById2, "itemView.findViewById(R.id.widget_error_retry)");
        TextView textView = (TextView) findViewById2;
        this.retryButton = textView;
        textView.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ErrorViewHolder.this.clickListener.onRetry();
            }
        });
    }

    @Override
    public void bind(VIEW_MODEL viewModel) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        // The relative array holds the start, top, end and bottom drawables; empty slots are null
        // and skipped, and SRC_IN keeps each icon's shape while filling it with the colour.
        Drawable[] compoundDrawablesRelative = this.retryButton.getCompoundDrawablesRelative();
        for (Drawable drawable : compoundDrawablesRelative) {
            if (drawable != null) {
                View view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull((Object) view, "itemView");
                drawable.setColorFilter(ContextCompat.getColor(view.getContext(), R.color.white), PorterDuff.Mode.SRC_IN);
            }
        }
    }
}
