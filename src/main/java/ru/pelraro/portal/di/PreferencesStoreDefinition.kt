/*
 * Creates RecoHostProvider for Koin from the registry's ResourceProvider and the app's default
 * SharedPreferences. The preferences are read through the Android context that Koin was started
 * with.
 */
package ru.pelraro.portal.di

import android.content.SharedPreferences
import android.preference.PreferenceManager
import ru.pelraro.portal.reco.RecoHostProvider
import ru.pelraro.portal.resources.ResourceProvider
import org.koin.android.ext.koin.androidContext

internal class PreferencesStoreDefinition(private val koin: org.koin.dsl.context.ModuleDefinition) : Function1<org.koin.core.parameter.ParameterList, RecoHostProvider> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): RecoHostProvider {
        val resourceProvider: ResourceProvider =
            koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", ResourceProvider::class, null, org.koin.core.parameter.emptyParameterDefinition()))
        // getDefaultSharedPreferences returns the package's default preferences file. Values
        // stored there are shared with any other code that reads that default file.
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(koin.androidContext())
        return RecoHostProvider(resourceProvider, prefs)
    }
}
