/*
 * Creates an OmicronRemoteDataSource from an OmicronService and an OmicronResponseMapper, both
 * resolved from the Koin instance registry when invoked. The mapper is one that
 * DataGatewayProvider can build, so this factory relies on that type being registered.
 */
package ru.pelraro.portal.di

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.omicron.OmicronRemoteDataSource
import ru.pelraro.portal.data.omicron.OmicronResponseMapper
import ru.pelraro.portal.data.omicron.OmicronService

/**
 * Фабрика создания обаботчика запросов к сервису Omicron: [OmicronRemoteDataSource].
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class CompositeGatewayProvider(private val koin: ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> OmicronRemoteDataSource {
    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [OmicronRemoteDataSource] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.core.parameter.ParameterList): OmicronRemoteDataSource {
        // Each resolved value is cast to its concrete type, so a null or differently typed result
        // makes the cast throw before the constructor is reached.
        val omicronService: OmicronService = koin.koinContext.instanceRegistry
                .resolve(InstanceRequest("", OmicronService::class, null, emptyParameterDefinition())) as OmicronService
        val responseMapper: OmicronResponseMapper = koin.koinContext.instanceRegistry
                .resolve(InstanceRequest("", OmicronResponseMapper::class, null, emptyParameterDefinition())) as OmicronResponseMapper
        return OmicronRemoteDataSource(
                omicronService,
                responseMapper
        )
    }
}
