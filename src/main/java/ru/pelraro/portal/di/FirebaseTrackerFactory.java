package ru.pelraro.portal.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import ru.pelraro.portal.services.analytics.trackers.FirebaseTracker;

final class FirebaseTrackerFactory extends kotlin.jvm.internal.Lambda<ru.pelraro.portal.services.analytics.trackers.FirebaseTracker> implements kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, FirebaseTracker> {

	final org.koin.dsl.context.ModuleDefinition module;

	FirebaseTrackerFactory(org.koin.dsl.context.ModuleDefinition module) {
		super(1);
		this.module = module;
	}

	@Override
	public final FirebaseTracker invoke(org.koin.core.parameter.ParameterList it) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
		// Because the definition is Single, FirebaseAnalytics.getInstance runs only once, on the
		// first FirebaseTracker lookup, with the module's Android context.
		FirebaseAnalytics instance = FirebaseAnalytics.getInstance(org.koin.android.ext.koin.ContextExtKt.androidContext(module));
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(instance, "FirebaseAnalytics.getInstance(androidContext())");
		return new FirebaseTracker(instance);
	}
}
