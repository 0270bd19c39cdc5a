/*
 * Returns a new FavoritePageToEntityMapper on every invoke, with no dependencies; the companion
 * instance holds one reusable factory object.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import ru.pelraro.portal.data.favorites.FavoritePageToEntityMapper

internal class WeatherStoreFactory : (ParameterList) -> FavoritePageToEntityMapper {

    override fun invoke(it: ParameterList): FavoritePageToEntityMapper {
        return FavoritePageToEntityMapper()
    }

    companion object {
        val instance = WeatherStoreFactory()
    }
}
