package ru.pelraro.portal.di

import ru.pelraro.portal.data.config.StartConfigRepositoryImpl

/**
 * Фабрика создания [StartConfigRepositoryImpl]
 */
object StoreCollectionProvider : (org.koin.core.parameter.ParameterList) -> StartConfigRepositoryImpl {

    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     */
    override fun invoke(scope: org.koin.core.parameter.ParameterList): StartConfigRepositoryImpl {
        // This needs nothing from the container, and each call returns a new repository instance.
        return StartConfigRepositoryImpl()
    }

}
