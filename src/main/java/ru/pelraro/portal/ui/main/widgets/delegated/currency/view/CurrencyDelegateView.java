/*
 * Marks a loadable view whose state type is CurrenciesState, adding no methods of its own.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.currency.view;

import ru.pelraro.portal.ui.main.widgets.delegated.loadable.LoadableView;

public interface CurrencyDelegateView extends LoadableView<ru.pelraro.portal.ui.main.widgets.delegated.currency.model.CurrenciesState> {
}
