/*
 * Creates a FavoriteImagesLoader from the Android context held by the Koin setup and a Logger
 * resolved from the registry, ignoring the parameter list.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.favorites.FavoriteImagesLoader
import ru.pelraro.portal.services.log.Logger
import org.koin.android.ext.koin.androidContext

internal class FavoriteImagesLoaderFactory(private val scope: org.koin.dsl.context.ModuleDefinition) :
    (org.koin.core.parameter.ParameterList) -> FavoriteImagesLoader {
    /**
     * androidContext() only works when Koin was started with an Android context, so this factory
     * fails in a container set up without one.
     */
    override fun invoke(it: org.koin.core.parameter.ParameterList) =
        FavoriteImagesLoader(
            scope.androidContext(),
            logger = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", Logger::class, null, org.koin.core.parameter.emptyParameterDefinition())
            )
        )
}
