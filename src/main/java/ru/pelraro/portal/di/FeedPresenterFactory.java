package ru.pelraro.portal.di;

import ru.pelraro.portal.data.misc.EmojiMapper;
import ru.pelraro.portal.apprate.AppRateConfigSource;
import ru.pelraro.portal.resources.ResourceProvider;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.FeedStats;
import ru.pelraro.portal.services.log.Logger;
import ru.pelraro.portal.ui.feed.FeedPresenter;
import ru.pelraro.portal.ui.navigation.Navigator;

/**
 * Builds a new FeedPresenter on each request from seven dependencies, each looked up by type with
 * an empty name.
 */
final class FeedPresenterFactory extends kotlin.jvm.internal.Lambda<FeedPresenter> implements kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, FeedPresenter> {

	final org.koin.dsl.context.ModuleDefinition module;

	FeedPresenterFactory(org.koin.dsl.context.ModuleDefinition module) {
		super(1);
		this.module = module;
	}

	@Override
	public final FeedPresenter invoke(org.koin.core.parameter.ParameterList it) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
		Logger logger = (Logger) module.getKoinContext().getInstanceRegistry()
				.resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Logger.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
		Navigator navigator = (Navigator) module.getKoinContext().getInstanceRegistry()
				.resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Navigator.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
		// Resolves to the shared CompositeEventLogger, which ServicesModuleDefinition also binds
		// as EventLogger.
		EventLogger eventLogger = (EventLogger) module.getKoinContext().getInstanceRegistry()
				.resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EventLogger.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
		FeedStats feedStats = (FeedStats) module.getKoinContext().getInstanceRegistry()
				.resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeedStats.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
		// AppRateConfigSource and EmojiMapper are scoped to "app_rate", so these two lookups rely
		// on that scope being open.
		AppRateConfigSource appRateConfigSource = (AppRateConfigSource) module.getKoinContext().getInstanceRegistry()
				.resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppRateConfigSource.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
		EmojiMapper emojiMapper = (EmojiMapper) module.getKoinContext().getInstanceRegistry()
				.resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EmojiMapper.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
		ResourceProvider resourceProvider = (ResourceProvider) module.getKoinContext().getInstanceRegistry()
				.resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
		// The arguments must follow the FeedPresenter constructor order, not the order of the
		// lookups above.
		return new FeedPresenter(logger, navigator, eventLogger, feedStats, appRateConfigSource, emojiMapper,
				resourceProvider);
	}
}
