/*
 * Builds an ImageFileCache from the Android context and a directory name read from string
 * resources through the ResourceProvider resolved in Koin.
 */
package ru.pelraro.portal.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.R
import ru.pelraro.portal.data.tiles.ImageFileCache
import ru.pelraro.portal.resources.ResourceProvider

internal class FaviconStoreFactory(private val koin: ModuleDefinition) : (ParameterList) -> ImageFileCache {

    override fun invoke(it: ParameterList): ImageFileCache {
        // The name comes from R.string.favicons_dir_name, so editing that resource changes the
        // directory name handed to the cache.
        return ImageFileCache(koin.androidContext(), koin.get<ResourceProvider>().getString(
                R.string.favicons_dir_name))
    }
}
