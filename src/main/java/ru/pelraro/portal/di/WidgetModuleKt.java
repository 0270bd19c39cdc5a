package ru.pelraro.portal.di;

import android.content.Context;
import java.util.Collection;
import ru.pelraro.portal.data.data_source.scheduled.ScheduledDataSource;
import ru.pelraro.portal.data.data_source.scheduled.ScheduledDataSourceImpl;
import ru.pelraro.portal.data.data_source.scheduled.ScheduledRepository;
import ru.pelraro.portal.services.analytics.AnalyticsService;
import ru.pelraro.portal.services.analytics2.WidgetLifecycleEvents;
import ru.pelraro.portal.services.config.ConfigService;
import ru.pelraro.portal.ui.widget.WidgetManager;
import ru.pelraro.portal.ui.widget.WidgetPresenter;
import ru.pelraro.portal.ui.widget.WidgetPresenterImpl;

/**
 * Holds the widget dependency module. Every type it declares is bound to the "widget" scope, so
 * resolving any of them needs that scope.
 */
public final class WidgetModuleKt {
   /**
    * Built once when the class loads; getWidgetModule always returns this same module object.
    */
   private static final kotlin.jvm.functions.Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> widgetModule = org.koin.dsl.module.ModuleKt.module("", false, false,
         WidgetModuleDefinition.INSTANCE);

   public static final kotlin.jvm.functions.Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> getWidgetModule() {
      return widgetModule;
   }

   // Registers the widget's dependencies, each bound to the "widget" scope.
   static final class WidgetModuleDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
      public static final WidgetModuleDefinition INSTANCE = new WidgetModuleDefinition();

      WidgetModuleDefinition() {
         super(1);
      }

      /**
       * Untyped entry used by the module builder; it only forwards to the typed overload.
       */
      @Override
      public Object invoke(Object o) {
         a((org.koin.dsl.context.ModuleDefinition) o);
         return kotlin.Unit.INSTANCE;
      }

      /**
       * Declares five scoped definitions. Factories are only stored here and run at lookup time,
       * so the order of these blocks does not limit what one factory can inject from another.
       */
      public final void a(org.koin.dsl.context.ModuleDefinition module) {
         kotlin.jvm.functions.Function1 scheduledDataSourceFactory = new ScheduledDataSourceFactory(module);
         org.koin.dsl.definition.Kind scheduledDataSourceKind = org.koin.dsl.definition.Kind.Scope;
         // Keyed by the ScheduledDataSource interface although the factory builds
         // ScheduledDataSourceImpl, so lookups must ask for the interface.
         org.koin.dsl.definition.BeanDefinition scheduledDataSourceDefinition = new org.koin.dsl.definition.BeanDefinition<>("",
               kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScheduledDataSource.class), null, null, scheduledDataSourceKind, false, false, null,
               scheduledDataSourceFactory);
         ((Collection) module.getDefinitions()).add(scheduledDataSourceDefinition);
         org.koin.core.scope.BeanDefinitionExtKt.setScope(scheduledDataSourceDefinition, "widget");

