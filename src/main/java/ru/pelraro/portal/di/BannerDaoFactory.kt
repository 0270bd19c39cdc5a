/*
 * Supplies a TileDao by resolving the Database from the Koin module and returning its tile DAO, so
 * a Database must be resolvable first.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.entity.TileDao
import ru.pelraro.portal.database.Database

internal class BannerDaoFactory(private val koin: ModuleDefinition) : (ParameterList) -> TileDao {

    override fun invoke(it: ParameterList): TileDao {
        return koin.get<Database>().getTileDao()
    }
}
