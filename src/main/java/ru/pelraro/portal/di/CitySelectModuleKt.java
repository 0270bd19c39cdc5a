/*
 * Builds, once, a stored module block for the city selection screen that registers three
 * definitions. An ActionStats and a CitySelectState are both given the Scope kind and tagged
 * "city_select", while a CitySelectViewModel is given the Factory kind. Each definition carries a
 * creation lambda that is only stored here and not called. When invoked later, a lambda looks up
 * its dependencies by class through the receiver's f().a().a(...) chain and passes them to a
 * constructor. The view model's lambda looks up the ActionStats and CitySelectState classes
 * registered just above it.
 */
package ru.pelraro.portal.di;

import java.util.Collection;
import ru.pelraro.portal.R;
import ru.pelraro.portal.location.GeoLocationCityInteractor;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.ActionStats;
import ru.pelraro.portal.ui.cityselect.CitySelectState;
import ru.pelraro.portal.ui.cityselect.CitySelectViewModel;
import ru.pelraro.portal.ui.navigation.Navigator;
import ru.pelraro.portal.resources.ResourceProvider;

public final class CitySelectModuleKt {
   /**
    * Kept in a static final field, so the block is built once at class initialization and
    * getCityModule returns that same reference on every call.
    */
   private static final c.d.a.b_2<org.koin.b.b_2, org.koin.c.a.a_2> cityModule = org.koin.c.c.a_2.a(null, false, false, (c.d.a.b_2)(new c.d.a.b_2() {
      public Object a(Object module) {
         this.a((org.koin.c.a.a_2)module);
         return c.q.a;
      }

      public final void a(org.koin.c.a.a_2 $receiver) {
         // Fails fast on a null receiver before any definition is added.
         c.d.b.i.b($receiver, "$receiver");
         c.d.a.b_2 factory = (c.d.a.b_2)(new c.d.a.b_2<org.koin.b.c.a_2, ActionStats>() {
            public final ActionStats a(org.koin.b.c.a_2 it) {
               c.d.b.i.b(it, "it");
               // The screen name is read from the analytics string resource each time the lambda
               // runs, not when the module is built, so ResourceProvider only has to be resolvable
               // at creation time.
               String screenName = ((ResourceProvider)$receiver.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(ResourceProvider.class), null, org.koin.b.c.b_2.a()))).getString(R.string.analytics_city_select_screen);
               return new ActionStats(screenName);
            }
         });
         org.koin.c.b.b_2 kind = org.koin.c.b.b_2.Scope;
         org.koin.c.b.a_2 definition = new org.koin.c.b.a_2<>("", c.d.b.q.a(ActionStats.class), null, null, kind, false, false, null, factory, 140, null);
         ((Collection)$receiver.a()).add(definition);
         // Gives ActionStats the "city_select" tag, the same string later used for
         // CitySelectState, so both scoped definitions carry one tag.
         org.koin.b.f.a_2.a(definition, "city_select");
         kind = org.koin.c.b.b_2.Scope;
         factory = (c.d.a.b_2)(new c.d.a.b_2<org.koin.b.c.a_2, CitySelectState>() {
            public final CitySelectState a(org.koin.b.c.a_2 it) {
               c.d.b.i.b(it, "it");
               // The state takes no dependencies, so this lambda only checks its argument and
               // constructs it.
               CitySelectState state = new CitySelectState();
               return state;
            }
         });
         definition = new org.koin.c.b.a_2<>("", c.d.b.q.a(CitySelectState.class), null, null, kind, false, false, null, factory, 140, null);
         ((Collection)$receiver.a()).add(definition);
         org.koin.b.f.a_2.a(definition, "city_select");
         factory = (c.d.a.b_2)(new c.d.a.b_2<org.koin.b.c.a_2, CitySelectViewModel>() {
            public final CitySelectViewModel a(org.koin.b.c.a_2 it) {
               c.d.b.i.b(it, "it");
               Navigator navigator = (Navigator)$receiver.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(Navigator.class), null, org.koin.b.c.b_2.a()));
               EventLogger eventLogger = (EventLogger)$receiver.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(EventLogger.class), null, org.koin.b.c.b_2.a()));
               ActionStats stats = (ActionStats)$receiver.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(ActionStats.class), null, org.koin.b.c.b_2.a()));
               CitySelectState state = (CitySelectState)$receiver.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(CitySelectState.class), null, org.koin.b.c.b_2.a()));
               GeoLocationCityInteractor geoLocationCityInteractor = (GeoLocationCityInteractor)$receiver.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(GeoLocationCityInteractor.class), null, org.koin.b.c.b_2.a()));
               // The constructor takes the five resolved objects in this exact order.
               CitySelectViewModel viewModel = new CitySelectViewModel(navigator, eventLogger, stats, state, geoLocationCityInteractor);
               return viewModel;
            }
         });
         // Unlike the two definitions above, the view model uses the Factory kind directly and
         // receives no "city_select" tag.
         definition = new org.koin.c.b.a_2<>("", c.d.b.q.a(CitySelectViewModel.class), null, null, org.koin.c.b.b_2.Factory, false, false, null, factory, 140, null);
         ((Collection)$receiver.a()).add(definition);
      }
   }), 7, null);

   public static final c.d.a.b_2<org.koin.b.b_2, org.koin.c.a.a_2> getCityModule() {
      return cityModule;
   }
}
