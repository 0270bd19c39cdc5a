package ru.pelraro.portal.view.delegates;

import c.d.b.i;

public abstract class ItemModel {
    /**
     * DelegationAdapter's DiffUtil callback uses this as areItemsTheSame. It is not final, so a
     * model can narrow the identity.
     */
    public boolean isSameType(ItemModel itemModel) {
        i.b(itemModel, "other");
        return i.a(getClass(), itemModel.getClass());
    }

    /**
     * This is consulted as areContentsTheSame, only for pairs that passed isSameType.
     */
    public final boolean isContentSame(ItemModel itemModel) {
        i.b(itemModel, "other");
        return i.a((Object) this, (Object) itemModel);
    }
}
