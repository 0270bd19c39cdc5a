/*
 * Creates a SharedPreferencesStore around the Android context held by Koin, constructing a new
 * store instance on each invocation of this function.
 */
package ru.pelraro.portal.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.preferences.SharedPreferencesStore

internal class ContextStoreFactory(private val scope: ModuleDefinition) : (ParameterList) -> SharedPreferencesStore {
    override fun invoke(params: ParameterList): SharedPreferencesStore {
        return scope.let {
            SharedPreferencesStore(
                context = scope.androidContext()
            )
        }
    }
}
