/*
 * Returns a new TilesCache on each invoke and ignores any Koin parameters; the companion holds one
 * shared factory object.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import ru.pelraro.portal.data.tiles.TilesCache

internal class BannerMapperFactory : (ParameterList) -> TilesCache {

    override fun invoke(it: ParameterList): TilesCache {
        return TilesCache()
    }

    companion object {
        val instance = BannerMapperFactory()
    }
}
