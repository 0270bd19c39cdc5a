/*
 * Exposes the main-screen Koin module as one stored KoinContext-to-ModuleDefinition function,
 * built from MainScreenModule.INSTANCE and returned unchanged by getModule.
 */
package ru.pelraro.portal.di;

import kotlin.jvm.functions.Function1;

public final class ModulesKt {
    private static final Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> module = org.koin.dsl.module.ModuleKt.module("", false, false, MainScreenModule.INSTANCE);

    public static final Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> getModule() {
        return module;
    }
}
