package ru.pelraro.portal.di

import ru.pelraro.portal.util.QueryParser

/**
 * Фабрика создания парсера запроса: [QueryParser]
 */
object HostHolderProvider : (org.koin.b.c.a_2) -> QueryParser {

    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [QueryParser] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.b.c.a_2): QueryParser {
        // This has no dependencies, and each call of this factory constructs a new QueryParser.
        return QueryParser()
    }
}
