/*
 * Creates a HoroscopeTable from the Android context registered with Koin plus a logger resolved by
 * type, both looked up afresh on every invocation of this function.
 */
package ru.pelraro.portal.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.horoscope.HoroscopeTable

internal class ContextProviderFactory(private val scope: ModuleDefinition) : (ParameterList) -> HoroscopeTable {
    override fun invoke(params: ParameterList): HoroscopeTable {
        return scope.let {
            HoroscopeTable(
                context = scope.androidContext(),
                logger = scope.get()
            )
        }
    }
}
