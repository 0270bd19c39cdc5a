package ru.pelraro.portal.di;

import ru.pelraro.portal.data.misc.EmojiMapper;
import ru.pelraro.portal.apprate.AppRateConfigSource;
import ru.pelraro.portal.ui.feed.FeedPresenter;

final class DataModuleDefinition extends c.d.b.j implements c.d.a.b_2 {

	public static final DataModuleDefinition instance = new DataModuleDefinition();

	DataModuleDefinition() {
		super(1);
	}

	@Override
	public Object a(Object o) {
		define((org.koin.c.a.a_2) o);
		return c.q.a;
	}

	public final void define(final org.koin.c.a.a_2 module) {
		c.d.b.i.b(module, "$receiver");

		// The first two definitions are bound to the "app_rate" scope.
		c.d.a.b_2 emojiBlock = new EmojiMapperFactory(module);
		org.koin.c.b.b_2 emojiKind = org.koin.c.b.b_2.Scope;
		org.koin.c.b.a_2 emojiDefinition = new org.koin.c.b.a_2<>("", c.d.b.q.a(EmojiMapper.class), null, null,
				emojiKind, false, false, null, emojiBlock, 140, null);
		module.a().add(emojiDefinition);
		// Binds the definition to "app_rate" after it is added. Each "app_rate" scope shares one
		// EmojiMapper.
		org.koin.b.f.a_2.a(emojiDefinition, "app_rate");
		c.d.a.b_2 appRateConfigBlock = new AppRateConfigSourceFactory(module);
		org.koin.c.b.b_2 appRateConfigKind = org.koin.c.b.b_2.Scope;
		org.koin.c.b.a_2 appRateConfigDefinition = new org.koin.c.b.a_2<>("", c.d.b.q.a(AppRateConfigSource.class),
				null, null, appRateConfigKind, false, false, null, appRateConfigBlock, 140, null);
		module.a().add(appRateConfigDefinition);
		org.koin.b.f.a_2.a(appRateConfigDefinition, "app_rate");
		// FeedPresenter is Factory kind and is not bound to a scope. It still asks for EmojiMapper
		// and AppRateConfigSource, so building one relies on an open "app_rate" scope.
		c.d.a.b_2 rateScreenBlock = new FeedPresenterFactory(module);
		org.koin.c.b.b_2 rateScreenKind = org.koin.c.b.b_2.Factory;
		org.koin.c.b.a_2 rateScreenDefinition = new org.koin.c.b.a_2<>("", c.d.b.q.a(FeedPresenter.class), null, null,
				rateScreenKind, false, false, null, rateScreenBlock, 140, null);
		module.a().add(rateScreenDefinition);
	}
}
