package ru.pelraro.portal.di;

import kotlin.jvm.functions.Function1;

public final class SearchModuleKt {
    /**
     * Built once when the class loads; getSearchModule always returns this same function.
     */
    private static final Function1<org.koin.b.b_2, org.koin.c.a.a_2> searchModule = org.koin.c.c.a_2.a(null, false, false, SearchDefinition.searchDefinition, 7, null);

    public static final Function1<org.koin.b.b_2, org.koin.c.a.a_2> getSearchModule() {
        return searchModule;
    }
}
