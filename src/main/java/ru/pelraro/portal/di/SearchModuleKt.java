/*
 * Builds the search Koin module once from SearchDefinition at class load; getSearchModule returns
 * that one stored module function to its callers.
 */
package ru.pelraro.portal.di;

import kotlin.jvm.functions.Function1;

public final class SearchModuleKt {
    private static final Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> searchModule = org.koin.dsl.module.ModuleKt.module("", false, false, SearchDefinition.searchDefinition);

    public static final Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> getSearchModule() {
        return searchModule;
    }
}
