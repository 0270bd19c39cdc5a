/*
 * Builds a GpRepository around the String ValueHolder registered under the name "gpCache"; a
 * missing or differently named definition breaks this lookup.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.analytics.GpRepository
import ru.pelraro.portal.util.ValueHolder

internal class GpCacheRepositoryFactory(private val scope: ModuleDefinition) : (ParameterList) -> GpRepository {
    override fun invoke(it: ParameterList): GpRepository =
        GpRepository(scope.get<ValueHolder<String>>("gpCache"))
}
