/*
 * Assembles a FavoritesRepository from the FavoriteDao and two mappers resolved via Koin.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.favorite.FavoriteDao
import ru.pelraro.portal.data.favorites.FavoritePageMapper
import ru.pelraro.portal.data.favorites.FavoritePageToEntityMapper
import ru.pelraro.portal.data.favorites.FavoritesRepository

internal class WeatherRepositoryFactory(private val koin: ModuleDefinition) : (ParameterList) -> FavoritesRepository {

    override fun invoke(it: ParameterList): FavoritesRepository {
        // Named arguments give mapper the FavoritePageToEntityMapper and storeMapper the
        // FavoritePageMapper, so any edit must keep each type on its own parameter.
        return FavoritesRepository(dao = koin.get<FavoriteDao>(), mapper = koin.get<FavoritePageToEntityMapper>(), storeMapper = koin.get<FavoritePageMapper>())
    }
}
