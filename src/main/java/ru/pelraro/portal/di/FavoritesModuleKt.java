/*
 * Registers the object graph for the favorites screen in a stored module block.
 * FavoritesInteractorImpl, DateGrouper and FavoritesItemsLoader get Scope-kind definitions tagged
 * "favorites", and FavoritesViewModel gets a Factory-kind definition with no tag. The definitions
 * chain together: the loader's lambda looks up DateGrouper, and the view model's lambda looks up
 * FavoritesInteractor and FavoritesItemsLoader, all registered earlier in this block. Each lambda
 * is only stored here. When invoked, it resolves its dependencies by class through the receiver
 * and then calls the matching constructor.
 */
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

public final class FavoritesModuleKt {
   /**
    * Kept in a static final field, so the block is built once and getFavoritesModule hands back
    * the same reference every time.
    */
   private static final c.d.a.b_2<org.koin.b.b_2, org.koin.c.a.a_2> favoritesModule = org.koin.c.c.a_2.a(null, false, false, (c.d.a.b_2)(new c.d.a.b_2() {
      public Object a(Object module) {
         this.a((org.koin.c.a.a_2)module);
         return c.q.a;
      }

      public final void a(org.koin.c.a.a_2 $receiver) {
         c.d.b.i.b($receiver, "$receiver");
         c.d.a.b_2 factory = (c.d.a.b_2)(new c.d.a.b_2<org.koin.b.c.a_2, FavoritesInteractorImpl>() {
            public final FavoritesInteractorImpl a(org.koin.b.c.a_2 it) {
               // The lambda argument is only null-checked; no value from it reaches any
               // constructor here.
               c.d.b.i.b(it, "it");
               MailRepository repository = (MailRepository)$receiver.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(MailRepository.class), null, org.koin.b.c.b_2.a()));
               // The interactor's only dependency is MailRepository, which is not registered in
               // this block.
               FavoritesInteractorImpl interactor = new FavoritesInteractorImpl(repository);
               return interactor;
            }
         });
         org.koin.c.b.b_2 kind = org.koin.c.b.b_2.Scope;
         // The lambda builds FavoritesInteractorImpl, but the definition is keyed by
         // FavoritesInteractor.class, so the view model's lookup by the interface class matches
         // this entry.
         org.koin.c.b.a_2 definition = new org.koin.c.b.a_2<>("", c.d.b.q.a(FavoritesInteractor.class), null, null, kind, false, false, null, factory, 140, null);
         ((Collection)$receiver.a()).add(definition);
         org.koin.b.f.a_2.a(definition, "favorites");
         kind = org.koin.c.b.b_2.Scope;
         // DateGrouper needs no dependencies, so its lambda only constructs it. It is registered
         // before the loader, whose lambda looks it up by class.
         factory = (c.d.a.b_2)(new c.d.a.b_2<org.koin.b.c.a_2, DateGrouper>() {
            public final DateGrouper a(org.koin.b.c.a_2 it) {
               c.d.b.i.b(it, "it");
               DateGrouper grouper = new DateGrouper();
               return grouper;
            }
         });
         definition = new org.koin.c.b.a_2<>("", c.d.b.q.a(DateGrouper.class), null, null, kind, false, false, null, factory, 140, null);
         ((Collection)$receiver.a()).add(definition);
         org.koin.b.f.a_2.a(definition, "favorites");
         kind = org.koin.c.b.b_2.Scope;
         factory = (c.d.a.b_2)(new c.d.a.b_2<org.koin.b.c.a_2, FavoritesItemsLoader>() {
            public final FavoritesItemsLoader a(org.koin.b.c.a_2 it) {
               c.d.b.i.b(it, "it");
               // UrlUtils and ResourceProvider come from outside this block; DateGrouper matches
               // the definition registered just above.
               UrlUtils urlUtils = (UrlUtils)$receiver.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(UrlUtils.class), null, org.koin.b.c.b_2.a()));
               ResourceProvider resourceProvider = (ResourceProvider)$receiver.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(ResourceProvider.class), null, org.koin.b.c.b_2.a()));
               DateGrouper dateGrouper = (DateGrouper)$receiver.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(DateGrouper.class), null, org.koin.b.c.b_2.a()));
               FavoritesItemsLoader loader = new FavoritesItemsLoader(urlUtils, resourceProvider, dateGrouper);
               return loader;
            }
         });
         definition = new org.koin.c.b.a_2<>("", c.d.b.q.a(FavoritesItemsLoader.class), null, null, kind, false, false, null, factory, 140, null);
         ((Collection)$receiver.a()).add(definition);
         // Each of the first three definitions gets the same "favorites" tag right after being
         // added to the collection.
         org.koin.b.f.a_2.a(definition, "favorites");
         factory = (c.d.a.b_2)(new c.d.a.b_2<org.koin.b.c.a_2, FavoritesViewModel>() {
            public final FavoritesViewModel a(org.koin.b.c.a_2 it) {
               c.d.b.i.b(it, "it");
               Navigator navigator = (Navigator)$receiver.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(Navigator.class), null, org.koin.b.c.b_2.a()));
               FavoritesInteractor interactor = (FavoritesInteractor)$receiver.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(FavoritesInteractor.class), null, org.koin.b.c.b_2.a()));
               ResourceProvider resourceProvider = (ResourceProvider)$receiver.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(ResourceProvider.class), null, org.koin.b.c.b_2.a()));
               FavoritesItemsLoader itemsLoader = (FavoritesItemsLoader)$receiver.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(FavoritesItemsLoader.class), null, org.koin.b.c.b_2.a()));
               // ConnectionMonitor, EventLogger, BookmarkStats, Navigator and ResourceProvider are
               // not defined in this block, so they must be resolvable from elsewhere when this
               // lambda runs.
               ConnectionMonitor connectionMonitor = (ConnectionMonitor)$receiver.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(ConnectionMonitor.class), null, org.koin.b.c.b_2.a()));
               EventLogger eventLogger = (EventLogger)$receiver.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(EventLogger.class), null, org.koin.b.c.b_2.a()));
               BookmarkStats stats = (BookmarkStats)$receiver.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(BookmarkStats.class), null, org.koin.b.c.b_2.a()));
               // All seven objects go to the constructor in the same order they were resolved.
               FavoritesViewModel viewModel = new FavoritesViewModel(navigator, interactor, resourceProvider, itemsLoader, connectionMonitor, eventLogger, stats);
               return viewModel;
            }
         });
         // This definition is given the Factory kind directly, and unlike the three before it, no
         // "favorites" tag is applied.
         definition = new org.koin.c.b.a_2<>("", c.d.b.q.a(FavoritesViewModel.class), null, null, org.koin.c.b.b_2.Factory, false, false, null, factory, 140, null);
         ((Collection)$receiver.a()).add(definition);
      }
   }), 7, null);

   public static final c.d.a.b_2<org.koin.b.b_2, org.koin.c.a.a_2> getFavoritesModule() {
      return favoritesModule;
   }
}
