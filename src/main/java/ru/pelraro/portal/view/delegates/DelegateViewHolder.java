/*
 * Base view holder for delegate-driven lists; AdapterDelegate.createViewHolder builds it and
 * AdapterDelegate.bindViewHolder pushes each model through bind.
 */
package ru.pelraro.portal.view.delegates;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class DelegateViewHolder<T extends ItemModel> extends RecyclerView.ViewHolder {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public DelegateViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
    }

    /**
     * Called again on every rebind, since RecyclerView reuses holders across positions.
     */
    public abstract void bind(T t);
}
