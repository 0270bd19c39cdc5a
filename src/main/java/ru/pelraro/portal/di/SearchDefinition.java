/*
 * Declares the search screen's beans in a Koin module. It has one view model built fresh on each
 * request from a caller-supplied flag plus six resolved dependencies, and two helpers kept per
 * scope instance. invoke adds the three definitions to the receiver's definition list. The
 * factories capture the receiver and resolve from its Koin context only when an instance is
 * requested. Two of the view model's dependencies, SearchSuggestionItemsMapper and SuggestEvents,
 * are the scoped helpers declared in this same module.
 */
package ru.pelraro.portal.di;

import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import ru.pelraro.portal.R;
import ru.pelraro.portal.resources.ResourceProvider;
import ru.pelraro.portal.interactors.SearchUrlBuilder;
import ru.pelraro.portal.interactor.suggest.SearchSuggestionsInteractor;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.SuggestEvents;
import ru.pelraro.portal.ui.navigation.Navigator;
import ru.pelraro.portal.ui.search.SearchViewModel;
import ru.pelraro.portal.ui.search.suggestions.source.SearchSuggestionItemsMapper;

/* Declares the search screen definitions; the view model is a factory, the rest live in the "search" scope. */
final class SearchDefinition extends Lambda<kotlin.Unit> implements Function1<org.koin.dsl.context.ModuleDefinition, Unit>{
    /**
     * Shared instance with no instance fields, passed to the module builder in SearchModuleKt.
     */
    public final static SearchDefinition searchDefinition = new SearchDefinition();

    SearchDefinition() {
        // Arity 1: the function takes only the ModuleDefinition receiver.
        super(1);
    }

    @Override
    public Unit invoke(org.koin.dsl.context.ModuleDefinition receiver) {
        // Fails fast on a null receiver before anything is registered.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Runs on every request for SearchViewModel. The caller must pass parameters whose first
        // value is a Boolean; for example, a list whose first value is true yields a view model
        // built with startEdit true.
        Function1 factory = (Function1<org.koin.core.parameter.ParameterList, SearchViewModel>)new Function1<org.koin.core.parameter.ParameterList, SearchViewModel>() {
            @Override
            public final SearchViewModel invoke(org.koin.core.parameter.ParameterList it) {
                // The message names the destructured parameter; this check covers only the list
                // itself, not the values inside it.
                Intrinsics.checkParameterIsNotNull(it, "<name for destructuring parameter 0>");
                // Unboxing: a null from it.component1() throws NullPointerException, and a non-Boolean
                // value throws ClassCastException.
                boolean startEdit = (Boolean)it.component1();
                // Argument order must match the SearchViewModel constructor. The caller's flag
                // goes fifth, between SuggestEvents and the mapper, and the other six values are
                // resolved from the registry.
                return new SearchViewModel((SearchSuggestionsInteractor)receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",Reflection.getOrCreateKotlinClass(SearchSuggestionsInteractor.class),null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (SearchUrlBuilder)receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",Reflection.getOrCreateKotlinClass(SearchUrlBuilder.class),null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (EventLogger)receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",Reflection.getOrCreateKotlinClass(EventLogger.class),null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (SuggestEvents)receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",Reflection.getOrCreateKotlinClass(SuggestEvents.class),null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), startEdit, (SearchSuggestionItemsMapper)receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",Reflection.getOrCreateKotlinClass(SearchSuggestionItemsMapper.class),null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (Navigator)receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",Reflection.getOrCreateKotlinClass(Navigator.class),null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())));
            }
        };
        // Factory kind gives a new view model per request and sets no scope tag, so each request's
        // flag reaches its own instance.
        org.koin.dsl.definition.Kind kind = org.koin.dsl.definition.Kind.Factory;
        org.koin.dsl.definition.BeanDefinition definition = new org.koin.dsl.definition.BeanDefinition("",Reflection.getOrCreateKotlinClass(SearchViewModel.class), null, null, kind, false, false, null, (Function1) factory);
        ((Collection) receiver.getDefinitions()).add(definition);

        factory = (Function1<org.koin.core.parameter.ParameterList, SearchSuggestionItemsMapper>)new Function1<org.koin.core.parameter.ParameterList, SearchSuggestionItemsMapper>() {
            @Override
            public final SearchSuggestionItemsMapper invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // No dependencies; the one instance in a scope is shared by the view models that
                // resolve it from that scope.
                return new SearchSuggestionItemsMapper();
            }
        };
        kind = org.koin.dsl.definition.Kind.Scope;
        definition = new org.koin.dsl.definition.BeanDefinition("",Reflection.getOrCreateKotlinClass(SearchSuggestionItemsMapper.class), null, null, kind, false, false, null, (Function1) factory);
        ((Collection) receiver.getDefinitions()).add(definition);
        // The tag ties the mapper to the "search" scope; the view model resolves it by this same
        // class key.
        org.koin.core.scope.BeanDefinitionExtKt.setScope(definition, "search");

        factory = (Function1<org.koin.core.parameter.ParameterList, SuggestEvents>)new Function1<org.koin.core.parameter.ParameterList, SuggestEvents>() {
            @Override
            public final SuggestEvents invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // The screen label is read from resources when the scope creates its SuggestEvents
                // and is passed to the constructor as a plain string.
                return new SuggestEvents(((ResourceProvider)receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",Reflection.getOrCreateKotlinClass(ResourceProvider.class),null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()))).getString(R.string.analytics_search_screen));
            }
        };
        kind = org.koin.dsl.definition.Kind.Scope;
        definition = new org.koin.dsl.definition.BeanDefinition("",Reflection.getOrCreateKotlinClass(SuggestEvents.class), null, null, kind, false, false, null, (Function1) factory);
        ((Collection) receiver.getDefinitions()).add(definition);
        // Carries the same scope tag as the mapper, so both helpers share the lifetime of the
        // search scope.
        org.koin.core.scope.BeanDefinitionExtKt.setScope(definition, "search");

        return Unit.INSTANCE;
    }
}
