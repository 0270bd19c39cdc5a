/*
 * Koin definition that makes a new LocationMapper; it needs no module scope, so it is an object.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import ru.pelraro.portal.data.location.LocationMapper

object InstanceFactory : (ParameterList) -> LocationMapper {
    override fun invoke(it: ParameterList): LocationMapper = LocationMapper()
}
