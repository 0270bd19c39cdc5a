package ru.pelraro.portal.di

import ru.pelraro.portal.data.cookies.CookieHeaderBuilder

/**
 * Фабрика создания билдера кук: [CookieHeaderBuilder]
 */
object ResultCacheProvider : (org.koin.core.parameter.ParameterList) -> CookieHeaderBuilder {
    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [CookieHeaderBuilder] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.core.parameter.ParameterList): CookieHeaderBuilder {
        // This has no dependencies, and each call yields a new CookieHeaderBuilder, so nothing is
        // cached here.
        return CookieHeaderBuilder()
    }
}
