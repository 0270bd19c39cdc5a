/*
 * Creates an AdvertisingIdProvider from the Android context and the Logger registered in the
 * enclosing Koin module.
 */
package ru.pelraro.portal.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.services.log.Logger
import ru.pelraro.portal.services.network.AdvertisingIdProvider

internal class ContextServiceFactory(private val scope: ModuleDefinition) : (ParameterList) -> AdvertisingIdProvider {
    /**
     * The androidContext() lookup works only if an Android context was given to Koin at start-up.
     */
    override fun invoke(it: ParameterList): AdvertisingIdProvider =
        AdvertisingIdProvider(
            scope.androidContext(),
            scope.get<Logger>()
        )
}
