/*
 * Turns the interactor's currency-rate stream into load results for the widget. loadCurrencies
 * clears earlier state, publishes an empty LoadResult, then subscribes on the io scheduler and
 * delivers on the Android main thread. Each CurrencyRates is mapped through CurrencyRateFormatter
 * to a CurrenciesState, and errors become a LoadResult that carries the Throwable. openCurrency
 * forwards a non-blank link to the TextReceiver. Logging, stats, informer type and settings are
 * passed straight to LoadableWidget.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.currency.model;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.model.CurrencyRate;
import ru.pelraro.portal.model.CurrencyRates;
import ru.pelraro.portal.repository.SettingsRepository;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.FeedStats;
import ru.pelraro.portal.services.analytics2.InformerType;
import ru.pelraro.portal.interactor.currency.CurrencyInteractor;
import ru.pelraro.portal.ui.main.TextReceiver;
import ru.pelraro.portal.ui.main.widgets.LoadResult;
import ru.pelraro.portal.ui.main.widgets.delegated.WidgetPriority;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.adapter.LoadableWidget;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.presenter.LoadablePresenter;

public final class CurrencyPresenter
  extends LoadableWidget<CurrenciesState>
  implements CurrencyView {

  private final CurrencyInteractor currencyInteractor;
  private final TextReceiver newTabPageManager;
  private final CurrencyRateFormatter currencyRateFormatter;

  public CurrencyPresenter(LoadablePresenter<CurrenciesState> loadablePresenter,
                           CurrencyInteractor currencyInteractor, TextReceiver newTabPageManager,
                           CurrencyRateFormatter currencyRateFormatter,
                           EventLogger analyticsLogger,
                           FeedStats eventFactory,
                           InformerType informerType,
                           SettingsRepository tutorialRepository) {
    // Java requires the base constructor call first, so the null checks below run only after super
    // has already received these arguments.
    super(loadablePresenter, analyticsLogger, eventFactory, informerType, tutorialRepository);

    Intrinsics.checkParameterIsNotNull(loadablePresenter, "loadablePresenter");
    Intrinsics.checkParameterIsNotNull(currencyInteractor, "currencyInteractor");
    Intrinsics.checkParameterIsNotNull(newTabPageManager, "newTabPageManager");
    Intrinsics.checkParameterIsNotNull(currencyRateFormatter, "currencyRateFormatter");
    Intrinsics.checkParameterIsNotNull(analyticsLogger, "analyticsLogger");
    Intrinsics.checkParameterIsNotNull(eventFactory, "eventFactory");
    Intrinsics.checkParameterIsNotNull(informerType, "informerType");
    Intrinsics.checkParameterIsNotNull(tutorialRepository, "tutorialRepository");
    this.currencyInteractor = currencyInteractor;
    this.newTabPageManager = newTabPageManager;
    this.currencyRateFormatter = currencyRateFormatter;
  }

  @Override public void release() {
    clearState();
  }

  @Override public void loadCurrencies() {
    setPage(WidgetPriority.CURRENCY.getPriority());

    // Runs at the start of every load, because the widget calls this method on attach, on resume
    // and on retry.
    clearState();
    // An argument-free LoadResult is published before the stream emits anything.
    setLoadResult(new LoadResult<>());

    io.reactivex.disposables.Disposable disposable = currencyInteractor.observeCurrency()
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe((io.reactivex.functions.Consumer) (currencyRates) -> {
        // Runs for each emission, on the main thread because of observeOn.
        CurrenciesState currenciesState = toCurrenciesState((CurrencyRates) currencyRates);

        setLoadResult(new LoadResult<>(currenciesState));
      }, (io.reactivex.functions.Consumer) (throwable) -> setLoadResult(new LoadResult<>((Throwable) throwable)));

    addDisposable(disposable);
  }

  @Override public void openCurrency(CurrencyState currencyState) {
    Intrinsics.checkParameterIsNotNull(currencyState, "currencyState");
    // Progress is hidden on every click, even when the link is blank and nothing opens.
    super.hideProgress();

    // isBlank is true for an empty or whitespace-only string, so a url of "  " opens nothing; any
    // other url goes to the TextReceiver unchanged.
    if (!kotlin.text.StringsKt.isBlank((CharSequence) currencyState.getUrl())) {
      newTabPageManager.accept(
        currencyState.getUrl());
    }
  }

  private CurrenciesState toCurrenciesState(CurrencyRates info) {
    return new CurrenciesState(
      toCurrencyState(info.getUsd()),
      toCurrencyState(info.getEur()));
  }

  private CurrencyState toCurrencyState(CurrencyRate data) {
    String rate = currencyRateFormatter.format(data.getRate());
    String rateDiff = currencyRateFormatter.format(data.getRateDiff());
    // The sign comes only from isDiffIsMinus, not from the number: with rateDiff 0.5, the flag set
    // and a dot-decimal locale, this yields "−0.50" with the Unicode minus sign, otherwise
    // "+0.50".
    String rateDiffWithSign = String.format("%s%s", data.isDiffIsMinus() ? "−" : "+",
      rateDiff);
    return new CurrencyState(
      rate,
      rateDiffWithSign,
      data.getCurrency(),
      data.getUrl());
  }

}
