/*
 * Builds a FavoriteFilesRepository around the FileHelper resolved from the Koin module; the
 * parameter list passed to invoke is not used.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.favorites.FavoriteFilesRepository
import ru.pelraro.portal.services.FileHelper

internal class WeatherSourceFactory(private val koin: ModuleDefinition) : (ParameterList) -> FavoriteFilesRepository {

    override fun invoke(it: ParameterList): FavoriteFilesRepository {
        return FavoriteFilesRepository(koin.get<FileHelper>())
    }
}
