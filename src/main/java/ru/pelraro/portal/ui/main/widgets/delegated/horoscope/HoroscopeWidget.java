/*
 * Builds a horoscope informer widget on the StatefulWidget base. The constructor installs a
 * HoroscopeViewModel and a HoroscopeInformerDelegate, resolves eight collaborators from Koin
 * through the provider lambdas, and hands them to a HoroscopePresenter kept in the presenter
 * field. Lifecycle calls drive that presenter: onResume and onRetry call loadPrediction, while
 * onPause and onDetach call its onDestroy. The onSuccess override stores a PredictionState as
 * widget data, and successes reported by the inner StateListener go to the presenter's onSuccess.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.horoscope;

import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

import ru.pelraro.portal.horoscope.HoroscopeInteractor;
import ru.pelraro.portal.repository.SettingsRepository;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.FeedStats;
import ru.pelraro.portal.ui.main.TextReceiver;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.StatefulWidget;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.holder.ErrorViewHolder;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.HoroscopeViewModel;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.PredictionState;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.view.HoroscopeInformerDelegate;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.view.HoroscopeViewHolder;
import ru.pelraro.portal.ui.navigation.Navigator;
import ru.pelraro.portal.util.Clock;
import ru.pelraro.portal.resources.ResourceProvider;

public final class HoroscopeWidget extends StatefulWidget<PredictionState, HoroscopeViewModel, HoroscopeInformerDelegate> implements org.koin.standalone.KoinComponent, ErrorViewHolder.ErrorClickListener, HoroscopeView.HoroscopeViewCallback {

    /**
     * Assigned once at the end of the constructor and read only through getHoroscopePresenter.
     */
    private final HoroscopeView presenter;

    protected HoroscopeView getHoroscopePresenter() {
        return this.presenter;
    }

    public HoroscopeWidget(TextReceiver newTabPageManager) {
        super();

        // The view model and delegate are set before the presenter exists. The delegate's
        // StateListener reaches the presenter only through getHoroscopePresenter, so it would see
        // null if invoked before the constructor's last statement runs.
        setViewModel(new HoroscopeViewModel());
        setAdapterDelegate(new HoroscopeInformerDelegate(new StateListener(), this));
        // All eight lookups share this name and a null scope, and each gets its own empty
        // parameter definition.
        String name = "";
        org.koin.core.scope.Scope qualifier = null;
        kotlin.jvm.functions.Function0 horoInteractorParams = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
        // Each Lazy is read with getValue in the final statement, so every dependency is resolved
        // during construction. An exception from a resolution propagates out of the constructor.
        final kotlin.Lazy horoInteractorLazy = LazyKt.lazy(new HoroInteractorProvider(this, name, qualifier, horoInteractorParams));
        KProperty horoInteractorProperty = propertyRefs[0];

        kotlin.jvm.functions.Function0 analyticsLoggerParams = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
        final kotlin.Lazy analyticsLoggerLazy = LazyKt.lazy(new AnalyticsLoggerProvider(this, name, qualifier, analyticsLoggerParams));

        KProperty analyticsLoggerProperty = propertyRefs[1];

        kotlin.jvm.functions.Function0 feedStatsParams = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
        // NtpEventFactoryProvider resolves FeedStats; the result is passed as the presenter's
        // FeedStats argument.
        final kotlin.Lazy feedStatsLazy = LazyKt.lazy(new NtpEventFactoryProvider(this, name, qualifier, feedStatsParams));

        KProperty ntpEventFactoryProperty = propertyRefs[2];

        kotlin.jvm.functions.Function0 navigatorParams = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
        final kotlin.Lazy navigatorLazy = LazyKt.lazy(new NavigatorProvider(this, name, qualifier, navigatorParams));

        KProperty navigatorProperty = propertyRefs[3];

        kotlin.jvm.functions.Function0 settingsRepositoryParams = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
        // TutorialRepositoryProvider resolves SettingsRepository, which the presenter receives as
        // its last argument.
        final kotlin.Lazy settingsRepositoryLazy = LazyKt.lazy(new TutorialRepositoryProvider(this, name, qualifier, settingsRepositoryParams));

        KProperty tutorialRepositoryProperty = propertyRefs[4];

        kotlin.jvm.functions.Function0 resourceManagerParams = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
        final kotlin.Lazy resourceManagerLazy = LazyKt.lazy(new ResourceManagerProvider(this, name, qualifier, resourceManagerParams));

        KProperty resourceManagerProperty = propertyRefs[5];

        kotlin.jvm.functions.Function0 timeProviderParams = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
        // TimeProviderProvider resolves the Clock.
        final kotlin.Lazy timeProviderLazy = LazyKt.lazy(new TimeProviderProvider(this, name, qualifier, timeProviderParams));

        KProperty timeProviderProperty = propertyRefs[6];

        kotlin.jvm.functions.Function0 dayAndMonthFormatterParams = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
        final kotlin.Lazy dayAndMonthFormatterLazy = LazyKt.lazy(new DayAndMonthFormatterProvider(this, name, qualifier, dayAndMonthFormatterParams));

        KProperty dayAndMonthFormatterProperty = propertyRefs[7];

        // Java evaluates arguments left to right, so the lookups run as interactor, logger,
        // FeedStats, navigator, resources, formatter, clock, settings. Each cast throws
        // ClassCastException if the registry returns another type. getInformerType returns a
        // constant and reads no field.
        this.presenter = new HoroscopePresenter(this, ((HoroscopeInteractor) horoInteractorLazy.getValue()), newTabPageManager, ((EventLogger) analyticsLoggerLazy.getValue()), ((FeedStats) feedStatsLazy.getValue()), getInformerType(), ((Navigator) navigatorLazy.getValue()), ((ResourceProvider) resourceManagerLazy.getValue()), ((HoroscopeDateFormatter) dayAndMonthFormatterLazy.getValue()), ((Clock) timeProviderLazy.getValue()), ((SettingsRepository) settingsRepositoryLazy.getValue()));
    }

    @Override
    public void onSuccess(PredictionState data) {
        // Hands the loaded state to the base class as the widget's data.
        setWidgetData(data);
    }

    @Override
    public ru.pelraro.portal.view.delegates.Informer getPresenter() {
        // Throws ClassCastException if the presenter does not implement Informer.
        return (ru.pelraro.portal.view.delegates.Informer) getHoroscopePresenter();
    }

    @Override
    public ru.pelraro.portal.services.analytics2.InformerType getInformerType() {
        // Fixed to HORO; the constructor passes this value to the presenter.
        return ru.pelraro.portal.services.analytics2.InformerType.HORO;
    }

    @Override
    public void onDetach() {
        // The base class is notified first, then the presenter's onDestroy runs; onPause makes the
        // same presenter call.
        super.onDetach();
        getHoroscopePresenter().onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume requests a fresh prediction after the base class has resumed; onPause undoes
        // it through onDestroy.
        getHoroscopePresenter().loadPrediction();
    }

    @Override
    public void onRetry() {
        // Retry from the error view repeats the load that onResume starts, without any base-class
        // call.
        getHoroscopePresenter().loadPrediction();
    }

    @Override
    public org.koin.core.KoinContext getKoin() {
        // Delegates to the KoinComponent default; the provider lambdas call this on each invoke to
        // reach the registry.
        return org.koin.standalone.KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        getHoroscopePresenter().onDestroy();
    }

    /**
     * Forwards view-holder successes to the presenter. As an inner class, it reads the presenter
     * at call time through the outer instance.
     */
    private final class StateListener implements HoroscopeViewHolder.ClickListener {

        public StateListener() {}

        @Override
        public void onSuccess(PredictionState state) {
            HoroscopeWidget.this.getHoroscopePresenter().onSuccess(state);
        }
    }

    // Property metadata of the dependencies injected in the constructor, in resolution order.
    static final KProperty[] propertyRefs = new KProperty[]{(KProperty) Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(HoroscopeWidget.class), "horoInteractor", "<v#0>")), (KProperty) Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(HoroscopeWidget.class), "analyticsLogger", "<v#1>")), (KProperty) Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(HoroscopeWidget.class), "ntpEventFactory", "<v#2>")), (KProperty) Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(HoroscopeWidget.class), "navigator", "<v#3>")), (KProperty) Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(HoroscopeWidget.class), "tutorialRepository", "<v#4>")), (KProperty) Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(HoroscopeWidget.class), "resourceManager", "<v#5>")), (KProperty) Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(HoroscopeWidget.class), "timeProvider", "<v#6>")), (KProperty) Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(HoroscopeWidget.class), "dayAndMonthFormatter", "<v#7>"))};
}
