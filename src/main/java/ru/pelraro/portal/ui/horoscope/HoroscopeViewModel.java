/*
 * A view model for the horoscope screen that holds four collaborators: the navigator, the
 * horoscope interactor and the two analytics loggers. The constructor stores each of them in a
 * final field, once. As an AndroidX ViewModel, it lives for as long as the scope that created it.
 */
package ru.pelraro.portal.ui.horoscope;

import androidx.lifecycle.ViewModel;

import ru.pelraro.portal.horoscope.HoroscopeInteractor;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.WidgetEvents;
import ru.pelraro.portal.ui.navigation.Navigator;

/**
 * The horoscope screen's view model (di/MiscModuleKt builds a new one for each request).
 */
public final class HoroscopeViewModel extends ViewModel {
    private final Navigator navigator;
    private final HoroscopeInteractor horoscopeInteractor;
    private final EventLogger eventLogger;
    private final WidgetEvents widgetEvents;

    public HoroscopeViewModel(Navigator navigator, HoroscopeInteractor horoscopeInteractor, EventLogger eventLogger,
                              WidgetEvents widgetEvents) {
        this.navigator = navigator;
        this.horoscopeInteractor = horoscopeInteractor;
        this.eventLogger = eventLogger;
        this.widgetEvents = widgetEvents;
    }
}
