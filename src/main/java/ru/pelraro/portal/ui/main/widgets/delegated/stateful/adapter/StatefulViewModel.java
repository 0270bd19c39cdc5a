/*
 * Adds to LoadableViewModel only a final alias for the content comparison; the stateful holders
 * bound their model type on this class.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.stateful.adapter;

import ru.pelraro.portal.view.delegates.ItemModel;

import ru.pelraro.portal.ui.main.widgets.delegated.loadable.LoadableViewModel;

public class StatefulViewModel<WIDGET_DATA> extends LoadableViewModel<WIDGET_DATA> {

    /**
     * Whether the other model holds equal content (ItemModel.isContentSame).
     */
    public final boolean isSameContent(ItemModel other) {
        return isContentSame(other);
    }
}
