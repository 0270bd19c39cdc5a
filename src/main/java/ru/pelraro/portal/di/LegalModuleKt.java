package ru.pelraro.portal.di;

import java.util.Collection;
import ru.pelraro.portal.ui.legal.LegalViewModelFactory;
import ru.pelraro.portal.ui.navigation.Navigator;
import ru.pelraro.portal.resources.ResourceProvider;

/**
 * Builds the module for the legal screens. It registers the view model factory rather than a view
 * model.
 */
public final class LegalModuleKt {
   private static final c.d.a.b_2<org.koin.b.b_2, org.koin.c.a.a_2> legalModule = org.koin.c.c.a_2.a(null, false, false, (c.d.a.b_2)(new c.d.a.b_2() {
      public Object a(Object module) {
         this.a((org.koin.c.a.a_2)module);
         return c.q.a;
      }

      public final void a(org.koin.c.a.a_2 $receiver) {
         c.d.b.i.b($receiver, "$receiver");
         // Navigator and ResourceProvider are resolved when this factory object is first built,
         // not on each later use.
         c.d.a.b_2 factory = (c.d.a.b_2)(new c.d.a.b_2<org.koin.b.c.a_2, LegalViewModelFactory>() {
            public final LegalViewModelFactory a(org.koin.b.c.a_2 it) {
               c.d.b.i.b(it, "it");
               Navigator navigator = (Navigator)$receiver.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(Navigator.class), null, org.koin.b.c.b_2.a()));
               ResourceProvider resourceProvider = (ResourceProvider)$receiver.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(ResourceProvider.class), null, org.koin.b.c.b_2.a()));
               LegalViewModelFactory viewModelFactory = new LegalViewModelFactory(navigator, resourceProvider);
               return viewModelFactory;
            }
         });
         // Scope kind tagged "legal" below. LegalViewModelFactory is therefore reused within that
         // scope instead of being rebuilt on every lookup.
         org.koin.c.b.b_2 kind = org.koin.c.b.b_2.Scope;
         org.koin.c.b.a_2 definition = new org.koin.c.b.a_2<>("", c.d.b.q.a(LegalViewModelFactory.class), null, null, kind, false, false, null, factory, 140, null);
         ((Collection)$receiver.a()).add(definition);
         org.koin.b.f.a_2.a(definition, "legal");
      }
   }), 7, null);

   public static final c.d.a.b_2<org.koin.b.b_2, org.koin.c.a.a_2> getLegalModule() {
      return legalModule;
   }
}
