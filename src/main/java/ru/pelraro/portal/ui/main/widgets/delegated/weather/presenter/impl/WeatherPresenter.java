/*
 * Loads weather data for the informer and reports it to the LoadableWidget base as load results.
 * loadWeather first drops earlier subscriptions and publishes an empty result. It then subscribes
 * to the data source, turning each emitted record into a data result and a stream error into an
 * error result. The subscription is registered so that a later clear disposes it. showWeather
 * records the widget click through the base and passes the record's URL to the text receiver.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.weather.presenter.impl;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.model.WeatherData;
import ru.pelraro.portal.repository.SettingsRepository;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.FeedStats;
import ru.pelraro.portal.services.analytics2.InformerType;
import ru.pelraro.portal.ui.main.TextReceiver;
import ru.pelraro.portal.ui.main.widgets.LoadResult;
import ru.pelraro.portal.ui.main.widgets.delegated.WidgetPriority;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.adapter.LoadableWidget;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.presenter.LoadablePresenter;
import ru.pelraro.portal.ui.main.widgets.delegated.weather.presenter.WeatherView;
import ru.pelraro.portal.ui.main.widgets.delegated.weather.source.WeatherDataSource;

public final class WeatherPresenter extends LoadableWidget<WeatherData> implements WeatherView {
    private final WeatherDataSource dataSource;
    private final TextReceiver tabPageManager;

    public WeatherPresenter(LoadablePresenter<WeatherData> loadablePresenter, WeatherDataSource mWeatherWidgetDataSource, TextReceiver newTabPageManager, EventLogger analyticsLogger, FeedStats eventFactory, InformerType informerType, SettingsRepository tutorialRepository) {
        super(loadablePresenter, analyticsLogger, eventFactory, informerType, tutorialRepository);
        Intrinsics.checkParameterIsNotNull(loadablePresenter, "loadablePresenter");
        Intrinsics.checkParameterIsNotNull(mWeatherWidgetDataSource, "mWeatherWidgetDataSource");
        Intrinsics.checkParameterIsNotNull(newTabPageManager, "newTabPageManager");
        Intrinsics.checkParameterIsNotNull(analyticsLogger, "analyticsLogger");
        Intrinsics.checkParameterIsNotNull(eventFactory, "eventFactory");
        Intrinsics.checkParameterIsNotNull(informerType, "informerType");
        Intrinsics.checkParameterIsNotNull(tutorialRepository, "tutorialRepository");
        this.dataSource = mWeatherWidgetDataSource;
        this.tabPageManager = newTabPageManager;
    }

    @Override
    public void retry() {
        // Only disposes the current subscriptions; no new load is started here.
        clearDisposables();
    }

    @Override
    public void loadWeather() {
        setPriority(WidgetPriority.WEATHER.getPriority());
        // Clearing before subscribing stops an earlier stream from overwriting the results of the
        // new one.
        clearDisposables();
        // An empty result is published before any data arrives.
        setLoadResult(new LoadResult<WeatherData>());
        // Each emission replaces the current result. An error ends the stream with a single error
        // result.
        io.reactivex.disposables.Disposable disposable = this.dataSource.observeWeather().subscribe(new Consumer() {
            public final void accept(WeatherData weatherData) {
                WeatherPresenter weatherPresenter = WeatherPresenter.this;
                Intrinsics.checkExpressionValueIsNotNull(weatherData, "weatherData");
                weatherPresenter.setLoadResult(new LoadResult<>(weatherData));
            }

            @Override
            public void accept(Object value) {
                accept((WeatherData) value);
            }
        }, new Consumer() {
            public final void accept(Throwable th) {
                WeatherPresenter weatherPresenter = WeatherPresenter.this;
                Intrinsics.checkExpressionValueIsNotNull(th, "throwable");
                weatherPresenter.setLoadResult(new LoadResult<>(th));
            }

            @Override
            public void accept(Object value) {
                accept((Throwable) value);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "mWeatherWidgetDataSource\u2026able))\n                })");
        // Registered so that the next loadWeather or retry disposes this subscription.
        addDisposable(disposable);
    }

    @Override
    public void showWeather(WeatherData widgetData) {
        Intrinsics.checkParameterIsNotNull(widgetData, "widgetData");
        // The base click handling runs before the URL is handed on.
        super.onWidgetClick();
        this.tabPageManager.accept(widgetData.getUrl());
    }
}
