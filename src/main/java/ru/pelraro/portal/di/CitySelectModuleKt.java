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

/**
 * Builds the dependency module for the city selection screen. Each definition is keyed by the
 * class passed to kotlin.jvm.internal.Reflection.a, so a lookup must ask for exactly that type.
 */
public final class CitySelectModuleKt {
   private static final kotlin.jvm.functions.Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> cityModule = org.koin.dsl.module.ModuleKt.module("", false, false, (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1() {
      public Object invoke(Object module) {
         this.a((org.koin.dsl.context.ModuleDefinition)module);
         return kotlin.Unit.INSTANCE;
      }

      public final void a(org.koin.dsl.context.ModuleDefinition $receiver) {
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
         kotlin.jvm.functions.Function1 factory = (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, ActionStats>() {
            public final ActionStats invoke(org.koin.core.parameter.ParameterList it) {
               kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
               // The screen name is read from string resources each time ActionStats is built, so
               // a ResourceProvider must be resolvable when this runs, not when the module is
               // loaded.
               String screenName = ((ResourceProvider)$receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()))).getString(R.string.analytics_city_select_screen);
               return new ActionStats(screenName);
            }
         });
         org.koin.dsl.definition.Kind kind = org.koin.dsl.definition.Kind.Scope;
         org.koin.dsl.definition.BeanDefinition definition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ActionStats.class), null, null, kind, false, false, null, factory);
         ((Collection)$receiver.getDefinitions()).add(definition);
         // The "city_select" tag must stay identical for ActionStats and CitySelectState, so both
         // belong to the same named scope.
         org.koin.core.scope.BeanDefinitionExtKt.setScope(definition, "city_select");
         kind = org.koin.dsl.definition.Kind.Scope;
         factory = (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, CitySelectState>() {
            public final CitySelectState invoke(org.koin.core.parameter.ParameterList it) {
               kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
               CitySelectState state = new CitySelectState();
               return state;
            }
         });
         definition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CitySelectState.class), null, null, kind, false, false, null, factory);
         ((Collection)$receiver.getDefinitions()).add(definition);
         org.koin.core.scope.BeanDefinitionExtKt.setScope(definition, "city_select");
         // The view model resolves ActionStats and CitySelectState from the container rather than
         // creating them. It gets whatever instances the "city_select" scope holds.
         factory = (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, CitySelectViewModel>() {
            public final CitySelectViewModel invoke(org.koin.core.parameter.ParameterList it) {
               kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
               Navigator navigator = (Navigator)$receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Navigator.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
               EventLogger eventLogger = (EventLogger)$receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EventLogger.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
               ActionStats stats = (ActionStats)$receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ActionStats.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
               CitySelectState state = (CitySelectState)$receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CitySelectState.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
               GeoLocationCityInteractor geoLocationCityInteractor = (GeoLocationCityInteractor)$receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GeoLocationCityInteractor.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
               CitySelectViewModel viewModel = new CitySelectViewModel(navigator, eventLogger, stats, state, geoLocationCityInteractor);
               return viewModel;
            }
         });
         // Factory kind with no scope tag, so every lookup builds a new view model around the
         // scoped state and stats.
         definition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CitySelectViewModel.class), null, null, org.koin.dsl.definition.Kind.Factory, false, false, null, factory);
         ((Collection)$receiver.getDefinitions()).add(definition);
      }
   }));

   /**
    * Returns the single module instance created when this class is initialised.
    */
   public static final kotlin.jvm.functions.Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> getCityModule() {
      return cityModule;
   }
}
