package ru.pelraro.portal.di

import org.koin.c.a.a_2
import ru.pelraro.portal.services.network.NetworkTypeProvider

/**
 * Фабрика создания источника информации о типе сети [NetworkTypeProvider].
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class ScopedServiceProvider(private val koin: a_2) : (org.koin.b.c.a_2) -> NetworkTypeProvider {
    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [NetworkTypeProvider] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.b.c.a_2): NetworkTypeProvider {
        // As with ScreenSize, the constructor argument is taken from the koin snapshot without a
        // typed lookup, so no cast happens here.
        return NetworkTypeProvider(org.koin.a.a.b.a_2.a(koin))
    }
}
