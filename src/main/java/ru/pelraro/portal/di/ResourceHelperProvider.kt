package ru.pelraro.portal.di

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.services.common.resource.helper.ResourceHelper
import ru.pelraro.portal.resources.ResourceProvider

/**
 * Фабрика создания [ResourceHelper]
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class ResourceHelperProvider(private val koin: ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> ResourceHelper {
    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [ResourceHelper] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.core.parameter.ParameterList): ResourceHelper {
        // ResourceProvider is resolved on each call, and the same lookup also feeds
        // OmicronDefaultConfig and TrackerRequestFactory, so a wrongly typed binding throws
        // ClassCastException.
        val resourceProvider: ResourceProvider = koin.koinContext.instanceRegistry
                .resolve(InstanceRequest("", ResourceProvider::class, null, emptyParameterDefinition())) as ResourceProvider
        return ResourceHelper(resourceProvider)
    }
}
