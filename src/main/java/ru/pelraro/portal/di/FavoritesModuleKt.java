package ru.pelraro.portal.di;

import java.util.Collection;
import ru.pelraro.portal.interactor.favorites.FavoritesInteractor;
import ru.pelraro.portal.interactor.favorites.FavoritesInteractorImpl;
import ru.pelraro.portal.repository.MailRepository;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.BookmarkStats;
import ru.pelraro.portal.services.connection.ConnectionMonitor;
import ru.pelraro.portal.ui.favorites.DateGrouper;
import ru.pelraro.portal.ui.favorites.FavoritesItemsLoader;
import ru.pelraro.portal.ui.favorites.FavoritesViewModel;
import ru.pelraro.portal.ui.navigation.Navigator;
import ru.pelraro.portal.util.UrlUtils;
import ru.pelraro.portal.resources.ResourceProvider;

/**
 * Builds the dependency module for the favourites screen. Three Scope-kind definitions share the
 * "favorites" tag; the view model itself is a plain factory.
 */
public final class FavoritesModuleKt {
   private static final kotlin.jvm.functions.Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> favoritesModule = org.koin.dsl.module.ModuleKt.module("", false, false, (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1() {
      public Object invoke(Object module) {
         this.a((org.koin.dsl.context.ModuleDefinition)module);
         return kotlin.Unit.INSTANCE;
      }

      public final void a(org.koin.dsl.context.ModuleDefinition $receiver) {
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
         // Constructs FavoritesInteractorImpl, but the definition below registers it under
         // FavoritesInteractor. Lookups must ask for the interface, because a lookup by the Impl
         // class matches nothing here.
         kotlin.jvm.functions.Function1 factory = (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, FavoritesInteractorImpl>() {
            public final FavoritesInteractorImpl invoke(org.koin.core.parameter.ParameterList it) {
               kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
               MailRepository repository = (MailRepository)$receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MailRepository.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
               FavoritesInteractorImpl interactor = new FavoritesInteractorImpl(repository);
               return interactor;
            }
         });
         org.koin.dsl.definition.Kind kind = org.koin.dsl.definition.Kind.Scope;
         org.koin.dsl.definition.BeanDefinition definition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FavoritesInteractor.class), null, null, kind, false, false, null, factory);
         ((Collection)$receiver.getDefinitions()).add(definition);
         // Keep this tag the same as the other two "favorites" definitions so the interactor,
         // grouper and loader stay in one named scope.
         org.koin.core.scope.BeanDefinitionExtKt.setScope(definition, "favorites");
         kind = org.koin.dsl.definition.Kind.Scope;
         // DateGrouper is registered for FavoritesItemsLoader, which resolves it when the loader
         // is built. The loader therefore gets the grouper held by the "favorites" scope.
         factory = (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, DateGrouper>() {
            public final DateGrouper invoke(org.koin.core.parameter.ParameterList it) {
               kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
               DateGrouper grouper = new DateGrouper();
               return grouper;
            }
         });
         definition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DateGrouper.class), null, null, kind, false, false, null, factory);
         ((Collection)$receiver.getDefinitions()).add(definition);
         org.koin.core.scope.BeanDefinitionExtKt.setScope(definition, "favorites");
         kind = org.koin.dsl.definition.Kind.Scope;
         factory = (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, FavoritesItemsLoader>() {
            public final FavoritesItemsLoader invoke(org.koin.core.parameter.ParameterList it) {
               kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
               // UrlUtils and ResourceProvider are not defined in this module. They must come from
               // another loaded module, or building the loader fails.
               UrlUtils urlUtils = (UrlUtils)$receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UrlUtils.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
               ResourceProvider resourceProvider = (ResourceProvider)$receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
               DateGrouper dateGrouper = (DateGrouper)$receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DateGrouper.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
               FavoritesItemsLoader loader = new FavoritesItemsLoader(urlUtils, resourceProvider, dateGrouper);
               return loader;
            }
         });
         definition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FavoritesItemsLoader.class), null, null, kind, false, false, null, factory);
         ((Collection)$receiver.getDefinitions()).add(definition);
         org.koin.core.scope.BeanDefinitionExtKt.setScope(definition, "favorites");
         factory = (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, FavoritesViewModel>() {
            public final FavoritesViewModel invoke(org.koin.core.parameter.ParameterList it) {
               kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
               Navigator navigator = (Navigator)$receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Navigator.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
               // Asks for the interface type, which matches how the interactor was registered
               // above.
               FavoritesInteractor interactor = (FavoritesInteractor)$receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FavoritesInteractor.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
               ResourceProvider resourceProvider = (ResourceProvider)$receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
               FavoritesItemsLoader itemsLoader = (FavoritesItemsLoader)$receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FavoritesItemsLoader.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
               ConnectionMonitor connectionMonitor = (ConnectionMonitor)$receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConnectionMonitor.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
               EventLogger eventLogger = (EventLogger)$receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EventLogger.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
               BookmarkStats stats = (BookmarkStats)$receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BookmarkStats.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
               // All seven dependencies are resolved before construction. The argument order must
               // follow the FavoritesViewModel constructor.
               FavoritesViewModel viewModel = new FavoritesViewModel(navigator, interactor, resourceProvider, itemsLoader, connectionMonitor, eventLogger, stats);
               return viewModel;
            }
         });
         // Factory kind with no scope tag, so each lookup creates a new view model around the
         // scoped collaborators.
         definition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FavoritesViewModel.class), null, null, org.koin.dsl.definition.Kind.Factory, false, false, null, factory);
         ((Collection)$receiver.getDefinitions()).add(definition);
      }
   }));

   public static final kotlin.jvm.functions.Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> getFavoritesModule() {
      return favoritesModule;
   }
}
