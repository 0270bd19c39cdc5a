/*
 * Gives Koin the MrdsAnalyticsApi, taken from an AnalyticsApiProvider built from four resolved
 * dependencies.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.analytics.AnalyticsApiProvider
import ru.pelraro.portal.data.analytics.api.MrdsAnalyticsApi

class MrdsHostFactory(private val scope: ModuleDefinition) : (ParameterList) -> MrdsAnalyticsApi {
    /**
     * Only the provider's api is kept; the second argument is the definition named
     * "mrdsHostProvider".
     */
    override fun invoke(it: ParameterList): MrdsAnalyticsApi =
        AnalyticsApiProvider(
            scope.get(),
            scope.get("mrdsHostProvider"),
            scope.get(),
            scope.get()
        ).api
}
