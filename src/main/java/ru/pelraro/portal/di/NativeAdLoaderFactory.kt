/*
 * Creates a myTarget NativeAdLoader whose slot id and load count come from integer resources, and
 * turns the SDK's debug mode off before returning it.
 */
package ru.pelraro.portal.di

import com.my.target.nativeads.NativeAd
import com.my.target.nativeads.NativeAdLoader
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.R
import ru.pelraro.portal.resources.ResourceProvider

internal class NativeAdLoaderFactory(private val scope: ModuleDefinition) : (ParameterList) -> NativeAdLoader {
    override fun invoke(it: ParameterList): NativeAdLoader {
        // ResourceProvider is resolved twice here, once for each integer read.
        val loader = NativeAdLoader.newLoader(
            scope.get<ResourceProvider>().getInteger(R.integer.my_target_slot_id),
            scope.get<ResourceProvider>().getInteger(R.integer.default_ads_loader_count),
            scope.androidContext()
        )

        // This is called on the NativeAd class rather than on the loader, so it sets debug mode
        // for the SDK as a whole on each invocation.
        NativeAd.setDebugMode(false)

        return loader
    }
}
