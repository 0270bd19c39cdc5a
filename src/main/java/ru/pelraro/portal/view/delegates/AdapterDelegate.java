/*
 * Creates view holders for one item-model class and binds models into them; DelegationAdapter
 * registers it under the class getViewModelClass returns.
 */
package ru.pelraro.portal.view.delegates;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public abstract class AdapterDelegate<M extends ItemModel, H extends DelegateViewHolder<? extends M>> {

    public abstract H createViewHolder(ViewGroup parent);

    public abstract Class<? extends M> getViewModelClass();

    /**
     * The unchecked cast lets bind receive M even though H's bound is a wildcard.
     */
    public final void bindViewHolder(H holder, M viewModel) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        ((DelegateViewHolder<M>) holder).bind(viewModel);
    }
}
