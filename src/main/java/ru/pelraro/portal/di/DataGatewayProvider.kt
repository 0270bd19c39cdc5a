package ru.pelraro.portal.di

import org.koin.b.b.d_2
import org.koin.b.c.b_2
import org.koin.c.a.a_2
import ru.pelraro.portal.data.omicron.OmicronResponseMapper
import ru.pelraro.portal.data.omicron.RemoteConfigMapper

/**
 * Фабрика создания маппера [OmicronResponseMapper]
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class DataGatewayProvider(private val koin: a_2) : (org.koin.b.c.a_2) -> OmicronResponseMapper {
    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [OmicronResponseMapper] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.b.c.a_2): OmicronResponseMapper {
        // RemoteConfigMapper is fetched from the container on every call of this factory, and the
        // cast throws ClassCastException if the binding has another type.
        val configMapper: RemoteConfigMapper = koin.f().a()
                .a(d_2("", RemoteConfigMapper::class, null, b_2.a())) as RemoteConfigMapper
        return OmicronResponseMapper(configMapper)
    }
}
