package ru.pelraro.portal.di;

import ru.pelraro.portal.ui.main.MainPresenter;

final class UiModuleDefinition extends kotlin.jvm.internal.Lambda implements ru.pelraro.portal.util.kt.Function1 {

	public static final UiModuleDefinition instance = new UiModuleDefinition();

	UiModuleDefinition() {
		super(1);
	}

	@Override
	public Object a(Object o) {
		define((org.koin.dsl.context.ModuleDefinition) o);
		return kotlin.Unit.INSTANCE;
	}

	public final void define(final org.koin.dsl.context.ModuleDefinition module) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(module, "$receiver");

		// Keeps the module so the presenter's dependencies are looked up at creation time.
		kotlin.jvm.functions.Function1 controllerFactory = new MainPresenterFactory(module);
		// Factory kind means each MainPresenter lookup builds a new presenter.
		org.koin.dsl.definition.Kind kind = org.koin.dsl.definition.Kind.Factory;
		org.koin.dsl.definition.BeanDefinition definition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MainPresenter.class), null, null, kind,
				false, false, null, controllerFactory);
		module.getDefinitions().add(definition);
	}
}
