/*
 * A widget that can be bound to a delegate adapter and refreshed.
 */
package ru.pelraro.portal.ui.main.widgets.delegated;

import ru.pelraro.portal.view.delegates.DelegateBinding;

public interface DelegatedWidget {

    void bindAdapter(DelegateBinding<?, ?> adapter);

    void refresh();

}
