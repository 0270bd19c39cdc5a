/*
 * Builds a PersistentReferrerDataSource around a storage dependency obtained from the Koin module
 * definition, which infers the requested type from the constructor parameter.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.referrer.PersistentReferrerDataSource

internal class ItemStoreFactory(private val scope: ModuleDefinition) : (ParameterList) -> PersistentReferrerDataSource {
    override fun invoke(params: ParameterList): PersistentReferrerDataSource {
        return scope.let {
            PersistentReferrerDataSource(
                storage = scope.get()
            )
        }
    }
}
