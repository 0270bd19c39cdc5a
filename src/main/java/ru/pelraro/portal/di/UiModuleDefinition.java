package ru.pelraro.portal.di;

import ru.pelraro.portal.ui.main.MainPresenter;

final class UiModuleDefinition extends c.d.b.j implements c.d.a.b_2 {

	public static final UiModuleDefinition instance = new UiModuleDefinition();

	UiModuleDefinition() {
		super(1);
	}

	@Override
	public Object a(Object o) {
		define((org.koin.c.a.a_2) o);
		return c.q.a;
	}

	public final void define(final org.koin.c.a.a_2 module) {
		c.d.b.i.b(module, "$receiver");

		// Keeps the module so the presenter's dependencies are looked up at creation time.
		c.d.a.b_2 controllerFactory = new MainPresenterFactory(module);
		// Factory kind means each MainPresenter lookup builds a new presenter.
		org.koin.c.b.b_2 kind = org.koin.c.b.b_2.Factory;
		org.koin.c.b.a_2 definition = new org.koin.c.b.a_2<>("", c.d.b.q.a(MainPresenter.class), null, null, kind,
				false, false, null, controllerFactory, 140, null);
		module.a().add(definition);
	}
}
