/*
 * Assembles a ReferrerRepositoryImpl from a data source, a persistent data source and a cache data
 * source, each resolved by type from the Koin module definition at invocation time.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.referrer.ReferrerRepositoryImpl

internal class TabDataFactory(private val scope: ModuleDefinition) : (ParameterList) -> ReferrerRepositoryImpl {
    override fun invoke(params: ParameterList): ReferrerRepositoryImpl {
        return scope.let {
            ReferrerRepositoryImpl(
                dataSource = scope.get(),
                persistentDataSource = scope.get(),
                cacheDataSource = scope.get()
            )
        }
    }
}
