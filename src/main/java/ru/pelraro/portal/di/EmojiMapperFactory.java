package ru.pelraro.portal.di;

import ru.pelraro.portal.data.misc.EmojiMapper;
import ru.pelraro.portal.services.log.Logger;

final class EmojiMapperFactory extends c.d.b.j implements c.d.a.b_2<org.koin.b.c.a_2, EmojiMapper> {

	final org.koin.c.a.a_2 module;

	EmojiMapperFactory(org.koin.c.a.a_2 module) {
		super(1);
		this.module = module;
	}

	@Override
	public final EmojiMapper a(org.koin.b.c.a_2 it) {
		c.d.b.i.b(it, "it");
		// Logger comes from another module. Because this definition is scoped, it is looked up
		// once per "app_rate" scope.
		Logger logger = (Logger) module.f().a()
				.a(new org.koin.b.b.d_2("", c.d.b.q.a(Logger.class), null, org.koin.b.c.b_2.a()));
		return new EmojiMapper(logger);
	}
}
