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
final class SearchDefinition extends Lambda implements Function1<org.koin.c.a.a_2, Unit>{
    /**
     * SearchModuleKt passes this one shared instance when it builds searchModule.
     */
    public final static SearchDefinition searchDefinition = new SearchDefinition();

    SearchDefinition() {
        super(1);
    }

    @Override
    public Unit invoke(org.koin.c.a.a_2 receiver) {
        // A null receiver throws here, before any definition is added.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Function1 factory = (Function1<org.koin.b.c.a_2, SearchViewModel>)new Function1<org.koin.b.c.a_2, SearchViewModel>() {
            @Override
            public final SearchViewModel invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "<name for destructuring parameter 0>");
                // Unboxing: a null from it.a() throws NullPointerException, and a non-Boolean
                // value throws ClassCastException.
                boolean startEdit = (Boolean)it.a();
                // SuggestEvents and SearchSuggestionItemsMapper come from the "search"-tagged
                // definitions below. The other dependencies are declared outside this file.
                return new SearchViewModel((SearchSuggestionsInteractor)receiver.f().a().a(new org.koin.b.b.d_2("",Reflection.getOrCreateKotlinClass(SearchSuggestionsInteractor.class),null, org.koin.b.c.b_2.a())), (SearchUrlBuilder)receiver.f().a().a(new org.koin.b.b.d_2("",Reflection.getOrCreateKotlinClass(SearchUrlBuilder.class),null, org.koin.b.c.b_2.a())), (EventLogger)receiver.f().a().a(new org.koin.b.b.d_2("",Reflection.getOrCreateKotlinClass(EventLogger.class),null, org.koin.b.c.b_2.a())), (SuggestEvents)receiver.f().a().a(new org.koin.b.b.d_2("",Reflection.getOrCreateKotlinClass(SuggestEvents.class),null, org.koin.b.c.b_2.a())), startEdit, (SearchSuggestionItemsMapper)receiver.f().a().a(new org.koin.b.b.d_2("",Reflection.getOrCreateKotlinClass(SearchSuggestionItemsMapper.class),null, org.koin.b.c.b_2.a())), (Navigator)receiver.f().a().a(new org.koin.b.b.d_2("",Reflection.getOrCreateKotlinClass(Navigator.class),null, org.koin.b.c.b_2.a())));
            }
        };
        // Factory kind with no "search" tag, unlike the two definitions below. Each request builds
        // a new view model with its own startEdit value.
        org.koin.c.b.b_2 kind = org.koin.c.b.b_2.Factory;
        org.koin.c.b.a_2 definition = new org.koin.c.b.a_2("",Reflection.getOrCreateKotlinClass(SearchViewModel.class), null, null, kind, false, false, null, (Function1) factory, 140, null);
        ((Collection) receiver.a()).add(definition);

        factory = (Function1<org.koin.b.c.a_2, SearchSuggestionItemsMapper>)new Function1<org.koin.b.c.a_2, SearchSuggestionItemsMapper>() {
            @Override
            public final SearchSuggestionItemsMapper invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new SearchSuggestionItemsMapper();
            }
        };
        // The same "search" literal is used for both scoped definitions here; keep them identical.
        kind = org.koin.c.b.b_2.Scope;
        definition = new org.koin.c.b.a_2("",Reflection.getOrCreateKotlinClass(SearchSuggestionItemsMapper.class), null, null, kind, false, false, null, (Function1) factory, 140, null);
        ((Collection) receiver.a()).add(definition);
        org.koin.b.f.a_2.a(definition, "search");

        factory = (Function1<org.koin.b.c.a_2, SuggestEvents>)new Function1<org.koin.b.c.a_2, SuggestEvents>() {
            @Override
            public final SuggestEvents invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // The screen name is read from resources each time this factory runs. It is passed
                // into SuggestEvents as a plain string, so later resource changes do not reach an
                // existing instance.
                return new SuggestEvents(((ResourceProvider)receiver.f().a().a(new org.koin.b.b.d_2("",Reflection.getOrCreateKotlinClass(ResourceProvider.class),null, org.koin.b.c.b_2.a()))).getString(R.string.analytics_search_screen));
            }
        };
        kind = org.koin.c.b.b_2.Scope;
        definition = new org.koin.c.b.a_2("",Reflection.getOrCreateKotlinClass(SuggestEvents.class), null, null, kind, false, false, null, (Function1) factory, 140, null);
        ((Collection) receiver.a()).add(definition);
        org.koin.b.f.a_2.a(definition, "search");

        return Unit.INSTANCE;
    }
}
