package ru.pelraro.portal.di;

import ru.pelraro.portal.data.misc.AppRateRepository;
import ru.pelraro.portal.data.omicron.OmicronRepository;
import ru.pelraro.portal.apprate.AppRateConfigSource;

/**
 * Builds the app-rate config source from an OmicronRepository and an AppRateRepository.
 */
final class AppRateConfigSourceFactory extends c.d.b.j implements c.d.a.b_2<org.koin.b.c.a_2, AppRateConfigSource> {

	final org.koin.c.a.a_2 module;

	AppRateConfigSourceFactory(org.koin.c.a.a_2 module) {
		super(1);
		this.module = module;
	}

	@Override
	public final AppRateConfigSource a(org.koin.b.c.a_2 it) {
		c.d.b.i.b(it, "it");
		// Both repositories are defined outside this module. They are looked up each time a new
		// "app_rate" scope creates a config source.
		OmicronRepository omicronRepository = (OmicronRepository) module.f().a()
				.a(new org.koin.b.b.d_2("", c.d.b.q.a(OmicronRepository.class), null, org.koin.b.c.b_2.a()));
		AppRateRepository appRateRepository = (AppRateRepository) module.f().a()
				.a(new org.koin.b.b.d_2("", c.d.b.q.a(AppRateRepository.class), null, org.koin.b.c.b_2.a()));
		return new AppRateConfigSource(omicronRepository, appRateRepository);
	}
}
