package ru.pelraro.portal.di

import ru.pelraro.portal.data.omicron.RemoteConfigMapper

/**
 * Фабрика создания маппера [RemoteConfigMapper]
 */
object PlainDataProvider : (org.koin.b.c.a_2) -> RemoteConfigMapper {
    /**
     * Метод фабрики, создающий зависимость, которая не требует внешних зависимостей
     */
    override fun invoke(scope: org.koin.b.c.a_2): RemoteConfigMapper = RemoteConfigMapper()
}
