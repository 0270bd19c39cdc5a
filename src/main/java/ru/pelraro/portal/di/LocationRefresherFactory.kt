/*
 * Creates a LocationRefresher holding the LocationUpdateNotifier from the registry; if that
 * notifier is registered as a single, every refresher shares it with the other consumers,
 * otherwise each gets its own.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.services.location.LocationRefresher
import ru.pelraro.portal.services.location.LocationUpdateNotifier

internal class LocationRefresherFactory(private val scope: org.koin.dsl.context.ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> LocationRefresher {
    override fun invoke(params: org.koin.core.parameter.ParameterList) = LocationRefresher(
        locationUpdateNotifier = scope.koinContext.instanceRegistry.resolve(
            org.koin.core.instance.InstanceRequest("", LocationUpdateNotifier::class, null, org.koin.core.parameter.emptyParameterDefinition())
        )
    )
}
