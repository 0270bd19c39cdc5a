package ru.pelraro.portal.di;

public final class DataModule {

	/**
	 * Built once when the class loads, so every getModule call returns the same object.
	 */
	private static final kotlin.jvm.functions.Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> module = org.koin.dsl.module.ModuleKt.module("", false, false,
			DataModuleDefinition.instance);

	public static final kotlin.jvm.functions.Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> getModule() {
		return module;
	}
}
