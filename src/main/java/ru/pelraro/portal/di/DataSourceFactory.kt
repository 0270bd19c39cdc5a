/*
 * Supplies Koin with a LocalCityDataSource built around the PrefsStorage resolved from the module
 * definition. The caller's ParameterList is never read.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.city.LocalCityDataSource
import ru.pelraro.portal.repository.PrefsStorage

class DataSourceFactory(private val scope: ModuleDefinition) : (ParameterList) -> LocalCityDataSource {

    override fun invoke(p: ParameterList): LocalCityDataSource {
        val prefsStorage = scope.get<PrefsStorage>()
        return LocalCityDataSource(prefsStorage)
    }
}
