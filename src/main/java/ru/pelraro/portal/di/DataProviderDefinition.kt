/*
 * Supplies TileAppResolver to Koin, wiring in the ResourceProvider that the registry holds.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.tiles.TileAppResolver
import ru.pelraro.portal.resources.ResourceProvider

internal class DataProviderDefinition(private val koin: org.koin.dsl.context.ModuleDefinition) : Function1<org.koin.core.parameter.ParameterList, TileAppResolver> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): TileAppResolver {
        // ResourceProvider is resolved on every invoke, so whether resolvers share one provider
        // depends on how ResourceProvider itself is registered.
        return TileAppResolver(
            resourceProvider = koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", ResourceProvider::class, null, org.koin.core.parameter.emptyParameterDefinition()))
        )
    }
}
