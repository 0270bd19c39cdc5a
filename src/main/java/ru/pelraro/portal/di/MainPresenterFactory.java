package ru.pelraro.portal.di;

import ru.pelraro.portal.resources.ResourceProvider;
import ru.pelraro.portal.services.network.DeviceInfo;
import ru.pelraro.portal.ui.main.MainPresenter;
import ru.pelraro.portal.ui.navigation.Navigator;

/**
 * Builds a MainPresenter from three dependencies looked up by type with an empty name. None of
 * them is defined in UiModule, so they must come from another loaded module.
 */
final class MainPresenterFactory extends c.d.b.j implements c.d.a.b_2<org.koin.b.c.a_2, MainPresenter> {

	final org.koin.c.a.a_2 module;

	MainPresenterFactory(org.koin.c.a.a_2 module) {
		super(1);
		this.module = module;
	}

	@Override
	public final MainPresenter a(org.koin.b.c.a_2 it) {
		c.d.b.i.b(it, "it");
		// These lookups run on every call, not when the module is defined.
		ResourceProvider resourceProvider = (ResourceProvider) module.f().a()
				.a(new org.koin.b.b.d_2("", c.d.b.q.a(ResourceProvider.class), null, org.koin.b.c.b_2.a()));
		DeviceInfo deviceInfo = (DeviceInfo) module.f().a()
				.a(new org.koin.b.b.d_2("", c.d.b.q.a(DeviceInfo.class), null, org.koin.b.c.b_2.a()));
		Navigator navigator = (Navigator) module.f().a()
				.a(new org.koin.b.b.d_2("", c.d.b.q.a(Navigator.class), null, org.koin.b.c.b_2.a()));
		return new MainPresenter(resourceProvider, deviceInfo, navigator);
	}
}
