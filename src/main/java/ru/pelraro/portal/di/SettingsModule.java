/*
 * Exposes the settings Koin module as a function from KoinContext to ModuleDefinition, built once
 * in the static initializer from SettingsDefinition's shared body and returned unchanged by every
 * call.
 */
package ru.pelraro.portal.di;

public final class SettingsModule {

    private static final kotlin.jvm.functions.Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> settingsModule;

    static {
        settingsModule = org.koin.dsl.module.ModuleKt.module("", false, false, (kotlin.jvm.functions.Function1) SettingsDefinition.instance);
    }

    public static final kotlin.jvm.functions.Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> getSettingsModule() {
        return settingsModule;
    }
}
