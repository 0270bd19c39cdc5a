package ru.pelraro.portal.di

import ru.pelraro.portal.services.analytics2.PushEvents

/**
 * Фабрика пуш-событий: [PushEvents]
 */
object ServiceHolderProvider : (org.koin.b.c.a_2) -> PushEvents {
    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     */
    override fun invoke(scope: org.koin.b.c.a_2): PushEvents {
        // A new PushEvents is constructed on every call of this factory.
        return PushEvents()
    }
}
