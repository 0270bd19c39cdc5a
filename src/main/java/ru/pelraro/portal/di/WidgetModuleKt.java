/*
 * Builds the Koin module that provides the widget's object graph: a scheduled data source, a
 * widget manager, lifecycle events, a scheduled repository and the presenter.
 * WidgetModuleDefinition is passed as the builder when the static module is created, and it
 * registers one definition per type, each with the Scope kind and a factory object. Each factory
 * later resolves its constructor arguments through the module it holds and then calls the real
 * constructor. The chain runs from presenter to repository to data source and widget manager, so
 * resolving WidgetPresenter pulls in the whole graph. ConfigService and AnalyticsService are
 * looked up but not registered here, so another loaded module has to provide them.
 */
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

public final class WidgetModuleKt {
   /**
    * Created once when the class loads; getWidgetModule always returns this same instance.
    */
   private static final c.d.a.b_2<org.koin.b.b_2, org.koin.c.a.a_2> widgetModule = org.koin.c.c.a_2.a(null, false, false,
         WidgetModuleDefinition.INSTANCE, 7, null);

   public static final c.d.a.b_2<org.koin.b.b_2, org.koin.c.a.a_2> getWidgetModule() {
      return widgetModule;
   }

   // Registers the widget's dependencies, each bound to the "widget" scope.
   static final class WidgetModuleDefinition extends c.d.b.j implements c.d.a.b_2 {
      /**
       * Holds no state, so one shared instance serves as the builder.
       */
      public static final WidgetModuleDefinition INSTANCE = new WidgetModuleDefinition();

      WidgetModuleDefinition() {
         super(1);
      }

      @Override
      public Object a(Object o) {
         // The untyped entry point casts its argument and delegates to the typed overload, so any
         // argument of another type fails with ClassCastException.
         a((org.koin.c.a.a_2) o);
         return c.q.a;
      }

      /**
       * Each of the five registrations repeats three steps. It builds a definition keyed by the
       * bound class with the Scope kind and its factory, appends that definition to the collection
       * from module.a(), then tags it with "widget". A new widget dependency should follow the
       * same pattern, and callers must ask for the bound class rather than the implementation
       * class.
       */
      public final void a(org.koin.c.a.a_2 module) {
         c.d.a.b_2 scheduledDataSourceFactory = new ScheduledDataSourceFactory(module);
         org.koin.c.b.b_2 scheduledDataSourceKind = org.koin.c.b.b_2.Scope;
         // Keyed by the ScheduledDataSource interface while the factory returns
         // ScheduledDataSourceImpl; ScheduledRepositoryFactory accordingly looks it up by the
         // interface class.
         org.koin.c.b.a_2 scheduledDataSourceDefinition = new org.koin.c.b.a_2<>("",
               c.d.b.q.a(ScheduledDataSource.class), null, null, scheduledDataSourceKind, false, false, null,
               scheduledDataSourceFactory, 140, null);
         ((Collection) module.a()).add(scheduledDataSourceDefinition);
         org.koin.b.f.a_2.a(scheduledDataSourceDefinition, "widget");

         c.d.a.b_2 widgetManagerFactory = new WidgetManagerFactory(module);
         org.koin.c.b.b_2 widgetManagerKind = org.koin.c.b.b_2.Scope;
         org.koin.c.b.a_2 widgetManagerDefinition = new org.koin.c.b.a_2<>("", c.d.b.q.a(WidgetManager.class), null,
               null, widgetManagerKind, false, false, null, widgetManagerFactory, 140, null);
         ((Collection) module.a()).add(widgetManagerDefinition);
         org.koin.b.f.a_2.a(widgetManagerDefinition, "widget");

         // WidgetLifecycleEvents has a no-argument constructor, so this factory needs no module
         // reference and a shared singleton factory is used instead of a new object.
         c.d.a.b_2 eventsFactory = WidgetLifecycleEventsFactory.INSTANCE;
         org.koin.c.b.b_2 eventsKind = org.koin.c.b.b_2.Scope;
         org.koin.c.b.a_2 eventsDefinition = new org.koin.c.b.a_2<>("", c.d.b.q.a(WidgetLifecycleEvents.class), null,
               null, eventsKind, false, false, null, eventsFactory, 140, null);
         ((Collection) module.a()).add(eventsDefinition);
         org.koin.b.f.a_2.a(eventsDefinition, "widget");

         // Two of the repository's three dependencies, the data source and the widget manager, are
         // registered above in this same scope.
         c.d.a.b_2 repositoryFactory = new ScheduledRepositoryFactory(module);
         org.koin.c.b.b_2 repositoryKind = org.koin.c.b.b_2.Scope;
         org.koin.c.b.a_2 repositoryDefinition = new org.koin.c.b.a_2<>("", c.d.b.q.a(ScheduledRepository.class),
               null, null, repositoryKind, false, false, null, repositoryFactory, 140, null);
         ((Collection) module.a()).add(repositoryDefinition);
         org.koin.b.f.a_2.a(repositoryDefinition, "widget");

         c.d.a.b_2 presenterFactory = new WidgetPresenterFactory(module);
         org.koin.c.b.b_2 presenterKind = org.koin.c.b.b_2.Scope;
         // Bound to WidgetPresenter while WidgetPresenterFactory builds WidgetPresenterImpl.
         org.koin.c.b.a_2 presenterDefinition = new org.koin.c.b.a_2<>("", c.d.b.q.a(WidgetPresenter.class), null,
               null, presenterKind, false, false, null, presenterFactory, 140, null);
         ((Collection) module.a()).add(presenterDefinition);
         org.koin.b.f.a_2.a(presenterDefinition, "widget");
      }
   }

