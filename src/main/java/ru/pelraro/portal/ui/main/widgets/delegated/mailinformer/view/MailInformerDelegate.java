/*
 * Supplies the mail informer's content to the loadable adapter. It names MailInformerItemDelegate
 * as the item class it handles, inflates the mail_informer layout for the content area and builds
 * a MailInformerViewHolder around that view. The error click listener goes to the parent, while
 * the content click listener stays here and is handed to each holder it creates.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.mailinformer.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.R;
import ru.pelraro.portal.ui.main.widgets.delegated.mailinformer.model.MailInformerItemDelegate;
import ru.pelraro.portal.ui.main.widgets.delegated.mailinformer.model.MailInformerViewModel;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.adapter.LoadableAdapterDelegate;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.holder.ErrorViewHolder;
import ru.pelraro.portal.view.delegates.DelegateViewHolder;

public final class MailInformerDelegate extends LoadableAdapterDelegate<MailInformerViewModel, MailInformerItemDelegate> {
    
    /**
     * Every holder this delegate creates gets this same listener, so all mail informer cards
     * report to it.
     */
    private final MailInformerViewHolder.ClickListener clickListener;

    public MailInformerDelegate(ErrorViewHolder.ErrorClickListener errorClickListener, MailInformerViewHolder.ClickListener clickListener) {
        super(errorClickListener);
        Intrinsics.checkParameterIsNotNull(errorClickListener, "errorClickListener");
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        this.clickListener = clickListener;
    }

    @Override
    public Class<MailInformerItemDelegate> getViewModelClass() {
        return MailInformerItemDelegate.class;
    }

    @Override
    public View createContentView(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflating against the parent with attachToRoot false gives the view the parent's layout
        // params without adding it to the parent; the caller does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mail_informer, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026_informer, parent, false)");
        return view;
    }

    @Override
    public DelegateViewHolder<MailInformerItemDelegate> createContentPresenter(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new MailInformerViewHolder(view, clickListener);
    }

}
