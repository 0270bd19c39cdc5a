/*
 * Wires a PageImageSaver out of four collaborators resolved from Koin at call time: a
 * FavoriteImagesLoader, an ImageFileHelper, a FileHelper and a FavoriteImagesExtractor. When
 * FavoriteImagesLoaderFactory and FavoriteImagesExtractorFactory supply the loader and extractor,
 * creating a saver in turn resolves the Android context, a Logger, Gson and UrlResolver.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.favorites.FavoriteImagesExtractor
import ru.pelraro.portal.data.favorites.FavoriteImagesLoader
import ru.pelraro.portal.data.favorites.ImageFileHelper
import ru.pelraro.portal.data.favorites.PageImageSaver
import ru.pelraro.portal.services.FileHelper

internal class PageImageSaverFactory(private val scope: org.koin.dsl.context.ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> PageImageSaver {

    /**
     * Arguments are evaluated in order, so if a later dependency such as the extractor has no
     * definition, resolution fails only after the earlier ones have already been obtained.
     */
    override fun invoke(parameters: org.koin.core.parameter.ParameterList) =
        PageImageSaver(
            loader = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", FavoriteImagesLoader::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ),
            imageFileHelper = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", ImageFileHelper::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ),
            fileHelper = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", FileHelper::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ),
            extractor = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", FavoriteImagesExtractor::class, null, org.koin.core.parameter.emptyParameterDefinition())
            )
        )
}
