package ru.pelraro.portal.di;

import ru.pelraro.portal.services.analytics.trackers.MyTrackerAnalytics;

/**
 * MyTrackerAnalytics takes no dependencies, so one shared factory instance serves its definition.
 */
final class SimpleServiceFactory extends c.d.b.j implements c.d.a.b_2<org.koin.b.c.a_2, MyTrackerAnalytics> {

	public static final SimpleServiceFactory instance = new SimpleServiceFactory();

	SimpleServiceFactory() {
		super(1);
	}

	@Override
	public final MyTrackerAnalytics a(org.koin.b.c.a_2 it) {
		c.d.b.i.b(it, "it");
		return new MyTrackerAnalytics();
	}
}
