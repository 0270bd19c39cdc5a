/*
 * Constructs a VendorTagResolver from the Android context and the shared ResourceProvider, both
 * looked up in the enclosing Koin module each time the definition runs.
 */
package ru.pelraro.portal.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.vendor.VendorTagResolver
import ru.pelraro.portal.resources.ResourceProvider

internal class PortalDataFactory(private val scope: ModuleDefinition) : (ParameterList) -> VendorTagResolver {
    override fun invoke(it: ParameterList): VendorTagResolver =
        VendorTagResolver(
            scope.androidContext(),
            scope.get<ResourceProvider>()
        )
}
