/*
 * Stateless factory returning a new LocationUpdateNotifier on every call; whether consumers share
 * one depends on how instance is registered, not on this class.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.services.location.LocationUpdateNotifier

internal class LocationUpdateNotifierFactory : (org.koin.core.parameter.ParameterList) -> LocationUpdateNotifier {
    override fun invoke(params: org.koin.core.parameter.ParameterList) = LocationUpdateNotifier()

    companion object {
        val instance = LocationUpdateNotifierFactory()
    }
}
