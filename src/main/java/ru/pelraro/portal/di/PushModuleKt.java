/*
 * Wraps the push definitions in a Koin module function built once at class load; getPushModule
 * returns that same stored value on every call.
 */
package ru.pelraro.portal.di;

import kotlin.jvm.functions.Function1;

public final class PushModuleKt {
    private static final Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> pushModule = org.koin.dsl.module.ModuleKt.module("", false, false, PushDefinition.pushDefinition);

    public static final Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> getPushModule() {
        return pushModule;
    }
}
