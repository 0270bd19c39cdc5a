package ru.pelraro.portal.di

import org.koin.b.b.d_2
import org.koin.b.c.b_2
import org.koin.c.a.a_2
import ru.pelraro.portal.cookies.SessionCookies
import ru.pelraro.portal.data.cookies.CookieDataSource
import ru.pelraro.portal.hosts.HostProvider

/**
 * Фабрика для создания сборщика кук [SessionCookies].
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class AuthBundleProvider(private val koin: a_2) : (org.koin.b.c.a_2) -> SessionCookies {

    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [SessionCookies] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.b.c.a_2): SessionCookies {
        // Both host providers share the HostProvider type and differ only by the name string, so
        // swapping the names swaps the auth and goMail hosts.
        val authHostProvider: HostProvider = koin.f().a()
                .a(d_2("authHostProvider", HostProvider::class, null, b_2.a())) as HostProvider
        val goMailHostProvider: HostProvider = koin.f().a()
                .a(d_2("goMailHostProvider", HostProvider::class, null, b_2.a())) as HostProvider
        val cookieDataSource: CookieDataSource = koin.f().a()
                .a(d_2("", CookieDataSource::class, null, b_2.a())) as CookieDataSource
        // Positional order matters: auth host, goMail host, then cookie source.
        return SessionCookies(
                authHostProvider,
                goMailHostProvider,
                cookieDataSource
        )
    }
}