         kotlin.jvm.functions.Function1 widgetManagerFactory = new WidgetManagerFactory(module);
         org.koin.dsl.definition.Kind widgetManagerKind = org.koin.dsl.definition.Kind.Scope;
         org.koin.dsl.definition.BeanDefinition widgetManagerDefinition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WidgetManager.class), null,
               null, widgetManagerKind, false, false, null, widgetManagerFactory);
         ((Collection) module.getDefinitions()).add(widgetManagerDefinition);
         org.koin.core.scope.BeanDefinitionExtKt.setScope(widgetManagerDefinition, "widget");

         // One shared factory instance is enough because it captures no module and needs no
         // dependencies.
         kotlin.jvm.functions.Function1 eventsFactory = WidgetLifecycleEventsFactory.INSTANCE;
         org.koin.dsl.definition.Kind eventsKind = org.koin.dsl.definition.Kind.Scope;
         org.koin.dsl.definition.BeanDefinition eventsDefinition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WidgetLifecycleEvents.class), null,
               null, eventsKind, false, false, null, eventsFactory);
         ((Collection) module.getDefinitions()).add(eventsDefinition);
         org.koin.core.scope.BeanDefinitionExtKt.setScope(eventsDefinition, "widget");

         kotlin.jvm.functions.Function1 repositoryFactory = new ScheduledRepositoryFactory(module);
         org.koin.dsl.definition.Kind repositoryKind = org.koin.dsl.definition.Kind.Scope;
         org.koin.dsl.definition.BeanDefinition repositoryDefinition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScheduledRepository.class),
               null, null, repositoryKind, false, false, null, repositoryFactory);
         ((Collection) module.getDefinitions()).add(repositoryDefinition);
         org.koin.core.scope.BeanDefinitionExtKt.setScope(repositoryDefinition, "widget");

         kotlin.jvm.functions.Function1 presenterFactory = new WidgetPresenterFactory(module);
         org.koin.dsl.definition.Kind presenterKind = org.koin.dsl.definition.Kind.Scope;
         // Keyed by WidgetPresenter while the factory returns WidgetPresenterImpl, so consumers
         // must request the interface type.
         org.koin.dsl.definition.BeanDefinition presenterDefinition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WidgetPresenter.class), null,
               null, presenterKind, false, false, null, presenterFactory);
         ((Collection) module.getDefinitions()).add(presenterDefinition);
         org.koin.core.scope.BeanDefinitionExtKt.setScope(presenterDefinition, "widget");
      }
   }

   /**
    * Builds the data source from the module's context and a ConfigService resolved at call time;
    * the parameters are ignored. This module declares no ConfigService, so resolution fails unless
    * one is reachable from the widget scope.
    */
   static final class ScheduledDataSourceFactory extends kotlin.jvm.internal.Lambda<ru.pelraro.portal.data.data_source.scheduled.ScheduledDataSourceImpl>
         implements kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, ScheduledDataSourceImpl> {
      final org.koin.dsl.context.ModuleDefinition module;

      ScheduledDataSourceFactory(org.koin.dsl.context.ModuleDefinition module) {
         super(1);
         this.module = module;
      }

      @Override
      public final ScheduledDataSourceImpl invoke(org.koin.core.parameter.ParameterList parameters) {
         Context context = org.koin.android.ext.koin.ContextExtKt.androidContext(module);
         kotlin.jvm.functions.Function0 configParameters = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
         ConfigService configService = (ConfigService) module.getKoinContext().getInstanceRegistry()
               .resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConfigService.class), null, configParameters));
         return new ScheduledDataSourceImpl(context, configService);
      }
   }

   /**
    * Needs only the context; the parameters are ignored.
    */
   static final class WidgetManagerFactory extends kotlin.jvm.internal.Lambda<WidgetManager> implements kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, WidgetManager> {
      final org.koin.dsl.context.ModuleDefinition module;

      WidgetManagerFactory(org.koin.dsl.context.ModuleDefinition module) {
         super(1);
         this.module = module;
      }

      @Override
      public final WidgetManager invoke(org.koin.core.parameter.ParameterList parameters) {
         return new WidgetManager(org.koin.android.ext.koin.ContextExtKt.androidContext(module));
      }
   }

   static final class WidgetLifecycleEventsFactory extends kotlin.jvm.internal.Lambda<ru.pelraro.portal.services.analytics2.WidgetLifecycleEvents>
         implements kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, WidgetLifecycleEvents> {
      public static final WidgetLifecycleEventsFactory INSTANCE = new WidgetLifecycleEventsFactory();

      WidgetLifecycleEventsFactory() {
         super(1);
      }

      @Override
      public final WidgetLifecycleEvents invoke(org.koin.core.parameter.ParameterList parameters) {
         return new WidgetLifecycleEvents();
      }
   }

   /**
    * ScheduledDataSource and WidgetManager come from this module's widget-scoped definitions;
    * ConfigService must come from outside it.
    */
   static final class ScheduledRepositoryFactory extends kotlin.jvm.internal.Lambda<ru.pelraro.portal.data.data_source.scheduled.ScheduledRepository>
         implements kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, ScheduledRepository> {
      final org.koin.dsl.context.ModuleDefinition module;

      ScheduledRepositoryFactory(org.koin.dsl.context.ModuleDefinition module) {
         super(1);
         this.module = module;
      }

      @Override
      public final ScheduledRepository invoke(org.koin.core.parameter.ParameterList parameters) {
         kotlin.jvm.functions.Function0 dataSourceParameters = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
         ScheduledDataSource dataSource = (ScheduledDataSource) module.getKoinContext().getInstanceRegistry()
               .resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScheduledDataSource.class), null, dataSourceParameters));
         kotlin.jvm.functions.Function0 widgetManagerParameters = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
         WidgetManager widgetManager = (WidgetManager) module.getKoinContext().getInstanceRegistry()
               .resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WidgetManager.class), null, widgetManagerParameters));
         kotlin.jvm.functions.Function0 configParameters = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
         ConfigService configService = (ConfigService) module.getKoinContext().getInstanceRegistry()
               .resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConfigService.class), null, configParameters));
         return new ScheduledRepository(dataSource, widgetManager, configService);
      }
   }

   /**
    * Top of the chain: presenter, then repository, then data source, manager and config.
    * AnalyticsService is not declared in this module and must be resolvable for this to succeed.
    */
   static final class WidgetPresenterFactory extends kotlin.jvm.internal.Lambda<WidgetPresenterImpl>
         implements kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, WidgetPresenterImpl> {
      final org.koin.dsl.context.ModuleDefinition module;

      WidgetPresenterFactory(org.koin.dsl.context.ModuleDefinition module) {
         super(1);
         this.module = module;
      }

      @Override
      public final WidgetPresenterImpl invoke(org.koin.core.parameter.ParameterList parameters) {
         kotlin.jvm.functions.Function0 repositoryParameters = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
         ScheduledRepository repository = (ScheduledRepository) module.getKoinContext().getInstanceRegistry()
               .resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScheduledRepository.class), null, repositoryParameters));
         kotlin.jvm.functions.Function0 analyticsParameters = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
         AnalyticsService analytics = (AnalyticsService) module.getKoinContext().getInstanceRegistry()
               .resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AnalyticsService.class), null, analyticsParameters));
         kotlin.jvm.functions.Function0 eventsParameters = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
         WidgetLifecycleEvents events = (WidgetLifecycleEvents) module.getKoinContext().getInstanceRegistry()
               .resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WidgetLifecycleEvents.class), null, eventsParameters));
         return new WidgetPresenterImpl(repository, analytics, events);
      }
   }
}
