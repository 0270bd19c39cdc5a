/*
 * Assembles TilesRepository2 from five Koin-resolved parts: the remote TilesDataSource, the
 * TilesCache, a DefaultTilesDataSource fallback, a UrlNormalizer, and the ImageFileCache passed as
 * faviconStore.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.tiles.DefaultTilesDataSource
import ru.pelraro.portal.data.tiles.ImageFileCache
import ru.pelraro.portal.data.tiles.TilesCache
import ru.pelraro.portal.data.tiles.TilesDataSource
import ru.pelraro.portal.data.tiles.TilesRepository2
import ru.pelraro.portal.util.UrlNormalizer

internal class NewsRepositoryFactory(private val koin: ModuleDefinition) : (ParameterList) -> TilesRepository2 {

    override fun invoke(it: ParameterList): TilesRepository2 {
        // Named arguments bind each dependency to its parameter, so the order in which they are
        // written here does not change the wiring.
        return TilesRepository2(remote = koin.get<TilesDataSource>(), cache = koin.get<TilesCache>(), fallback = koin.get<DefaultTilesDataSource>(),
                urlNormalizer = koin.get<UrlNormalizer>(), faviconStore = koin.get<ImageFileCache>())
    }
}
