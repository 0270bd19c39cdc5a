package ru.pelraro.portal.di;

import ru.pelraro.portal.feed.FeedInteractor;
import ru.pelraro.portal.location.GeoLocationCityInteractor;
import ru.pelraro.portal.horoscope.HoroscopeInteractor;
import ru.pelraro.portal.interactors.widgets.WidgetsInteractor;
import ru.pelraro.portal.interactors.widgets.WidgetsInteractorImpl;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.WidgetEvents;
import ru.pelraro.portal.ui.navigation.Navigator;
import ru.pelraro.portal.ui.settings.SettingsViewModel;
import ru.pelraro.portal.resources.ResourceProvider;

final class SettingsDefinition extends c.d.b.j implements c.d.a.b_2 {
    public static final SettingsDefinition instance = new SettingsDefinition();

    SettingsDefinition() {
        super(1);
    }

    /**
     * Casts the receiver and delegates to defineSettings, so a receiver of any other type fails
     * with ClassCastException.
     */
    @Override
    public Object a(Object receiver) {
        defineSettings((org.koin.c.a.a_2) receiver);
        return c.q.a;
    }

    // Registers the settings-scoped widgets interactor and the settings view model factory.
    public final void defineSettings(org.koin.c.a.a_2 moduleDefinition) {
        c.d.b.i.b(moduleDefinition, "$receiver");
        // Lookups inside this factory run only when it is called, not while defineSettings runs.
        // The casts must follow the WidgetsInteractorImpl constructor order: geo-location city,
        // horoscope, feed.
        c.d.a.b_2 interactorFactory = new c.d.a.b_2<org.koin.b.c.a_2, WidgetsInteractorImpl>() {
            @Override
            public final WidgetsInteractorImpl a(org.koin.b.c.a_2 it) {
                c.d.b.i.b(it, "it");
                return new WidgetsInteractorImpl((GeoLocationCityInteractor) moduleDefinition.f().a().a(new org.koin.b.b.d_2("",
                        c.d.b.q.a(GeoLocationCityInteractor.class), null, org.koin.b.c.b_2.a())), (HoroscopeInteractor) moduleDefinition.f().a().a(new org.koin.b.b.d_2("",
                        c.d.b.q.a(HoroscopeInteractor.class), null, org.koin.b.c.b_2.a())), (FeedInteractor) moduleDefinition.f().a().a(new org.koin.b.b.d_2("",
                        c.d.b.q.a(FeedInteractor.class), null, org.koin.b.c.b_2.a())));
            }
        };
        org.koin.c.b.b_2 scopeKind = org.koin.c.b.b_2.Scope;
        // Keyed by the WidgetsInteractor interface rather than the implementation, which is the
        // class the view model factory below looks up. Its kind is Scope, unlike the view model's
        // Factory.
        org.koin.c.b.a_2 interactorDefinition = new org.koin.c.b.a_2("", c.d.b.q.a(WidgetsInteractor.class), null, null, scopeKind,
                false, false, null, interactorFactory, 140, null);
        moduleDefinition.a().add(interactorDefinition);
        // Only the interactor definition gets the "settings" name; the view model definition below
        // gets none.
        org.koin.b.f.a_2.a(interactorDefinition, "settings");
        c.d.a.b_2 viewModelFactory = new c.d.a.b_2<org.koin.b.c.a_2, SettingsViewModel>() {
            @Override
            public final SettingsViewModel a(org.koin.b.c.a_2 it) {
                c.d.b.i.b(it, "it");
                // Five lookups in constructor parameter order. The WidgetsInteractor lookup uses
                // the same class the scoped definition above is keyed by.
                return new SettingsViewModel((Navigator) moduleDefinition.f().a().a(new org.koin.b.b.d_2("",
                        c.d.b.q.a(Navigator.class), null, org.koin.b.c.b_2.a())), (WidgetsInteractor) moduleDefinition.f().a().a(new org.koin.b.b.d_2("",
                        c.d.b.q.a(WidgetsInteractor.class), null, org.koin.b.c.b_2.a())), (ResourceProvider) moduleDefinition.f().a().a(new org.koin.b.b.d_2("",
                        c.d.b.q.a(ResourceProvider.class), null, org.koin.b.c.b_2.a())), (EventLogger) moduleDefinition.f().a().a(new org.koin.b.b.d_2("",
                        c.d.b.q.a(EventLogger.class), null, org.koin.b.c.b_2.a())), (WidgetEvents) moduleDefinition.f().a().a(new org.koin.b.b.d_2("",
                        c.d.b.q.a(WidgetEvents.class), null, org.koin.b.c.b_2.a())));
            }
        };
        org.koin.c.b.a_2 viewModelDefinition = new org.koin.c.b.a_2("", c.d.b.q.a(SettingsViewModel.class), null, null, org.koin.c.b.b_2.Factory,
                false, false, null, viewModelFactory, 140, null);
        moduleDefinition.a().add(viewModelDefinition);
    }
}
