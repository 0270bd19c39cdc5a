package ru.pelraro.portal.di;

import java.util.Collection;
import ru.pelraro.portal.horoscope.HoroscopeInteractor;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.WidgetEvents;
import ru.pelraro.portal.ui.horoscope.HoroscopeViewModel;
import ru.pelraro.portal.ui.navigation.Navigator;

/**
 * Builds the module for screens that need only a single definition, currently the horoscope view
 * model.
 */
public final class MiscModuleKt {
   private static final c.d.a.b_2<org.koin.b.b_2, org.koin.c.a.a_2> miscModule = org.koin.c.c.a_2.a(null, false, false, (c.d.a.b_2)(new c.d.a.b_2() {
      public Object a(Object module) {
         this.a((org.koin.c.a.a_2)module);
         return c.q.a;
      }

      public final void a(org.koin.c.a.a_2 $receiver) {
         c.d.b.i.b($receiver, "$receiver");
         // All four dependencies come from other modules and are resolved only when the view model
         // is requested.
         c.d.a.b_2 factory = (c.d.a.b_2)(new c.d.a.b_2<org.koin.b.c.a_2, HoroscopeViewModel>() {
            public final HoroscopeViewModel a(org.koin.b.c.a_2 it) {
               c.d.b.i.b(it, "it");
               Navigator navigator = (Navigator)$receiver.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(Navigator.class), null, org.koin.b.c.b_2.a()));
               HoroscopeInteractor horoscopeInteractor = (HoroscopeInteractor)$receiver.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(HoroscopeInteractor.class), null, org.koin.b.c.b_2.a()));
               EventLogger eventLogger = (EventLogger)$receiver.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(EventLogger.class), null, org.koin.b.c.b_2.a()));
               WidgetEvents widgetEvents = (WidgetEvents)$receiver.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(WidgetEvents.class), null, org.koin.b.c.b_2.a()));
               HoroscopeViewModel viewModel = new HoroscopeViewModel(navigator, horoscopeInteractor, eventLogger, widgetEvents);
               return viewModel;
            }
         });
         // Factory kind with no scope tag, so each lookup builds a new HoroscopeViewModel.
         org.koin.c.b.b_2 kind = org.koin.c.b.b_2.Factory;
         org.koin.c.b.a_2 definition = new org.koin.c.b.a_2<>("", c.d.b.q.a(HoroscopeViewModel.class), null, null, kind, false, false, null, factory, 140, null);
         ((Collection)$receiver.a()).add(definition);
      }
   }), 7, null);

   public static final c.d.a.b_2<org.koin.b.b_2, org.koin.c.a.a_2> getMiscModule() {
      return miscModule;
   }
}
