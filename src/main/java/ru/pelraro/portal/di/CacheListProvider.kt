/*
 * Supplies Koin with a fresh, empty SafeMap on each invocation, ignoring the parameter list it
 * receives.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.cookies.CookieInfo
import ru.pelraro.portal.data.cookies.WebViewCookie
import ru.pelraro.portal.util.SafeMap

object CacheListProvider : (org.koin.core.parameter.ParameterList) -> SafeMap<CookieInfo, List<WebViewCookie>> {

    override fun invoke(scope: org.koin.core.parameter.ParameterList): SafeMap<CookieInfo, List<WebViewCookie>> = SafeMap()

}
