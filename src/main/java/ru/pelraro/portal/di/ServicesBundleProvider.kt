/*
 * Gathers five device and environment sources from the Koin instance registry and hands them to a
 * new TrackerRequestFactory. InstanceIdProvider, NetworkTypeProvider and ScreenSize have their own
 * factories in this package, and this factory relies on those types being registered.
 */
package ru.pelraro.portal.di

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.omicron.TrackerRequestFactory
import ru.pelraro.portal.services.network.DeviceInfo
import ru.pelraro.portal.services.network.InstanceIdProvider
import ru.pelraro.portal.services.network.NetworkTypeProvider
import ru.pelraro.portal.resources.ResourceProvider
import ru.pelraro.portal.resources.ScreenSize

/**
 * Фабрика создания [TrackerRequestFactory].
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class ServicesBundleProvider(private val koin: ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> TrackerRequestFactory {

    /**
     * Метод фабрики, создающий зависимость с помощью конструктора.
     *
     * @return [TrackerRequestFactory] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.core.parameter.ParameterList): TrackerRequestFactory {
        // Lookups run in the order shown, and each request is keyed by its type. The parameter
        // list passed to invoke is not used.
        val firebaseInstanceIdProvider = koin.koinContext.instanceRegistry
                .resolve(InstanceRequest("", InstanceIdProvider::class, null, emptyParameterDefinition())) as InstanceIdProvider
        val deviceInfo = koin.koinContext.instanceRegistry
                .resolve(InstanceRequest("", DeviceInfo::class, null, emptyParameterDefinition())) as DeviceInfo
        val resourceProvider = koin.koinContext.instanceRegistry
                .resolve(InstanceRequest("", ResourceProvider::class, null, emptyParameterDefinition())) as ResourceProvider
        val screenSize = koin.koinContext.instanceRegistry
                .resolve(InstanceRequest("", ScreenSize::class, null, emptyParameterDefinition())) as ScreenSize
        val networkTypeProvider = koin.koinContext.instanceRegistry
                .resolve(InstanceRequest("", NetworkTypeProvider::class, null, emptyParameterDefinition())) as NetworkTypeProvider
        // Arguments are positional and must follow the order of the TrackerRequestFactory
        // constructor.
        return TrackerRequestFactory(firebaseInstanceIdProvider, deviceInfo, resourceProvider, screenSize, networkTypeProvider)
    }

}
