package ru.pelraro.portal.di

import org.koin.c.a.a_2
import ru.pelraro.portal.resources.ScreenSize

/**
 * Фабрика создания поставщика размеров экранов: [ScreenSize].
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class ScopedStoreProvider(private val koin: a_2) : (org.koin.b.c.a_2) -> ScreenSize {
    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [ScreenSize] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.b.c.a_2): ScreenSize {
        // The argument comes straight from the koin snapshot, without the typed lookup and cast
        // used in other factories.
        return ScreenSize(org.koin.a.a.b.a_2.a(koin))
    }
}
