package ru.pelraro.portal.di

import ru.pelraro.portal.data.config.StartConfigRepositoryImpl

/**
 * Фабрика создания [StartConfigRepositoryImpl]
 */
object StoreCollectionProvider : (org.koin.b.c.a_2) -> StartConfigRepositoryImpl {

    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     */
    override fun invoke(scope: org.koin.b.c.a_2): StartConfigRepositoryImpl {
        // This needs nothing from the container, and each call returns a new repository instance.
        return StartConfigRepositoryImpl()
    }

}
