package ru.pelraro.portal.di;

import kotlin.jvm.functions.Function1;

public final class ModulesKt {
    private static final Function1<org.koin.b.b_2, org.koin.c.a.a_2> module = org.koin.c.c.a_2.a(null, false, false, MainScreenModule.INSTANCE, 7, null);

    /**
     * Every call returns the one value built when this class was initialized.
     */
    public static final Function1<org.koin.b.b_2, org.koin.c.a.a_2> getModule() {
        return module;
    }
}
