/*
 * Assembles a TilesRepository from three dependencies resolved through the Koin module: the
 * TileDao, an InformerMapper and an InformerEntityMapper.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.entity.TileDao
import ru.pelraro.portal.data.mapper2.InformerEntityMapper
import ru.pelraro.portal.data.mapper2.InformerMapper
import ru.pelraro.portal.data.tiles.TilesRepository

internal class BannerRepositoryFactory(private val koin: ModuleDefinition) : (ParameterList) -> TilesRepository {

    override fun invoke(it: ParameterList): TilesRepository {
        // Each get runs only when invoke runs, so all three types must be defined in the container
        // by then, or Koin fails to resolve them.
        return TilesRepository(tileDao = koin.get<TileDao>(), mapper = koin.get<InformerMapper>(), storeMapper = koin.get<InformerEntityMapper>())
    }
}
