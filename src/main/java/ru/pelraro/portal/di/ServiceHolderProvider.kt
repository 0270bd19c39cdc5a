package ru.pelraro.portal.di

import ru.pelraro.portal.services.analytics2.PushEvents

/**
 * Фабрика пуш-событий: [PushEvents]
 */
object ServiceHolderProvider : (org.koin.core.parameter.ParameterList) -> PushEvents {
    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     */
    override fun invoke(scope: org.koin.core.parameter.ParameterList): PushEvents {
        // A new PushEvents is constructed on every call of this factory.
        return PushEvents()
    }
}
