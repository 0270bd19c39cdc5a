package ru.pelraro.portal.di;

import ru.pelraro.portal.services.analytics.CompositeEventLogger;

/**
 * Creates the composite without arguments, so it needs nothing from the module.
 */
final class CoreServiceFactory extends kotlin.jvm.internal.Lambda<ru.pelraro.portal.services.analytics.CompositeEventLogger> implements kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, CompositeEventLogger> {

	public static final CoreServiceFactory instance = new CoreServiceFactory();

	CoreServiceFactory() {
		super(1);
	}

	@Override
	public final CompositeEventLogger invoke(org.koin.core.parameter.ParameterList it) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
		return new CompositeEventLogger();
	}
}
