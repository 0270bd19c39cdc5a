/*
 * Creates a PortalDataMapper for Koin from whatever Gson instance the module provides, instead of
 * building a Gson of its own.
 */
package ru.pelraro.portal.di

import com.google.gson.Gson
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.mapper.PortalDataMapper

class JsonAdapterFactory(private val scope: ModuleDefinition) : (ParameterList) -> PortalDataMapper {

    override fun invoke(p: ParameterList): PortalDataMapper {
        val gson = scope.get<Gson>()
        return PortalDataMapper(gson)
    }
}
