package ru.pelraro.portal.di;

import com.facebook.appevents.AppEventsLogger;

import ru.pelraro.portal.services.analytics.trackers.AppEventsTracker;

final class AppEventsTrackerFactory extends kotlin.jvm.internal.Lambda<ru.pelraro.portal.services.analytics.trackers.AppEventsTracker> implements kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, AppEventsTracker> {

	final org.koin.dsl.context.ModuleDefinition module;

	AppEventsTrackerFactory(org.koin.dsl.context.ModuleDefinition module) {
		super(1);
		this.module = module;
	}

	@Override
	public final AppEventsTracker invoke(org.koin.core.parameter.ParameterList it) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
		// Each call makes a new AppEventsLogger. Because the definition is Single, the tracker
		// only ever gets one.
		AppEventsLogger logger = AppEventsLogger.newLogger(org.koin.android.ext.koin.ContextExtKt.androidContext(module));
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(logger, "AppEventsLogger.newLogger(androidContext())");
		return new AppEventsTracker(logger);
	}
}
