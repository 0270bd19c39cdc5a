package ru.pelraro.portal.di

import ru.pelraro.portal.data.favorites.UrlResolver

internal class UrlResolverFactory : (org.koin.b.c.a_2) -> UrlResolver {
    override fun invoke(parameters: org.koin.b.c.a_2) = UrlResolver()

    /**
     * UrlResolver needs no arguments, so one shared factory object serves every lookup.
     */
    companion object {
        val instance = UrlResolverFactory()
    }
}
