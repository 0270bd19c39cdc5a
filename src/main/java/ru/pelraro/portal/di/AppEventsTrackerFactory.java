package ru.pelraro.portal.di;

import com.facebook.appevents.AppEventsLogger;

import ru.pelraro.portal.services.analytics.trackers.AppEventsTracker;

final class AppEventsTrackerFactory extends c.d.b.j implements c.d.a.b_2<org.koin.b.c.a_2, AppEventsTracker> {

	final org.koin.c.a.a_2 module;

	AppEventsTrackerFactory(org.koin.c.a.a_2 module) {
		super(1);
		this.module = module;
	}

	@Override
	public final AppEventsTracker a(org.koin.b.c.a_2 it) {
		c.d.b.i.b(it, "it");
		// Each call makes a new AppEventsLogger. Because the definition is Single, the tracker
		// only ever gets one.
		AppEventsLogger logger = AppEventsLogger.newLogger(org.koin.a.a.b.a_2.a(module));
		c.d.b.i.a(logger, "AppEventsLogger.newLogger(androidContext())");
		return new AppEventsTracker(logger);
	}
}
