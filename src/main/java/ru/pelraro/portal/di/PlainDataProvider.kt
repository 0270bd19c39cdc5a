package ru.pelraro.portal.di

import ru.pelraro.portal.data.omicron.RemoteConfigMapper

/**
 * Фабрика создания маппера [RemoteConfigMapper]
 */
object PlainDataProvider : (org.koin.core.parameter.ParameterList) -> RemoteConfigMapper {
    /**
     * Метод фабрики, создающий зависимость, которая не требует внешних зависимостей
     */
    override fun invoke(scope: org.koin.core.parameter.ParameterList): RemoteConfigMapper = RemoteConfigMapper()
}
