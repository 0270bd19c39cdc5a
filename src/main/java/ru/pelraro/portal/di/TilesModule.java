package ru.pelraro.portal.di;

public final class TilesModule {

    private static final c.d.a.b_2<org.koin.b.b_2, org.koin.c.a.a_2> tilesModule;

    static {
        // Built once when the class loads; getTilesModule always returns this same object.
        tilesModule = org.koin.c.c.a_2.a(null, false, false, (c.d.a.b_2) TilesDefinition.instance, 7, null);
    }

    public static final c.d.a.b_2<org.koin.b.b_2, org.koin.c.a.a_2> getTilesModule() {
        return tilesModule;
    }
}
