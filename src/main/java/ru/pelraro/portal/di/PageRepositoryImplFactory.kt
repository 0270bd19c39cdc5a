/*
 * Builds the concrete PageRepositoryImpl from a FavoritesRepository, a UrlNormalizer and a
 * FavoriteFilesRepository taken from the Koin registry.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.favorites.FavoriteFilesRepository
import ru.pelraro.portal.data.favorites.FavoritesRepository
import ru.pelraro.portal.data.favorites.PageRepositoryImpl
import ru.pelraro.portal.util.UrlNormalizer

/**
 * The declared result type is PageRepositoryImpl itself, so that concrete type is what this
 * function hands back to the container.
 */
internal class PageRepositoryImplFactory(private val scope: org.koin.dsl.context.ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> PageRepositoryImpl {

    /**
     * The FavoriteFilesRepository is passed as the filesRepositoryImpl argument; all three
     * dependencies are resolved again on every call, and the parameter list is ignored.
     */
    override fun invoke(parameters: org.koin.core.parameter.ParameterList) =
        PageRepositoryImpl(
            favoritesRepository = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", FavoritesRepository::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ),
            urlNormalizer = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", UrlNormalizer::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ),
            filesRepositoryImpl = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", FavoriteFilesRepository::class, null, org.koin.core.parameter.emptyParameterDefinition())
            )
        )
}
