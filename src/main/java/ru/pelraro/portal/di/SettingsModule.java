package ru.pelraro.portal.di;

public final class SettingsModule {

    private static final c.d.a.b_2<org.koin.b.b_2, org.koin.c.a.a_2> settingsModule;

    static {
        // Built once when the class loads; getSettingsModule always returns this same object.
        settingsModule = org.koin.c.c.a_2.a(null, false, false, (c.d.a.b_2) SettingsDefinition.instance, 7, null);
    }

    public static final c.d.a.b_2<org.koin.b.b_2, org.koin.c.a.a_2> getSettingsModule() {
        return settingsModule;
    }
}
