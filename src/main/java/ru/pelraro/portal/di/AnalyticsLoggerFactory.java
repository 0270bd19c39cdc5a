package ru.pelraro.portal.di;

import ru.pelraro.portal.services.analytics.trackers.AnalyticsLogger;
import ru.pelraro.portal.services.log.Logger;

final class AnalyticsLoggerFactory extends kotlin.jvm.internal.Lambda<ru.pelraro.portal.services.analytics.trackers.AnalyticsLogger> implements kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, AnalyticsLogger> {

	final org.koin.dsl.context.ModuleDefinition module;

	AnalyticsLoggerFactory(org.koin.dsl.context.ModuleDefinition module) {
		super(1);
		this.module = module;
	}

	@Override
	public final AnalyticsLogger invoke(org.koin.core.parameter.ParameterList it) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
		// Logger is not defined in this module, so it must be registered in another loaded module
		// before the first AnalyticsLogger lookup.
		Logger logger = (Logger) module.getKoinContext().getInstanceRegistry()
				.resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Logger.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
		return new AnalyticsLogger(logger);
	}
}
