package ru.pelraro.portal.di

import org.koin.b.b.d_2
import org.koin.b.c.b_2
import org.koin.c.a.a_2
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
class ServicesBundleProvider(private val koin: a_2) : (org.koin.b.c.a_2) -> TrackerRequestFactory {

    /**
     * Метод фабрики, создающий зависимость с помощью конструктора.
     *
     * @return [TrackerRequestFactory] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.b.c.a_2): TrackerRequestFactory {
        // Five lookups run in this order on each call, and each cast throws ClassCastException if
        // its binding has another type.
        val firebaseInstanceIdProvider = koin.f().a()
                .a(d_2("", InstanceIdProvider::class, null, b_2.a())) as InstanceIdProvider
        val deviceInfo = koin.f().a()
                .a(d_2("", DeviceInfo::class, null, b_2.a())) as DeviceInfo
        val resourceProvider = koin.f().a()
                .a(d_2("", ResourceProvider::class, null, b_2.a())) as ResourceProvider
        val screenSize = koin.f().a()
                .a(d_2("", ScreenSize::class, null, b_2.a())) as ScreenSize
        val networkTypeProvider = koin.f().a()
                .a(d_2("", NetworkTypeProvider::class, null, b_2.a())) as NetworkTypeProvider
        // Constructor arguments are positional, so this order must match the parameter list of
        // TrackerRequestFactory, and all five values are resolved before construction.
        return TrackerRequestFactory(firebaseInstanceIdProvider, deviceInfo, resourceProvider, screenSize, networkTypeProvider)
    }

}
