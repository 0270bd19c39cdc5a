package ru.pelraro.portal.di

import org.koin.b.b.d_2
import org.koin.b.c.b_2
import org.koin.c.a.a_2
import ru.pelraro.portal.geolocation.GeoInteractorImpl
import ru.pelraro.portal.geolocation.LocationAgeCalculator
import ru.pelraro.portal.repository.FlagRepository
import ru.pelraro.portal.services.log.Logger

/**
 * Фабрика создания интерактора геометок [GeoInteractorImpl]
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class ClientBundleProvider(private val koin: a_2) : (org.koin.b.c.a_2) -> GeoInteractorImpl {
    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [GeoInteractorImpl] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.b.c.a_2): GeoInteractorImpl {
        // The three dependencies are looked up in turn on each call, and a failing lookup or cast
        // stops creation before the later ones run.
        val flagRepository: FlagRepository = koin.f().a()
                .a(d_2("", FlagRepository::class, null, b_2.a())) as FlagRepository
        val logger: Logger = koin.f().a()
                .a(d_2("", Logger::class, null, b_2.a())) as Logger
        val locationAgeCalculator: LocationAgeCalculator = koin.f().a()
                .a(d_2("", LocationAgeCalculator::class, null, b_2.a())) as LocationAgeCalculator
        // Argument order follows the constructor: repository, logger, then age calculator.
        return GeoInteractorImpl(
                flagRepository,
                logger,
                locationAgeCalculator
        )
    }
}
