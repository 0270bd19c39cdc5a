/*
 * Koin factory with no state that creates a new LocationEvents object with no arguments and no
 * registry lookups.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.services.subjects.LocationEvents

internal object ServiceEntryDefinition : Function1<org.koin.core.parameter.ParameterList, LocationEvents> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): LocationEvents = LocationEvents()
}
