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
final class FeedPresenterFactory extends c.d.b.j implements c.d.a.b_2<org.koin.b.c.a_2, FeedPresenter> {

	final org.koin.c.a.a_2 module;

	FeedPresenterFactory(org.koin.c.a.a_2 module) {
		super(1);
		this.module = module;
	}

	@Override
	public final FeedPresenter a(org.koin.b.c.a_2 it) {
		c.d.b.i.b(it, "it");
		Logger logger = (Logger) module.f().a()
				.a(new org.koin.b.b.d_2("", c.d.b.q.a(Logger.class), null, org.koin.b.c.b_2.a()));
		Navigator navigator = (Navigator) module.f().a()
				.a(new org.koin.b.b.d_2("", c.d.b.q.a(Navigator.class), null, org.koin.b.c.b_2.a()));
		// Resolves to the shared CompositeEventLogger, which ServicesModuleDefinition also binds
		// as EventLogger.
		EventLogger eventLogger = (EventLogger) module.f().a()
				.a(new org.koin.b.b.d_2("", c.d.b.q.a(EventLogger.class), null, org.koin.b.c.b_2.a()));
		FeedStats feedStats = (FeedStats) module.f().a()
				.a(new org.koin.b.b.d_2("", c.d.b.q.a(FeedStats.class), null, org.koin.b.c.b_2.a()));
		// AppRateConfigSource and EmojiMapper are scoped to "app_rate", so these two lookups rely
		// on that scope being open.
		AppRateConfigSource appRateConfigSource = (AppRateConfigSource) module.f().a()
				.a(new org.koin.b.b.d_2("", c.d.b.q.a(AppRateConfigSource.class), null, org.koin.b.c.b_2.a()));
		EmojiMapper emojiMapper = (EmojiMapper) module.f().a()
				.a(new org.koin.b.b.d_2("", c.d.b.q.a(EmojiMapper.class), null, org.koin.b.c.b_2.a()));
		ResourceProvider resourceProvider = (ResourceProvider) module.f().a()
				.a(new org.koin.b.b.d_2("", c.d.b.q.a(ResourceProvider.class), null, org.koin.b.c.b_2.a()));
		// The arguments must follow the FeedPresenter constructor order, not the order of the
		// lookups above.
		return new FeedPresenter(logger, navigator, eventLogger, feedStats, appRateConfigSource, emojiMapper,
				resourceProvider);
	}
}
