package ru.pelraro.portal.di;

import ru.pelraro.portal.services.analytics.CompositeEventLogger;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics.trackers.AnalyticsLogger;
import ru.pelraro.portal.services.analytics.trackers.AppEventsTracker;
import ru.pelraro.portal.services.analytics.trackers.FirebaseTracker;
import ru.pelraro.portal.services.analytics.trackers.MyTrackerAnalytics;

final class ServicesModuleDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

	public static final ServicesModuleDefinition instance = new ServicesModuleDefinition();

	ServicesModuleDefinition() {
		super(1);
	}

	@Override
	public Object invoke(Object o) {
		define((org.koin.dsl.context.ModuleDefinition) o);
		return kotlin.Unit.INSTANCE;
	}

	public final void define(final org.koin.dsl.context.ModuleDefinition module) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(module, "$receiver");

		// All five definitions are Single, so each object is created once and then shared by every
		// lookup.
		kotlin.jvm.functions.Function1 compositeBlock = CoreServiceFactory.instance;
		org.koin.dsl.definition.Kind compositeKind = org.koin.dsl.definition.Kind.Single;
		org.koin.dsl.definition.BeanDefinition compositeDefinition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CompositeEventLogger.class), null,
				null, compositeKind, false, false, null, compositeBlock);
		module.getDefinitions().add(compositeDefinition);
		// Adds EventLogger as a second type of the composite definition. Lookups of EventLogger,
		// as in FeedPresenterFactory, then get this same single instance. Removing this line
		// leaves EventLogger without a definition in this module.
		compositeDefinition.bind(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EventLogger.class));
		// AnalyticsLogger, FirebaseTracker and AppEventsTracker need the module to look up a
		// Logger or the Android context. The composite and MyTrackerAnalytics need nothing, so
		// they use shared factory instances.
		kotlin.jvm.functions.Function1 analyticsBlock = new AnalyticsLoggerFactory(module);
		org.koin.dsl.definition.Kind analyticsKind = org.koin.dsl.definition.Kind.Single;
		org.koin.dsl.definition.BeanDefinition analyticsDefinition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AnalyticsLogger.class), null, null,
				analyticsKind, false, false, null, analyticsBlock);
		module.getDefinitions().add(analyticsDefinition);
		kotlin.jvm.functions.Function1 firebaseBlock = new FirebaseTrackerFactory(module);
		org.koin.dsl.definition.Kind firebaseKind = org.koin.dsl.definition.Kind.Single;
		org.koin.dsl.definition.BeanDefinition firebaseDefinition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FirebaseTracker.class), null, null,
				firebaseKind, false, false, null, firebaseBlock);
		module.getDefinitions().add(firebaseDefinition);
		kotlin.jvm.functions.Function1 myTrackerBlock = SimpleServiceFactory.instance;
		org.koin.dsl.definition.Kind myTrackerKind = org.koin.dsl.definition.Kind.Single;
		org.koin.dsl.definition.BeanDefinition myTrackerDefinition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MyTrackerAnalytics.class), null,
				null, myTrackerKind, false, false, null, myTrackerBlock);
		module.getDefinitions().add(myTrackerDefinition);
		kotlin.jvm.functions.Function1 appEventsBlock = new AppEventsTrackerFactory(module);
		org.koin.dsl.definition.Kind appEventsKind = org.koin.dsl.definition.Kind.Single;
		org.koin.dsl.definition.BeanDefinition appEventsDefinition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppEventsTracker.class), null, null,
				appEventsKind, false, false, null, appEventsBlock);
		module.getDefinitions().add(appEventsDefinition);
	}
}
