/*
 * Adapts MailInformerViewModel to the stateful adapter's item model so MailInformerDelegate can
 * bind it; the type check goes through the parent's content comparison.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.mailinformer.model;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.ui.main.widgets.delegated.stateful.adapter.StatefulViewModel;
import ru.pelraro.portal.view.delegates.ItemModel;

public final class MailInformerItemDelegate extends StatefulViewModel<MailInformerViewModel> {
    
    @Override
    public boolean isSameType(ItemModel other) {
        Intrinsics.checkParameterIsNotNull(other, "other");
        return super.isSameContent(other);
    }
    
}
