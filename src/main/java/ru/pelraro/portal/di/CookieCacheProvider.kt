package ru.pelraro.portal.di

import org.koin.b.b.d_2
import org.koin.b.c.b_2
import org.koin.c.a.a_2
import ru.pelraro.portal.data.cookies.CookieDataSource
import ru.pelraro.portal.data.cookies.CookieInfo
import ru.pelraro.portal.data.cookies.WebViewCookie
import ru.pelraro.portal.data.cookies.WebViewCookieFetcher
import ru.pelraro.portal.util.SafeMap

class CookieCacheProvider(private val koin: a_2) : (org.koin.b.c.a_2) -> CookieDataSource {

    /**
     * The cache is looked up by the raw SafeMap class under "cookiesCache", and since generic
     * types are erased, the key and value types go unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: org.koin.b.c.a_2) = CookieDataSource(
            koin.f().a().a(d_2("", WebViewCookieFetcher::class, null, b_2.a())) as WebViewCookieFetcher,
            koin.f().a().a(d_2("cookiesCache", SafeMap::class, null, b_2.a())) as SafeMap<CookieInfo, List<WebViewCookie>>)
}
