/*
 * Composes a VendorRepositoryImpl from the vendor app and local data sources, both fetched from
 * the Koin module definition on every invocation.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.vendor.VendorAppDataSource
import ru.pelraro.portal.data.vendor.VendorLocalDataSource
import ru.pelraro.portal.data.vendor.VendorRepositoryImpl

internal class PortalDataComposerFactory(private val scope: ModuleDefinition) : (ParameterList) -> VendorRepositoryImpl {
    override fun invoke(params: ParameterList): VendorRepositoryImpl {
        return scope.let {
            // Explicit type arguments fix each lookup to the concrete data source class instead of
            // leaving it to inference from the parameter type.
            VendorRepositoryImpl(
                appDataSource = scope.get<VendorAppDataSource>(),
                localDataSource = scope.get<VendorLocalDataSource>())
        }
    }
}
