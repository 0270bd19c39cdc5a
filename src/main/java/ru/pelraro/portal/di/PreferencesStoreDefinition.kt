package ru.pelraro.portal.di

import android.content.SharedPreferences
import android.preference.PreferenceManager
import ru.pelraro.portal.reco.RecoHostProvider
import ru.pelraro.portal.resources.ResourceProvider

private class PreferencesStoreDefinition(private val koin: org.koin.c.a.a_2) : Function1<org.koin.b.c.a_2, RecoHostProvider> {
    override fun invoke(it: org.koin.b.c.a_2): RecoHostProvider {
        val resourceProvider: ResourceProvider =
            koin.f().a().a(org.koin.b.b.d_2("", ResourceProvider::class, null, org.koin.b.c.b_2.a()))
        // Uses the app's default SharedPreferences, so RecoHostProvider shares that store with any
        // other code reading default preferences.
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(org.koin.a.a.b.a_2.a(koin))
        return RecoHostProvider(resourceProvider, prefs)
    }
}
