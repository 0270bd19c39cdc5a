/*
 * Builds the body of a Koin module that adds two bean definitions to the given module: a
 * WidgetsInteractor made as a WidgetsInteractorImpl and bound to the "settings" scope, and a
 * SettingsViewModel created fresh on each request. Each factory captures the module definition and
 * resolves its dependencies from that module's Koin context only when Koin asks for an instance,
 * not when the definitions are registered. The view model factory resolves WidgetsInteractor
 * through the same registry, so it gets the interactor registered here, which is tied to the
 * "settings" scope.
 */
package ru.pelraro.portal.di;

import ru.pelraro.portal.feed.FeedInteractor;
import ru.pelraro.portal.location.GeoLocationCityInteractor;
import ru.pelraro.portal.horoscope.HoroscopeInteractor;
import ru.pelraro.portal.interactors.widgets.WidgetsInteractor;
import ru.pelraro.portal.interactors.widgets.WidgetsInteractorImpl;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.WidgetEvents;
import ru.pelraro.portal.ui.navigation.Navigator;
import ru.pelraro.portal.ui.settings.SettingsViewModel;
import ru.pelraro.portal.resources.ResourceProvider;

/**
 * A stateless one-argument Kotlin function object; SettingsModule passes its shared instance to
 * the module builder as the body that fills the ModuleDefinition.
 */
final class SettingsDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * One instance serves every module build because the object holds no state.
     */
    public static final SettingsDefinition instance = new SettingsDefinition();

    SettingsDefinition() {
        // Arity 1 matches the single ModuleDefinition receiver that invoke takes.
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        // The untyped receiver is cast to ModuleDefinition, so any other type throws
        // ClassCastException; Unit is returned because the body produces no value.
        defineSettings((org.koin.dsl.context.ModuleDefinition) receiver);
        return kotlin.Unit.INSTANCE;
    }

    // Registers the settings-scoped widgets interactor and the settings view model factory.
    public final void defineSettings(org.koin.dsl.context.ModuleDefinition moduleDefinition) {
        // Fails fast on a null module definition before any bean is registered.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(moduleDefinition, "$receiver");
        // Run by Koin each time it builds the interactor; the ParameterList is only null-checked,
        // and the three dependencies are resolved from the captured module's context at that
        // moment.
        kotlin.jvm.functions.Function1 interactorFactory = new kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, WidgetsInteractorImpl>() {
            @Override
            public final WidgetsInteractorImpl invoke(org.koin.core.parameter.ParameterList it) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
                // Each dependency is looked up by its Kotlin class with empty injection
                // parameters, so creating the interactor needs definitions for all three types to
                // be loaded by then.
                return new WidgetsInteractorImpl((GeoLocationCityInteractor) moduleDefinition.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",
                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GeoLocationCityInteractor.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (HoroscopeInteractor) moduleDefinition.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",
                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HoroscopeInteractor.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (FeedInteractor) moduleDefinition.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",
                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeedInteractor.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())));
            }
        };
        // Kind.Scope makes Koin keep one interactor per open scope instead of one for the whole
        // application.
        org.koin.dsl.definition.Kind scopeKind = org.koin.dsl.definition.Kind.Scope;
        // Registered under the WidgetsInteractor interface rather than the implementation class,
        // so consumers must resolve it by the interface type.
        org.koin.dsl.definition.BeanDefinition interactorDefinition = new org.koin.dsl.definition.BeanDefinition("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WidgetsInteractor.class), null, null, scopeKind,
                false, false, null, interactorFactory);
        moduleDefinition.getDefinitions().add(interactorDefinition);
        // The scope is bound after the definition is added; the list holds the same BeanDefinition
        // reference, so the registered entry carries the "settings" binding.
        org.koin.core.scope.BeanDefinitionExtKt.setScope(interactorDefinition, "settings");
        // Builds SettingsViewModel from five dependencies resolved at creation time, including the
        // scoped WidgetsInteractor above and the EventLogger and WidgetEvents analytics objects.
        kotlin.jvm.functions.Function1 viewModelFactory = new kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, SettingsViewModel>() {
            @Override
            public final SettingsViewModel invoke(org.koin.core.parameter.ParameterList it) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
                return new SettingsViewModel((Navigator) moduleDefinition.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",
                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Navigator.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (WidgetsInteractor) moduleDefinition.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",
                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WidgetsInteractor.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (ResourceProvider) moduleDefinition.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",
                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (EventLogger) moduleDefinition.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",
                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EventLogger.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (WidgetEvents) moduleDefinition.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",
                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WidgetEvents.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())));
            }
        };
        // Kind.Factory gives a new SettingsViewModel on every request; unlike the interactor it
        // depends on, it has no scope binding.
        org.koin.dsl.definition.BeanDefinition viewModelDefinition = new org.koin.dsl.definition.BeanDefinition("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, null, org.koin.dsl.definition.Kind.Factory,
                false, false, null, viewModelFactory);
        moduleDefinition.getDefinitions().add(viewModelDefinition);
    }
}
