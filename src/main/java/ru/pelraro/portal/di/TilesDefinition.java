/*
 * Fills a Koin module with three definitions: a TilesViewModel built fresh on each request, and a
 * TileDataMapper and a SearchInputEvents both bound to the "tile_add" scope. Dependencies are
 * resolved from the module's Koin context only when Koin calls a factory, so the view model can
 * use the mapper and events defined later in this same method. SearchInputEvents receives a screen
 * name read from string resources through ResourceProvider.
 */
package ru.pelraro.portal.di;

import ru.pelraro.portal.R;
import ru.pelraro.portal.interactor.suggest.SearchSuggestionsInteractor;
import ru.pelraro.portal.interactor.tiles.TilesInteractor;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.SearchInputEvents;
import ru.pelraro.portal.ui.main.tiles.TilesViewModel;
import ru.pelraro.portal.ui.main.tiles.mapping.TileDataMapper;
import ru.pelraro.portal.resources.ResourceProvider;

/**
 * A stateless one-argument Kotlin function object whose shared instance TilesModule passes to the
 * module builder as the body that fills the ModuleDefinition.
 */
final class TilesDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final TilesDefinition instance = new TilesDefinition();

    TilesDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        // The untyped receiver is cast to ModuleDefinition, so any other type throws
        // ClassCastException.
        defineTiles((org.koin.dsl.context.ModuleDefinition) receiver);
        return kotlin.Unit.INSTANCE;
    }

    // Registers the tiles view model factory and the "tile_add" scoped mapper and analytics events.
    public final void defineTiles(org.koin.dsl.context.ModuleDefinition moduleDefinition) {
        // Fails fast on a null module definition before any bean is registered.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(moduleDefinition, "$receiver");
        // Factory kind: each request constructs a new TilesViewModel and resolves its five
        // dependencies at that moment rather than at registration.
        org.koin.dsl.definition.BeanDefinition viewModelDefinition = new org.koin.dsl.definition.BeanDefinition("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TilesViewModel.class), null, null, org.koin.dsl.definition.Kind.Factory, false, false, null, new kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, TilesViewModel>() {
            @Override
            public final TilesViewModel invoke(org.koin.core.parameter.ParameterList it) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
                // Resolving TileDataMapper and SearchInputEvents works even though their
                // definitions are added below, because this body runs only when an instance is
                // requested after the module is loaded.
                return new TilesViewModel((TilesInteractor) moduleDefinition.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",
                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TilesInteractor.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (SearchSuggestionsInteractor) moduleDefinition.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",
                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SearchSuggestionsInteractor.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (EventLogger) moduleDefinition.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",
                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EventLogger.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (SearchInputEvents) moduleDefinition.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",
                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SearchInputEvents.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (TileDataMapper) moduleDefinition.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",
                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TileDataMapper.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())));
            }
        });
        moduleDefinition.getDefinitions().add(viewModelDefinition);
        // The shared TileMapperFactory instance is the factory here; Kind.Scope keeps one mapper
        // per open scope.
        org.koin.dsl.definition.BeanDefinition mapperDefinition = new org.koin.dsl.definition.BeanDefinition("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TileDataMapper.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, (kotlin.jvm.functions.Function1) TileMapperFactory.instance);
        moduleDefinition.getDefinitions().add(mapperDefinition);
        // Binds the definition already in the list to the "tile_add" scope, since the list holds
        // this same object.
        org.koin.core.scope.BeanDefinitionExtKt.setScope(mapperDefinition, "tile_add");
        // Scoped like the mapper, so each open "tile_add" scope holds one SearchInputEvents.
        org.koin.dsl.definition.BeanDefinition eventsDefinition = new org.koin.dsl.definition.BeanDefinition("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SearchInputEvents.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, new kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, SearchInputEvents>() {
            @Override
            public final SearchInputEvents invoke(org.koin.core.parameter.ParameterList it) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
                // The screen name is looked up through ResourceProvider each time a scoped
                // instance is created, not when the definition is registered.
                return new SearchInputEvents(((ResourceProvider) moduleDefinition.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",
                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()))).getString(R.string.analytics_tile_add_screen));
            }
        });
        moduleDefinition.getDefinitions().add(eventsDefinition);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(eventsDefinition, "tile_add");
    }
}
