/*
 * Declares a Koin module with one Factory-kind definition for HoroscopeViewModel and no scope
 * assigned. When Koin invokes the stored lambda, it resolves Navigator, HoroscopeInteractor,
 * EventLogger and WidgetEvents from the context's instance registry by class, each with an empty
 * parameter definition. It then passes them to the view model constructor in that order. None of
 * those four types is defined in this module, so each must come from another module loaded into
 * the same context.
 */
package ru.pelraro.portal.di;

import java.util.Collection;
import ru.pelraro.portal.horoscope.HoroscopeInteractor;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.WidgetEvents;
import ru.pelraro.portal.ui.horoscope.HoroscopeViewModel;
import ru.pelraro.portal.ui.navigation.Navigator;

public final class MiscModuleKt {
   /**
    * Built once at class initialization and kept in a static final field, so getMiscModule returns
    * the same function object on every call.
    */
   private static final kotlin.jvm.functions.Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> miscModule = org.koin.dsl.module.ModuleKt.module("", false, false, (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1() {
      public Object invoke(Object module) {
         // Casts the untyped argument to ModuleDefinition and forwards it to the typed a method;
         // the Unit result satisfies Function1.
         this.a((org.koin.dsl.context.ModuleDefinition)module);
         return kotlin.Unit.INSTANCE;
      }

      public final void a(org.koin.dsl.context.ModuleDefinition $receiver) {
         // Rejects a null receiver before any definition is created.
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
         kotlin.jvm.functions.Function1 factory = (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, HoroscopeViewModel>() {
            public final HoroscopeViewModel invoke(org.koin.core.parameter.ParameterList it) {
               // The parameter list is checked for null but never read; the lookups pass empty
               // parameters instead.
               kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
               Navigator navigator = (Navigator)$receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Navigator.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
               HoroscopeInteractor horoscopeInteractor = (HoroscopeInteractor)$receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HoroscopeInteractor.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
               EventLogger eventLogger = (EventLogger)$receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EventLogger.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
               WidgetEvents widgetEvents = (WidgetEvents)$receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WidgetEvents.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
               // The constructor order must match the resolution order above; swapping the two
               // analytics arguments would misroute events.
               HoroscopeViewModel viewModel = new HoroscopeViewModel(navigator, horoscopeInteractor, eventLogger, widgetEvents);
               return viewModel;
            }
         });
         // Factory kind means Koin builds a new HoroscopeViewModel on each resolution. No setScope
         // call follows, so the definition is not tied to a named scope.
         org.koin.dsl.definition.Kind kind = org.koin.dsl.definition.Kind.Factory;
         org.koin.dsl.definition.BeanDefinition definition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HoroscopeViewModel.class), null, null, kind, false, false, null, factory);
         ((Collection)$receiver.getDefinitions()).add(definition);
      }
   }));

   public static final kotlin.jvm.functions.Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> getMiscModule() {
      return miscModule;
   }
}
