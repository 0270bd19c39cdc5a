/*
 * Builds a CookieDataSource from a WebViewCookieFetcher and the SafeMap registered under the name
 * "cookiesCache", fetching both from the Koin instance registry.
 */
package ru.pelraro.portal.di

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.cookies.CookieDataSource
import ru.pelraro.portal.data.cookies.CookieInfo
import ru.pelraro.portal.data.cookies.WebViewCookie
import ru.pelraro.portal.data.cookies.WebViewCookieFetcher
import ru.pelraro.portal.util.SafeMap

class CookieCacheProvider(private val koin: ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> CookieDataSource {

    /**
     * Generic types are erased at runtime, so the cast checks only that the result is a SafeMap
     * and not its key and value types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: org.koin.core.parameter.ParameterList) = CookieDataSource(
            koin.koinContext.instanceRegistry.resolve(InstanceRequest("", WebViewCookieFetcher::class, null, emptyParameterDefinition())) as WebViewCookieFetcher,
            koin.koinContext.instanceRegistry.resolve(InstanceRequest("cookiesCache", SafeMap::class, null, emptyParameterDefinition())) as SafeMap<CookieInfo, WebViewCookie>)
}
