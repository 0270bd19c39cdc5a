package ru.pelraro.portal.di

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.omicron.OmicronResponseMapper
import ru.pelraro.portal.data.omicron.RemoteConfigMapper

/**
 * Фабрика создания маппера [OmicronResponseMapper]
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class DataGatewayProvider(private val koin: ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> OmicronResponseMapper {
    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [OmicronResponseMapper] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.core.parameter.ParameterList): OmicronResponseMapper {
        // RemoteConfigMapper is fetched from the container on every call of this factory, and the
        // cast throws ClassCastException if the binding has another type.
        val configMapper: RemoteConfigMapper = koin.koinContext.instanceRegistry
                .resolve(InstanceRequest("", RemoteConfigMapper::class, null, emptyParameterDefinition())) as RemoteConfigMapper
        return OmicronResponseMapper(configMapper)
    }
}
