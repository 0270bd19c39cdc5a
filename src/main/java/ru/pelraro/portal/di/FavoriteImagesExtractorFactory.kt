/*
 * Builds a FavoriteImagesExtractor by looking up its Gson and UrlResolver in the Koin registry of
 * the given module scope each time it is invoked. The parameter list passed in is never read.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.favorites.FavoriteImagesExtractor
import ru.pelraro.portal.data.favorites.UrlResolver

internal class FavoriteImagesExtractorFactory(private val scope: org.koin.dsl.context.ModuleDefinition) :
    (org.koin.core.parameter.ParameterList) -> FavoriteImagesExtractor {
    /**
     * Both lookups run when invoke is called, not when the factory is constructed, so Gson and
     * UrlResolver definitions must be registered before the first extractor is requested;
     * otherwise resolve fails and no extractor is built.
     */
    override fun invoke(parameters: org.koin.core.parameter.ParameterList) =
        FavoriteImagesExtractor(
            gson = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", com.google.gson.Gson::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ),
            urlResolver = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", UrlResolver::class, null, org.koin.core.parameter.emptyParameterDefinition())
            )
        )
}
