/*
 * Stateless factory returning a new UrlResolver on every call with no dependencies; the companion
 * instance lets one factory object be registered.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.favorites.UrlResolver

internal class UrlResolverFactory : (org.koin.core.parameter.ParameterList) -> UrlResolver {
    override fun invoke(parameters: org.koin.core.parameter.ParameterList) = UrlResolver()

    companion object {
        val instance = UrlResolverFactory()
    }
}
