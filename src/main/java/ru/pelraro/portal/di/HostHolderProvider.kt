package ru.pelraro.portal.di

import ru.pelraro.portal.util.QueryParser

/**
 * Фабрика создания парсера запроса: [QueryParser]
 */
object HostHolderProvider : (org.koin.core.parameter.ParameterList) -> QueryParser {

    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [QueryParser] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.core.parameter.ParameterList): QueryParser {
        // This has no dependencies, and each call of this factory constructs a new QueryParser.
        return QueryParser()
    }
}
