/*
 * Assembles a ReferrerClientDataSource from five dependencies, each resolved by type from the Koin
 * module definition, so all five must be declared there before this runs.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.referrer.ReferrerClientDataSource

internal class ContentDataFactory(private val scope: ModuleDefinition) : (ParameterList) -> ReferrerClientDataSource {
    override fun invoke(params: ParameterList): ReferrerClientDataSource {
        return scope.let {
            ReferrerClientDataSource(
                factory = scope.get(),
                mapper = scope.get(),
                logger = scope.get(),
                analytics = scope.get(),
                clientEvents = scope.get()
            )
        }
    }
}
