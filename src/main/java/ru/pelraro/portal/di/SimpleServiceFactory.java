package ru.pelraro.portal.di;

import ru.pelraro.portal.services.analytics.trackers.MyTrackerAnalytics;

/**
 * MyTrackerAnalytics takes no dependencies, so one shared factory instance serves its definition.
 */
final class SimpleServiceFactory extends kotlin.jvm.internal.Lambda<ru.pelraro.portal.services.analytics.trackers.MyTrackerAnalytics> implements kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, MyTrackerAnalytics> {

	public static final SimpleServiceFactory instance = new SimpleServiceFactory();

	SimpleServiceFactory() {
		super(1);
	}

	@Override
	public final MyTrackerAnalytics invoke(org.koin.core.parameter.ParameterList it) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
		return new MyTrackerAnalytics();
	}
}
