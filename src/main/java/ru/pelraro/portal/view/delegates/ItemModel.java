/*
 * Base for list items; DelegationAdapter's diff treats the same runtime class as the same item and
 * equals as the same content.
 */
package ru.pelraro.portal.view.delegates;

import kotlin.jvm.internal.Intrinsics;

public abstract class ItemModel {
    public boolean isSameType(ItemModel itemModel) {
        Intrinsics.checkParameterIsNotNull(itemModel, "other");
        return Intrinsics.areEqual(getClass(), itemModel.getClass());
    }

    /**
     * Without an equals override this matches only the same instance.
     */
    public final boolean isContentSame(ItemModel itemModel) {
        Intrinsics.checkParameterIsNotNull(itemModel, "other");
        return Intrinsics.areEqual((Object) this, (Object) itemModel);
    }
}
