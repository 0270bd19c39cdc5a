package ru.pelraro.portal.di;

import kotlin.jvm.functions.Function1;

public final class PushModuleKt {
    /**
     * Built once when the class loads; getPushModule always returns this same function.
     */
    private static final Function1<org.koin.b.b_2, org.koin.c.a.a_2> pushModule = org.koin.c.c.a_2.a(null, false, false, PushDefinition.pushDefinition, 7, null);

    public static final Function1<org.koin.b.b_2, org.koin.c.a.a_2> getPushModule() {
        return pushModule;
    }
}
