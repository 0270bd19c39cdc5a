package ru.pelraro.portal.ui.main.widgets.delegated.currency.model;

import ru.pelraro.portal.view.delegates.Informer;

/**
 * Extends Informer so the widget can return its presenter as the informer.
 */
public interface CurrencyView extends Informer {

  /**
   * Clears the current state
   */
  void release();

  /**
   * Loads the currency rates and publishes the result
   */
  void loadCurrencies();

  /**
   * Opens the page of a clicked currency
   *
   * @param currencyState clicked currency
   */
  void openCurrency(CurrencyState currencyState);
}
