/*
 * Creates a new FavoritePageMapper on each invoke, without dependencies or parameters; the
 * companion instance holds one shared factory object.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import ru.pelraro.portal.data.favorites.FavoritePageMapper

internal class WeatherMapperFactory : (ParameterList) -> FavoritePageMapper {

    override fun invoke(it: ParameterList): FavoritePageMapper {
        return FavoritePageMapper()
    }

    companion object {
        val instance = WeatherMapperFactory()
    }
}
