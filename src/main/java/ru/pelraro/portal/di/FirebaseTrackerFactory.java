package ru.pelraro.portal.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import ru.pelraro.portal.services.analytics.trackers.FirebaseTracker;

final class FirebaseTrackerFactory extends c.d.b.j implements c.d.a.b_2<org.koin.b.c.a_2, FirebaseTracker> {

	final org.koin.c.a.a_2 module;

	FirebaseTrackerFactory(org.koin.c.a.a_2 module) {
		super(1);
		this.module = module;
	}

	@Override
	public final FirebaseTracker a(org.koin.b.c.a_2 it) {
		c.d.b.i.b(it, "it");
		// Because the definition is Single, FirebaseAnalytics.getInstance runs only once, on the
		// first FirebaseTracker lookup, with the module's Android context.
		FirebaseAnalytics instance = FirebaseAnalytics.getInstance(org.koin.a.a.b.a_2.a(module));
		c.d.b.i.a(instance, "FirebaseAnalytics.getInstance(androidContext())");
		return new FirebaseTracker(instance);
	}
}
