/*
 * Resolves a SettingsRepository from Koin when invoked. It sends an InstanceRequest for that
 * class, built from the captured name, scope and parameter supplier, to the registry of the stored
 * component's context. The widget reads it through a Lazy and passes it to the presenter as its
 * last argument.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.horoscope;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ru.pelraro.portal.repository.SettingsRepository;

public final class TutorialRepositoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public TutorialRepositoryProvider(org.koin.standalone.KoinComponent component, String name, org.koin.core.scope.Scope qualifier, kotlin.jvm.functions.Function0 parameters) {
        super(0);
        this.component = component;
        this.name = name;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // The context is fetched from the component on every invoke rather than kept in a field.
        org.koin.core.KoinContext koin = this.component.getKoin();
        String name = this.name;
        org.koin.core.scope.Scope qualifier = this.qualifier;
        kotlin.jvm.functions.Function0 parameters = this.parameters;
        return koin.getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest(name, Reflection.getOrCreateKotlinClass(SettingsRepository.class), qualifier, parameters));
    }

    final org.koin.standalone.KoinComponent component;
    final String name;
    final org.koin.core.scope.Scope qualifier;
    final kotlin.jvm.functions.Function0 parameters;
}
