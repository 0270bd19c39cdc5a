package ru.pelraro.portal.di

import org.koin.b.b.d_2
import org.koin.b.c.b_2
import org.koin.c.a.a_2
import ru.pelraro.portal.data.omicron.OmicronRemoteDataSource
import ru.pelraro.portal.data.omicron.OmicronResponseMapper
import ru.pelraro.portal.data.omicron.OmicronService

/**
 * Фабрика создания обаботчика запросов к сервису Omicron: [OmicronRemoteDataSource].
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class CompositeGatewayProvider(private val koin: a_2) : (org.koin.b.c.a_2) -> OmicronRemoteDataSource {
    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [OmicronRemoteDataSource] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.b.c.a_2): OmicronRemoteDataSource {
        // Both dependencies are looked up in turn on each call, and each cast throws
        // ClassCastException if its binding has another type.
        val omicronService: OmicronService = koin.f().a()
                .a(d_2("", OmicronService::class, null, b_2.a())) as OmicronService
        val responseMapper: OmicronResponseMapper = koin.f().a()
                .a(d_2("", OmicronResponseMapper::class, null, b_2.a())) as OmicronResponseMapper
        // Arguments are positional: service first, then mapper, matching the constructor order.
        return OmicronRemoteDataSource(
                omicronService,
                responseMapper
        )
    }
}
