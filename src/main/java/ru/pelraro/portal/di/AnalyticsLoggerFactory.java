package ru.pelraro.portal.di;

import ru.pelraro.portal.services.analytics.trackers.AnalyticsLogger;
import ru.pelraro.portal.services.log.Logger;

final class AnalyticsLoggerFactory extends c.d.b.j implements c.d.a.b_2<org.koin.b.c.a_2, AnalyticsLogger> {

	final org.koin.c.a.a_2 module;

	AnalyticsLoggerFactory(org.koin.c.a.a_2 module) {
		super(1);
		this.module = module;
	}

	@Override
	public final AnalyticsLogger a(org.koin.b.c.a_2 it) {
		c.d.b.i.b(it, "it");
		// Logger is not defined in this module, so it must be registered in another loaded module
		// before the first AnalyticsLogger lookup.
		Logger logger = (Logger) module.f().a()
				.a(new org.koin.b.b.d_2("", c.d.b.q.a(Logger.class), null, org.koin.b.c.b_2.a()));
		return new AnalyticsLogger(logger);
	}
}
