package ru.pelraro.portal.di;

import ru.pelraro.portal.data.misc.EmojiMapper;
import ru.pelraro.portal.apprate.AppRateConfigSource;
import ru.pelraro.portal.ui.feed.FeedPresenter;

final class DataModuleDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

	public static final DataModuleDefinition instance = new DataModuleDefinition();

	DataModuleDefinition() {
		super(1);
	}

	@Override
	public Object invoke(Object o) {
		define((org.koin.dsl.context.ModuleDefinition) o);
		return kotlin.Unit.INSTANCE;
	}

	public final void define(final org.koin.dsl.context.ModuleDefinition module) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(module, "$receiver");

		// The first two definitions are bound to the "app_rate" scope.
		kotlin.jvm.functions.Function1 emojiBlock = new EmojiMapperFactory(module);
		org.koin.dsl.definition.Kind emojiKind = org.koin.dsl.definition.Kind.Scope;
		org.koin.dsl.definition.BeanDefinition emojiDefinition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EmojiMapper.class), null, null,
				emojiKind, false, false, null, emojiBlock);
		module.getDefinitions().add(emojiDefinition);
		// Binds the definition to "app_rate" after it is added. Each "app_rate" scope shares one
		// EmojiMapper.
		org.koin.core.scope.BeanDefinitionExtKt.setScope(emojiDefinition, "app_rate");
		kotlin.jvm.functions.Function1 appRateConfigBlock = new AppRateConfigSourceFactory(module);
		org.koin.dsl.definition.Kind appRateConfigKind = org.koin.dsl.definition.Kind.Scope;
		org.koin.dsl.definition.BeanDefinition appRateConfigDefinition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppRateConfigSource.class),
				null, null, appRateConfigKind, false, false, null, appRateConfigBlock);
		module.getDefinitions().add(appRateConfigDefinition);
		org.koin.core.scope.BeanDefinitionExtKt.setScope(appRateConfigDefinition, "app_rate");
		// FeedPresenter is Factory kind and is not bound to a scope. It still asks for EmojiMapper
		// and AppRateConfigSource, so building one relies on an open "app_rate" scope.
		kotlin.jvm.functions.Function1 rateScreenBlock = new FeedPresenterFactory(module);
		org.koin.dsl.definition.Kind rateScreenKind = org.koin.dsl.definition.Kind.Factory;
		org.koin.dsl.definition.BeanDefinition rateScreenDefinition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeedPresenter.class), null, null,
				rateScreenKind, false, false, null, rateScreenBlock);
		module.getDefinitions().add(rateScreenDefinition);
	}
}
