/*
 * Holds the tiles Koin module, created once when the class initializes by wrapping
 * TilesDefinition's shared body, and returns that same object on every call.
 */
package ru.pelraro.portal.di;

public final class TilesModule {

    private static final kotlin.jvm.functions.Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> tilesModule;

    static {
        tilesModule = org.koin.dsl.module.ModuleKt.module("", false, false, (kotlin.jvm.functions.Function1) TilesDefinition.instance);
    }

    public static final kotlin.jvm.functions.Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> getTilesModule() {
        return tilesModule;
    }
}
