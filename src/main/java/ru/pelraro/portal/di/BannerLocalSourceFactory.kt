/*
 * Creates a DefaultTilesDataSource wired to the ResourceProvider resolved from the Koin module;
 * the ParameterList passed to invoke is never read.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.tiles.DefaultTilesDataSource
import ru.pelraro.portal.resources.ResourceProvider

internal class BannerLocalSourceFactory(private val koin: ModuleDefinition) : (ParameterList) -> DefaultTilesDataSource {

    override fun invoke(it: ParameterList): DefaultTilesDataSource {
        return DefaultTilesDataSource(resourceProvider = koin.get<ResourceProvider>())
    }
}
