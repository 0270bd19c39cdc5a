package ru.pelraro.portal.di;

import ru.pelraro.portal.resources.ResourceProvider;
import ru.pelraro.portal.services.network.DeviceInfo;
import ru.pelraro.portal.ui.main.MainPresenter;
import ru.pelraro.portal.ui.navigation.Navigator;

/**
 * Builds a MainPresenter from three dependencies looked up by type with an empty name. None of
 * them is defined in UiModule, so they must come from another loaded module.
 */
final class MainPresenterFactory extends kotlin.jvm.internal.Lambda<ru.pelraro.portal.ui.main.MainPresenter> implements ru.pelraro.portal.util.kt.Function1<org.koin.core.parameter.ParameterList, MainPresenter> {

	final org.koin.dsl.context.ModuleDefinition module;

	MainPresenterFactory(org.koin.dsl.context.ModuleDefinition module) {
		super(1);
		this.module = module;
	}

	@Override
	public final MainPresenter a(org.koin.core.parameter.ParameterList it) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
		// These lookups run on every call, not when the module is defined.
		ResourceProvider resourceProvider = (ResourceProvider) module.getKoinContext().getInstanceRegistry()
				.resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
		DeviceInfo deviceInfo = (DeviceInfo) module.getKoinContext().getInstanceRegistry()
				.resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DeviceInfo.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
		Navigator navigator = (Navigator) module.getKoinContext().getInstanceRegistry()
				.resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Navigator.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
		return new MainPresenter(resourceProvider, deviceInfo, navigator);
	}
}
