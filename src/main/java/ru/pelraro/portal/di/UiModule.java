package ru.pelraro.portal.di;

public final class UiModule {

	/**
	 * Built once when the class loads, so every getModule call returns the same object.
	 */
	private static final c.d.a.b_2<org.koin.b.b_2, org.koin.c.a.a_2> module = org.koin.c.c.a_2.a(null, false, false,
			UiModuleDefinition.instance, 7, null);

	public static final c.d.a.b_2<org.koin.b.b_2, org.koin.c.a.a_2> getModule() {
		return module;
	}
}
