package ru.pelraro.portal.di;

import ru.pelraro.portal.services.analytics.CompositeEventLogger;

/**
 * Creates the composite without arguments, so it needs nothing from the module.
 */
final class CoreServiceFactory extends c.d.b.j implements c.d.a.b_2<org.koin.b.c.a_2, CompositeEventLogger> {

	public static final CoreServiceFactory instance = new CoreServiceFactory();

	CoreServiceFactory() {
		super(1);
	}

	@Override
	public final CompositeEventLogger a(org.koin.b.c.a_2 it) {
		c.d.b.i.b(it, "it");
		return new CompositeEventLogger();
	}
}
