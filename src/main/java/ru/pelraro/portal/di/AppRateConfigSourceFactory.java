package ru.pelraro.portal.di;

import ru.pelraro.portal.data.misc.AppRateRepository;
import ru.pelraro.portal.data.omicron.OmicronRepository;
import ru.pelraro.portal.apprate.AppRateConfigSource;

/**
 * Builds the app-rate config source from an OmicronRepository and an AppRateRepository.
 */
final class AppRateConfigSourceFactory extends kotlin.jvm.internal.Lambda<ru.pelraro.portal.apprate.AppRateConfigSource> implements kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, AppRateConfigSource> {

	final org.koin.dsl.context.ModuleDefinition module;

	AppRateConfigSourceFactory(org.koin.dsl.context.ModuleDefinition module) {
		super(1);
		this.module = module;
	}

	@Override
	public final AppRateConfigSource invoke(org.koin.core.parameter.ParameterList it) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
		// Both repositories are defined outside this module. They are looked up each time a new
		// "app_rate" scope creates a config source.
		OmicronRepository omicronRepository = (OmicronRepository) module.getKoinContext().getInstanceRegistry()
				.resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OmicronRepository.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
		AppRateRepository appRateRepository = (AppRateRepository) module.getKoinContext().getInstanceRegistry()
				.resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppRateRepository.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
		return new AppRateConfigSource(omicronRepository, appRateRepository);
	}
}
