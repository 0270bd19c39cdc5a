/*
 * Builds the currency widget: it registers one CurrencyItem and its delegate adapter, resolves
 * four collaborators from Koin and assembles a CurrencyPresenter, which then handles all loading.
 * Lifecycle and UI callbacks flow into that presenter: attach, resume and retry each start a fresh
 * loadCurrencies, detach calls release, and a click on a currency goes to openCurrency. The
 * presenter also serves as the widget's Informer, since CurrencyView extends Informer.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.currency;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;

import ru.pelraro.portal.interactor.currency.CurrencyInteractor;
import ru.pelraro.portal.repository.SettingsRepository;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.FeedStats;
import ru.pelraro.portal.services.analytics2.InformerType;
import ru.pelraro.portal.ui.main.TextReceiver;
import ru.pelraro.portal.ui.main.widgets.delegated.currency.model.CurrenciesState;
import ru.pelraro.portal.ui.main.widgets.delegated.currency.model.CurrencyPresenter;
import ru.pelraro.portal.ui.main.widgets.delegated.currency.model.CurrencyRateFormatter;
import ru.pelraro.portal.ui.main.widgets.delegated.currency.model.CurrencyState;
import ru.pelraro.portal.ui.main.widgets.delegated.currency.model.CurrencyView;
import ru.pelraro.portal.ui.main.widgets.delegated.currency.view.CurrencyDelegateAdapter;
import ru.pelraro.portal.ui.main.widgets.delegated.currency.view.CurrencyDelegateView;
import ru.pelraro.portal.ui.main.widgets.delegated.currency.view.CurrencyViewHolder;
import ru.pelraro.portal.ui.main.widgets.delegated.currency.view.CurrencyItem;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.StatefulWidget;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.holder.ErrorViewHolder;
import ru.pelraro.portal.ui.main.widgets.delegated.loadable.LoadableView;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.presenter.LoadablePresenter;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.presenter.LoadablePresenterImpl;
import ru.pelraro.portal.view.delegates.Informer;

public final class CurrencyWidget extends StatefulWidget<CurrenciesState, CurrencyItem, CurrencyDelegateAdapter>
  implements org.koin.standalone.KoinComponent, ErrorViewHolder.ErrorClickListener,
  CurrencyDelegateView, CurrencyViewHolder.CurrencyClickListener {

  /**
   * Assigned once in the constructor; each callback below reaches it through getPresenter().
   */
  private final CurrencyView presenter;

  public CurrencyWidget(CurrencyInteractor dataSource, TextReceiver newTabPageManager) {
    addItemModel(new CurrencyItem());
    // The widget itself is passed in both argument positions, since it implements both
    // CurrencyDelegateView and CurrencyViewHolder.CurrencyClickListener.
    addDelegate(new CurrencyDelegateAdapter(this, this));

    // The loadable presenter is built around this widget cast to LoadableView, with null as its
    // second argument, and becomes the first argument of CurrencyPresenter below.
    LoadablePresenter<CurrenciesState> loadablePresenter = new LoadablePresenterImpl<>((LoadableView) this, null);

    // dependencies are resolved lazily through Koin
    org.koin.core.scope.Scope scope = null;
    // Each dependency gets an empty Koin parameter definition, an empty qualifier name and a null
    // scope, then is wrapped in a Lazy that asks the instance registry for that Kotlin class.
    kotlin.jvm.functions.Function0<org.koin.core.parameter.ParameterList> loggerParameters = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
    Lazy analyticsLogger = LazyKt.lazy(() -> getKoin().getInstanceRegistry()
        .resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(EventLogger.class), scope, loggerParameters)));
    kotlin.jvm.functions.Function0<org.koin.core.parameter.ParameterList> eventFactoryParameters = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
    Lazy eventFactory = LazyKt.lazy(() -> getKoin().getInstanceRegistry()
        .resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(FeedStats.class), scope, eventFactoryParameters)));
    kotlin.jvm.functions.Function0<org.koin.core.parameter.ParameterList> tutorialParameters = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
    Lazy tutorialRepository = LazyKt.lazy(() -> getKoin().getInstanceRegistry()
        .resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(SettingsRepository.class), scope, tutorialParameters)));
    kotlin.jvm.functions.Function0<org.koin.core.parameter.ParameterList> formatterParameters = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
    Lazy currencyRateFormatter = LazyKt.lazy(() -> getKoin().getInstanceRegistry()
        .resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(CurrencyRateFormatter.class), scope, formatterParameters)));

    // Calling getValue() on each Lazy runs its lookup here, so all four Koin instances are
    // resolved during construction; getInformerType() supplies CURRENCY.
    presenter = new CurrencyPresenter(loadablePresenter, dataSource, newTabPageManager,
        (CurrencyRateFormatter) currencyRateFormatter.getValue(), (EventLogger) analyticsLogger.getValue(),
        (FeedStats) eventFactory.getValue(), getInformerType(), (SettingsRepository) tutorialRepository.getValue());
  }

  protected CurrencyView getPresenter() {
    return presenter;
  }

  /**
   * A null state fails Kotlin's parameter check before the click is handed to openCurrency.
   */
  @Override public void onCurrencyClick(CurrencyState currencyState) {
    Intrinsics.checkParameterIsNotNull(currencyState, "currencyState");
    getPresenter().openCurrency(currencyState);
  }

  @Override public Informer getInformer() {
    return getPresenter();
  }

  /**
   * Uses Koin's default KoinComponent implementation, which the lookups in the constructor depend
   * on.
   */
  @Override public org.koin.core.KoinContext getKoin() {
    return org.koin.standalone.KoinComponent.DefaultImpls.getKoin(this);
  }

  @Override public InformerType getInformerType() {
    return InformerType.CURRENCY;
  }

  /**
   * Each attach starts a new load; the same call runs again on resume and on retry.
   */
  @Override public void onAttach() {
    super.onAttach();
    getPresenter().loadCurrencies();
  }

  @Override public void onDetach() {
    // Presenter state is cleared before the base class's detach logic runs.
    getPresenter().release();

    super.onDetach();
  }

  @Override public void onResume() {
    super.onResume();
    getPresenter().loadCurrencies();
  }

  /**
   * A retry simply repeats loadCurrencies, which calls clearState before subscribing again.
   */
  @Override public void onRetry() {
    getPresenter().loadCurrencies();
  }
}
