package ru.pelraro.portal.di;

import ru.pelraro.portal.R;
import ru.pelraro.portal.interactor.suggest.SearchSuggestionsInteractor;
import ru.pelraro.portal.interactor.tiles.TilesInteractor;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.SearchInputEvents;
import ru.pelraro.portal.ui.main.tiles.TilesViewModel;
import ru.pelraro.portal.ui.main.tiles.mapping.TileDataMapper;
import ru.pelraro.portal.resources.ResourceProvider;

final class TilesDefinition extends c.d.b.j implements c.d.a.b_2 {
    public static final TilesDefinition instance = new TilesDefinition();

    TilesDefinition() {
        super(1);
    }

    @Override
    public Object a(Object receiver) {
        defineTiles((org.koin.c.a.a_2) receiver);
        return c.q.a;
    }

    // Registers the tiles view model factory and the "tile_add" scoped mapper and analytics events.
    public final void defineTiles(org.koin.c.a.a_2 moduleDefinition) {
        c.d.b.i.b(moduleDefinition, "$receiver");
        // Factory kind. Its TileDataMapper and SearchInputEvents lookups match classes registered
        // below with kind Scope and the name "tile_add". All lookups run only when this factory is
        // called, not during defineTiles.
        org.koin.c.b.a_2 viewModelDefinition = new org.koin.c.b.a_2("", c.d.b.q.a(TilesViewModel.class), null, null, org.koin.c.b.b_2.Factory, false, false, null, new c.d.a.b_2<org.koin.b.c.a_2, TilesViewModel>() {
            @Override
            public final TilesViewModel a(org.koin.b.c.a_2 it) {
                c.d.b.i.b(it, "it");
                return new TilesViewModel((TilesInteractor) moduleDefinition.f().a().a(new org.koin.b.b.d_2("",
                        c.d.b.q.a(TilesInteractor.class), null, org.koin.b.c.b_2.a())), (SearchSuggestionsInteractor) moduleDefinition.f().a().a(new org.koin.b.b.d_2("",
                        c.d.b.q.a(SearchSuggestionsInteractor.class), null, org.koin.b.c.b_2.a())), (EventLogger) moduleDefinition.f().a().a(new org.koin.b.b.d_2("",
                        c.d.b.q.a(EventLogger.class), null, org.koin.b.c.b_2.a())), (SearchInputEvents) moduleDefinition.f().a().a(new org.koin.b.b.d_2("",
                        c.d.b.q.a(SearchInputEvents.class), null, org.koin.b.c.b_2.a())), (TileDataMapper) moduleDefinition.f().a().a(new org.koin.b.b.d_2("",
                        c.d.b.q.a(TileDataMapper.class), null, org.koin.b.c.b_2.a())));
            }
        }, 140, null);
        moduleDefinition.a().add(viewModelDefinition);
        // Uses the shared TileMapperFactory instance instead of an inline factory, because
        // creating a mapper needs no lookups.
        org.koin.c.b.a_2 mapperDefinition = new org.koin.c.b.a_2("", c.d.b.q.a(TileDataMapper.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, (c.d.a.b_2) TileMapperFactory.instance, 140, null);
        moduleDefinition.a().add(mapperDefinition);
        org.koin.b.f.a_2.a(mapperDefinition, "tile_add");
        org.koin.c.b.a_2 eventsDefinition = new org.koin.c.b.a_2("", c.d.b.q.a(SearchInputEvents.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, new c.d.a.b_2<org.koin.b.c.a_2, SearchInputEvents>() {
            @Override
            public final SearchInputEvents a(org.koin.b.c.a_2 it) {
                c.d.b.i.b(it, "it");
                // The screen name string is read through ResourceProvider each time this factory
                // runs, not once at registration.
                return new SearchInputEvents(((ResourceProvider) moduleDefinition.f().a().a(new org.koin.b.b.d_2("",
                        c.d.b.q.a(ResourceProvider.class), null, org.koin.b.c.b_2.a()))).getString(R.string.analytics_tile_add_screen));
            }
        }, 140, null);
        moduleDefinition.a().add(eventsDefinition);
        // Both scoped tile definitions carry the same "tile_add" name; the view model definition
        // carries none.
        org.koin.b.f.a_2.a(eventsDefinition, "tile_add");
    }
}
