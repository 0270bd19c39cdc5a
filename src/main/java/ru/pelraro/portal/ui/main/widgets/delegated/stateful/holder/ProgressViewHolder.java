/*
 * Holds the loading row of a loadable widget: it finds the progress bar once and, on each bind,
 * tints its spinner white, whatever the bound model contains.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.stateful.holder;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.R;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.adapter.StatefulViewModel;
import ru.pelraro.portal.view.delegates.DelegateViewHolder;

public final class ProgressViewHolder<VIEW_MODEL extends StatefulViewModel<?>> extends DelegateViewHolder<VIEW_MODEL> {
    private final ProgressBar progressBar;

    public ProgressViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        View findViewById = itemView.findViewById(R.id.progress);
        Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "itemView.findViewById(R.id.progress)");
        this.progressBar = (ProgressBar) findViewById;
    }

    @Override
    public void bind(VIEW_MODEL viewModel) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        // The tint is applied on every bind rather than once in the constructor, so it is set
        // again each time the holder is reused; SRC_IN keeps the spinner's shape and fills it with
        // white.
        this.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this.progressBar.getContext(), R.color.white), PorterDuff.Mode.SRC_IN);
    }
}
