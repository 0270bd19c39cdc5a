package ru.pelraro.portal.di

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.omicron.OmicronDefaultConfig
import ru.pelraro.portal.resources.ResourceProvider

/**
 * Фабрика создания провайдера конфигурации сервис Omicron: [OmicronDefaultConfig].
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class WrapperProvider(private val koin: ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> OmicronDefaultConfig {
    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [OmicronDefaultConfig] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.core.parameter.ParameterList): OmicronDefaultConfig {
        // ResourceProvider is looked up each time this factory runs and cast directly, so a
        // binding of another type throws ClassCastException here.
        return OmicronDefaultConfig(koin.koinContext.instanceRegistry
                .resolve(InstanceRequest("", ResourceProvider::class, null, emptyParameterDefinition())) as ResourceProvider)
    }
}
