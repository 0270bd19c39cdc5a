package ru.pelraro.portal.di;

import ru.pelraro.portal.services.analytics.CompositeEventLogger;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics.trackers.AnalyticsLogger;
import ru.pelraro.portal.services.analytics.trackers.AppEventsTracker;
import ru.pelraro.portal.services.analytics.trackers.FirebaseTracker;
import ru.pelraro.portal.services.analytics.trackers.MyTrackerAnalytics;

final class ServicesModuleDefinition extends c.d.b.j implements c.d.a.b_2 {

	public static final ServicesModuleDefinition instance = new ServicesModuleDefinition();

	ServicesModuleDefinition() {
		super(1);
	}

	@Override
	public Object a(Object o) {
		define((org.koin.c.a.a_2) o);
		return c.q.a;
	}

	public final void define(final org.koin.c.a.a_2 module) {
		c.d.b.i.b(module, "$receiver");

		// All five definitions are Single, so each object is created once and then shared by every
		// lookup.
		c.d.a.b_2 compositeBlock = CoreServiceFactory.instance;
		org.koin.c.b.b_2 compositeKind = org.koin.c.b.b_2.Single;
		org.koin.c.b.a_2 compositeDefinition = new org.koin.c.b.a_2<>("", c.d.b.q.a(CompositeEventLogger.class), null,
				null, compositeKind, false, false, null, compositeBlock, 140, null);
		module.a().add(compositeDefinition);
		// Adds EventLogger as a second type of the composite definition. Lookups of EventLogger,
		// as in FeedPresenterFactory, then get this same single instance. Removing this line
		// leaves EventLogger without a definition in this module.
		compositeDefinition.a(c.d.b.q.a(EventLogger.class));
		// AnalyticsLogger, FirebaseTracker and AppEventsTracker need the module to look up a
		// Logger or the Android context. The composite and MyTrackerAnalytics need nothing, so
		// they use shared factory instances.
		c.d.a.b_2 analyticsBlock = new AnalyticsLoggerFactory(module);
		org.koin.c.b.b_2 analyticsKind = org.koin.c.b.b_2.Single;
		org.koin.c.b.a_2 analyticsDefinition = new org.koin.c.b.a_2<>("", c.d.b.q.a(AnalyticsLogger.class), null, null,
				analyticsKind, false, false, null, analyticsBlock, 140, null);
		module.a().add(analyticsDefinition);
		c.d.a.b_2 firebaseBlock = new FirebaseTrackerFactory(module);
		org.koin.c.b.b_2 firebaseKind = org.koin.c.b.b_2.Single;
		org.koin.c.b.a_2 firebaseDefinition = new org.koin.c.b.a_2<>("", c.d.b.q.a(FirebaseTracker.class), null, null,
				firebaseKind, false, false, null, firebaseBlock, 140, null);
		module.a().add(firebaseDefinition);
		c.d.a.b_2 myTrackerBlock = SimpleServiceFactory.instance;
		org.koin.c.b.b_2 myTrackerKind = org.koin.c.b.b_2.Single;
		org.koin.c.b.a_2 myTrackerDefinition = new org.koin.c.b.a_2<>("", c.d.b.q.a(MyTrackerAnalytics.class), null,
				null, myTrackerKind, false, false, null, myTrackerBlock, 140, null);
		module.a().add(myTrackerDefinition);
		c.d.a.b_2 appEventsBlock = new AppEventsTrackerFactory(module);
		org.koin.c.b.b_2 appEventsKind = org.koin.c.b.b_2.Single;
		org.koin.c.b.a_2 appEventsDefinition = new org.koin.c.b.a_2<>("", c.d.b.q.a(AppEventsTracker.class), null, null,
				appEventsKind, false, false, null, appEventsBlock, 140, null);
		module.a().add(appEventsDefinition);
	}
}
