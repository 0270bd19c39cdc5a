/*
 * Builds a NewsSlotProvider by passing it, positionally, a HeaderConfig resolved from the module
 * scope's Koin registry. The cast throws ClassCastException if another type comes back.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.remote.HeaderConfig
import ru.pelraro.portal.h.ad.NewsSlotProvider

internal class NewsSlotProviderFactory(
    private val scope: org.koin.dsl.context.ModuleDefinition
) : (org.koin.core.parameter.ParameterList) -> NewsSlotProvider {
    override fun invoke(it: org.koin.core.parameter.ParameterList): NewsSlotProvider =
        NewsSlotProvider(
            scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", HeaderConfig::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ) as HeaderConfig
        )
}