   /**
    * Keeps the module so that, when its definition is resolved, it can reach the Context and
    * ConfigService.
    */
   static final class ScheduledDataSourceFactory extends c.d.b.j
         implements c.d.a.b_2<org.koin.b.c.a_2, ScheduledDataSourceImpl> {
      final org.koin.c.a.a_2 module;

      ScheduledDataSourceFactory(org.koin.c.a.a_2 module) {
         super(1);
         this.module = module;
      }

      @Override
      public final ScheduledDataSourceImpl a(org.koin.b.c.a_2 parameters) {
         // The Context is obtained from the module itself, not from a definition in this file;
         // WidgetManagerFactory does the same.
         Context context = org.koin.a.a.b.a_2.a(module);
         c.d.a.a_2 configParameters = org.koin.b.c.b_2.a();
         // Each lookup builds a request carrying the wanted class and a fresh value from
         // org.koin.b.c.b_2.a(), resolves it and casts the result. A missing ConfigService
         // therefore fails here, when the data source is first created, rather than when the
         // module is registered.
         ConfigService configService = (ConfigService) module.f().a()
               .a(new org.koin.b.b.d_2("", c.d.b.q.a(ConfigService.class), null, configParameters));
         return new ScheduledDataSourceImpl(context, configService);
      }
   }

   static final class WidgetManagerFactory extends c.d.b.j implements c.d.a.b_2<org.koin.b.c.a_2, WidgetManager> {
      final org.koin.c.a.a_2 module;

      WidgetManagerFactory(org.koin.c.a.a_2 module) {
         super(1);
         this.module = module;
      }

      @Override
      public final WidgetManager a(org.koin.b.c.a_2 parameters) {
         // Needs only the Context, taken from the module.
         return new WidgetManager(org.koin.a.a.b.a_2.a(module));
      }
   }

   static final class WidgetLifecycleEventsFactory extends c.d.b.j
         implements c.d.a.b_2<org.koin.b.c.a_2, WidgetLifecycleEvents> {
      public static final WidgetLifecycleEventsFactory INSTANCE = new WidgetLifecycleEventsFactory();

      WidgetLifecycleEventsFactory() {
         super(1);
      }

      @Override
      public final WidgetLifecycleEvents a(org.koin.b.c.a_2 parameters) {
         return new WidgetLifecycleEvents();
      }
   }

   /**
    * The data source lookup can itself run ScheduledDataSourceFactory, so creating one repository
    * can lead to two ConfigService lookups.
    */
   static final class ScheduledRepositoryFactory extends c.d.b.j
         implements c.d.a.b_2<org.koin.b.c.a_2, ScheduledRepository> {
      final org.koin.c.a.a_2 module;

      ScheduledRepositoryFactory(org.koin.c.a.a_2 module) {
         super(1);
         this.module = module;
      }

      @Override
      public final ScheduledRepository a(org.koin.b.c.a_2 parameters) {
         c.d.a.a_2 dataSourceParameters = org.koin.b.c.b_2.a();
         ScheduledDataSource dataSource = (ScheduledDataSource) module.f().a()
               .a(new org.koin.b.b.d_2("", c.d.b.q.a(ScheduledDataSource.class), null, dataSourceParameters));
         c.d.a.a_2 widgetManagerParameters = org.koin.b.c.b_2.a();
         WidgetManager widgetManager = (WidgetManager) module.f().a()
               .a(new org.koin.b.b.d_2("", c.d.b.q.a(WidgetManager.class), null, widgetManagerParameters));
         c.d.a.a_2 configParameters = org.koin.b.c.b_2.a();
         ConfigService configService = (ConfigService) module.f().a()
               .a(new org.koin.b.b.d_2("", c.d.b.q.a(ConfigService.class), null, configParameters));
         return new ScheduledRepository(dataSource, widgetManager, configService);
      }
   }

   /**
    * Sits at the top of the chain: resolving the presenter resolves the repository, which resolves
    * the data source and widget manager, and also resolves AnalyticsService and the lifecycle
    * events.
    */
   static final class WidgetPresenterFactory extends c.d.b.j
         implements c.d.a.b_2<org.koin.b.c.a_2, WidgetPresenterImpl> {
      final org.koin.c.a.a_2 module;

      WidgetPresenterFactory(org.koin.c.a.a_2 module) {
         super(1);
         this.module = module;
      }

      @Override
      public final WidgetPresenterImpl a(org.koin.b.c.a_2 parameters) {
         c.d.a.a_2 repositoryParameters = org.koin.b.c.b_2.a();
         ScheduledRepository repository = (ScheduledRepository) module.f().a()
               .a(new org.koin.b.b.d_2("", c.d.b.q.a(ScheduledRepository.class), null, repositoryParameters));
         c.d.a.a_2 analyticsParameters = org.koin.b.c.b_2.a();
         AnalyticsService analytics = (AnalyticsService) module.f().a()
               .a(new org.koin.b.b.d_2("", c.d.b.q.a(AnalyticsService.class), null, analyticsParameters));
         c.d.a.a_2 eventsParameters = org.koin.b.c.b_2.a();
         WidgetLifecycleEvents events = (WidgetLifecycleEvents) module.f().a()
               .a(new org.koin.b.b.d_2("", c.d.b.q.a(WidgetLifecycleEvents.class), null, eventsParameters));
         return new WidgetPresenterImpl(repository, analytics, events);
      }
   }
}
