/*
 * Koin definition that builds AnalyticsHostProvider from one dependency resolved by type, ignoring
 * the parameters.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.analytics.AnalyticsHostProvider

class HeaderFactory(private val scope: ModuleDefinition) : (ParameterList) -> AnalyticsHostProvider {
    override fun invoke(it: ParameterList): AnalyticsHostProvider =
        AnalyticsHostProvider(scope.get())
}
