/*
 * Provides the OkHttpClient by calling HttpCacheFactory.createCache with the Android context from
 * Koin; a new HttpCacheFactory is built each time invoke runs.
 */
package ru.pelraro.portal.di

import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.h.network.HttpCacheFactory

internal class HttpClientFactory2 (private val koin: ModuleDefinition) : (ParameterList) -> OkHttpClient {

    override fun invoke(it: ParameterList): OkHttpClient {
        return HttpCacheFactory().createCache(koin.androidContext())
    }
}
