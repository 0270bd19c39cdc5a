/*
 * Weather informer widget for the feed that builds its own adapter and presenter and forwards
 * lifecycle and click events to the presenter. The constructor installs a fresh
 * WeatherWidgetViewModel and resolves tile animation flags, an event logger, feed stats and a
 * settings repository from Koin. It builds a WeatherViewAdapter that reports informer and error
 * clicks back to this widget, then creates a WeatherPresenter over a LoadablePresenterImpl bound
 * to this widget as its LoadableView. After construction, resume and retry load weather, pause and
 * detach call the presenter's retry, and an informer tap shows the weather for the bound data.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.weather;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;

import ru.pelraro.portal.data.flags.TileAnimationFlags;
import ru.pelraro.portal.model.WeatherData;
import ru.pelraro.portal.repository.SettingsRepository;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.FeedStats;
import ru.pelraro.portal.services.analytics2.InformerType;
import ru.pelraro.portal.ui.main.TextReceiver;
import ru.pelraro.portal.ui.main.widgets.delegated.weather.source.WeatherDataSource;
import ru.pelraro.portal.ui.main.widgets.delegated.weather.presenter.WeatherView;
import ru.pelraro.portal.ui.main.widgets.delegated.weather.presenter.impl.WeatherPresenter;
import ru.pelraro.portal.ui.main.widgets.delegated.weather.adapter.WeatherClickListener;
import ru.pelraro.portal.ui.main.widgets.delegated.weather.adapter.WeatherInformerViewHolder;
import ru.pelraro.portal.ui.main.widgets.delegated.weather.adapter.WeatherViewAdapter;
import ru.pelraro.portal.ui.main.widgets.delegated.weather.adapter.WeatherWidgetViewModel;
import ru.pelraro.portal.ui.main.widgets.delegated.loadable.LoadableView;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.StatefulWidget;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.holder.ErrorViewHolder;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.presenter.LoadablePresenter;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.presenter.LoadablePresenterImpl;
import ru.pelraro.portal.view.delegates.AdapterDelegate;
import ru.pelraro.portal.view.delegates.Informer;

public final class WeatherWidget extends StatefulWidget<WeatherData, WeatherWidgetViewModel, WeatherViewAdapter> implements org.koin.standalone.KoinComponent, ErrorViewHolder.ErrorClickListener, WeatherClickListener, WeatherInformerViewHolder.InformerClickCallback {
    /**
     * Kotlin property references, indexed 0 to 3, that the constructor reads next to each Koin
     * lookup.
     */
    static final KProperty[] delegatedProperties = {
        Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(WeatherWidget.class), "splashConfigRepository", "<v#0>")),
        Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(WeatherWidget.class), "analyticsLogger", "<v#1>")),
        Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(WeatherWidget.class), "ntpEventFactory", "<v#2>")),
        Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(WeatherWidget.class), "tutorialRepository", "<v#3>"))
    };
    
    /**
     * Set once, as the constructor's last step; every lifecycle and click method below goes
     * through it.
     */
    private WeatherView presenter;

    public WeatherWidget(WeatherDataSource dataSource, TextReceiver newTabPageManager) {
        super();
        Intrinsics.checkParameterIsNotNull(dataSource, "dataSource");
        Intrinsics.checkParameterIsNotNull(newTabPageManager, "newTabPageManager");
        // The view model is installed before the adapter and presenter exist, so the widget has a
        // model before either is built.
        setViewModel(new WeatherWidgetViewModel());
        WeatherInformerViewHolder.InformerClickCallback clickCallback = (WeatherInformerViewHolder.InformerClickCallback) this;
        // Dependencies are resolved lazily from Koin
        final org.koin.core.scope.Scope qualifier = null;
        final kotlin.jvm.functions.Function0<org.koin.core.parameter.ParameterList> flagsScope = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
        // Each Lazy wraps a Koin registry lookup by class, with an empty name and a null scope.
        // Because getValue is called inside this constructor, every dependency is resolved during
        // construction rather than on first use.
        Lazy flagsLazy = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return getKoin().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(TileAnimationFlags.class), qualifier, flagsScope));
            }
        });
        KProperty splashConfigProperty = delegatedProperties[0];
        ErrorViewHolder.ErrorClickListener errorListener = (ErrorViewHolder.ErrorClickListener) this;
        // The flags must be resolved before the presenter is built, because the adapter takes them
        // as a constructor argument.
        TileAnimationFlags flags = (TileAnimationFlags) flagsLazy.getValue();
        setAdapterDelegate(new WeatherViewAdapter(clickCallback, errorListener, flags));
        // The widget itself is passed as the LoadableView, so the loadable presenter reports back
        // to this widget; the second argument is null.
        LoadablePresenterImpl loadablePresenterImpl = new LoadablePresenterImpl((LoadableView) this, null);
        final kotlin.jvm.functions.Function0<org.koin.core.parameter.ParameterList> loggerScope = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
        Lazy loggerLazy = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return getKoin().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(EventLogger.class), qualifier, loggerScope));
            }
        });
        KProperty analyticsLoggerProperty = delegatedProperties[1];
        final kotlin.jvm.functions.Function0<org.koin.core.parameter.ParameterList> statsScope = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
        Lazy statsLazy = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return getKoin().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(FeedStats.class), qualifier, statsScope));
            }
        });
        KProperty ntpEventFactoryProperty = delegatedProperties[2];
        // getInformerType returns WEATHER, so the presenter receives that type.
        InformerType informerType = getInformerType();
        final kotlin.jvm.functions.Function0<org.koin.core.parameter.ParameterList> settingsScope = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
        Lazy settingsLazy = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return getKoin().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(SettingsRepository.class), qualifier, settingsScope));
            }
        });
        KProperty tutorialRepositoryProperty = delegatedProperties[3];
        LoadablePresenter loadablePresenter = (LoadablePresenter) loadablePresenterImpl;
        EventLogger eventLogger = (EventLogger) loggerLazy.getValue();
        FeedStats feedStats = (FeedStats) statsLazy.getValue();
        SettingsRepository settingsRepository = (SettingsRepository) settingsLazy.getValue();
        // The presenter gets the loadable presenter, the data source, the text receiver passed in
        // as newTabPageManager, and the three resolved services.
        presenter = (WeatherView) new WeatherPresenter(loadablePresenter, dataSource, newTabPageManager, eventLogger, feedStats, informerType, settingsRepository);
    }

    @Override
    public void onInformerClick(WeatherWidgetViewModel viewModel) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        WeatherData weatherData = viewModel.getData();
        // A model with no data yet is ignored, so a tap before weather has loaded does nothing.
        if (weatherData != null) {
            presenter.showWeather(weatherData);
        }
    }

    @Override
    protected Informer getPresenter() {
        // Exposes the weather presenter to the parent under the Informer type.
        return (Informer) presenter;
    }

    @Override
    public InformerType getInformerType() {
        return InformerType.WEATHER;
    }

    @Override
    public void onDetach() {
        // The presenter's retry runs before the parent's detach.
        presenter.retry();
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the parent's resume, so weather is requested every time the widget resumes.
        presenter.loadWeather();
    }

    @Override
    public void onRetry() {
        // A retry repeats the same load as a resume, without calling into the parent.
        presenter.loadWeather();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Here the parent's pause runs first and the presenter's retry second, the reverse of the
        // order in onDetach.
        presenter.retry();
    }

    @Override
    public org.koin.core.KoinContext getKoin() {
        // Uses Koin's default component implementation; the lazy lookups in the constructor call
        // this to reach the instance registry.
        return org.koin.standalone.KoinComponent.DefaultImpls.getKoin(this);
    }

}
