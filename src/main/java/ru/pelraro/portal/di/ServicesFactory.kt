/*
 * Builds a CityRepository from a local and a remote data source, both obtained from the Koin
 * module definition by their constructor parameter types.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.city.CityRepository

internal class ServicesFactory(private val scope: ModuleDefinition) : (ParameterList) -> CityRepository {
    override fun invoke(params: ParameterList): CityRepository {
        return scope.let {
            CityRepository(
                localDataSource = scope.get(),
                remoteDataSource = scope.get()
            )
        }
    }
}
