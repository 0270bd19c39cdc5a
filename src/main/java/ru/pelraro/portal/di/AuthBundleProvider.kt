/*
 * Builds a SessionCookies for Koin by fetching its three collaborators from the module's instance
 * registry each time it is invoked and passing them to the constructor in positional order. The
 * incoming parameter list is ignored.
 */
package ru.pelraro.portal.di

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.cookies.SessionCookies
import ru.pelraro.portal.data.cookies.CookieDataSource
import ru.pelraro.portal.remote.HostProvider

/**
 * Фабрика для создания сборщика кук [SessionCookies].
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class AuthBundleProvider(private val koin: ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> SessionCookies {

    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [SessionCookies] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.core.parameter.ParameterList): SessionCookies {
        // Both host providers share the HostProvider type, so the registry request can tell them
        // apart only by the name it carries.
        val authHostProvider: HostProvider = koin.koinContext.instanceRegistry
                .resolve(InstanceRequest("authHostProvider", HostProvider::class, null, emptyParameterDefinition())) as HostProvider
        val goMailHostProvider: HostProvider = koin.koinContext.instanceRegistry
                .resolve(InstanceRequest("goMailHostProvider", HostProvider::class, null, emptyParameterDefinition())) as HostProvider
        val cookieDataSource: CookieDataSource = koin.koinContext.instanceRegistry
                .resolve(InstanceRequest("", CookieDataSource::class, null, emptyParameterDefinition())) as CookieDataSource
        // Arguments are positional: swapping the two host providers would still compile but hand
        // each role the wrong host.
        return SessionCookies(
                authHostProvider,
                goMailHostProvider,
                cookieDataSource
        )
    }
}
