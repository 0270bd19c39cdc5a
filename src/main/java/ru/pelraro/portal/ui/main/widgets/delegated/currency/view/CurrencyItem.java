/*
 * List item carrying CurrenciesState via StatefulViewModel; the currency adapter and holder bind
 * on this type.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.currency.view;

import ru.pelraro.portal.ui.main.widgets.delegated.currency.model.CurrenciesState;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.adapter.StatefulViewModel;

public final class CurrencyItem extends StatefulViewModel<CurrenciesState> {
}
