package ru.pelraro.portal.di;

import ru.pelraro.portal.data.misc.EmojiMapper;
import ru.pelraro.portal.services.log.Logger;

final class EmojiMapperFactory extends kotlin.jvm.internal.Lambda<ru.pelraro.portal.data.misc.EmojiMapper> implements kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, EmojiMapper> {

	final org.koin.dsl.context.ModuleDefinition module;

	EmojiMapperFactory(org.koin.dsl.context.ModuleDefinition module) {
		super(1);
		this.module = module;
	}

	@Override
	public final EmojiMapper invoke(org.koin.core.parameter.ParameterList it) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
		// Logger comes from another module. Because this definition is scoped, it is looked up
		// once per "app_rate" scope.
		Logger logger = (Logger) module.getKoinContext().getInstanceRegistry()
				.resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Logger.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
		return new EmojiMapper(logger);
	}
}
