/*
 * Supplies a FavoriteDao by resolving the Database through Koin and returning its getFavoriteDao
 * result, so a Database must be resolvable first.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.favorite.FavoriteDao
import ru.pelraro.portal.database.Database

internal class WeatherDaoFactory(private val koin: ModuleDefinition) : (ParameterList) -> FavoriteDao {

    override fun invoke(it: ParameterList): FavoriteDao {
        return koin.get<Database>().getFavoriteDao()
    }
}
