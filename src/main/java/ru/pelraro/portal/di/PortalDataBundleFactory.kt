/*
 * Builds a VendorAppDataSource from a vendor tag resolver, a query parser and a resource provider,
 * all resolved from the Koin module definition by their constructor parameter types.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.vendor.VendorAppDataSource

internal class PortalDataBundleFactory(
    private val scope: ModuleDefinition
): (ParameterList) -> VendorAppDataSource {
    override fun invoke(params: ParameterList): VendorAppDataSource {
        return scope.let {
            VendorAppDataSource(
                vendorTagResolver = scope.get(),
                queryParser = scope.get(),
                resourceProvider = scope.get())
        }
    }
}
