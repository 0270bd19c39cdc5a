/*
 * Assembles a GeoInteractorImpl by resolving a geolocation repository, a logger and a location-age
 * calculator from the Koin instance registry, then passing them positionally to the constructor.
 * Every invocation repeats all three lookups, and the parameter list is not used.
 */
package ru.pelraro.portal.di

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.geolocation.GeoInteractorImpl
import ru.pelraro.portal.geolocation.LocationAgeCalculator
import ru.pelraro.portal.repository.FlagRepository
import ru.pelraro.portal.repository.GeolocationRepository
import ru.pelraro.portal.services.log.Logger

/**
 * Фабрика создания интерактора геометок [GeoInteractorImpl]
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class ClientBundleProvider(private val koin: ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> GeoInteractorImpl {
    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [GeoInteractorImpl] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.core.parameter.ParameterList): GeoInteractorImpl {
        // The lookup key is FlagRepository, but the result is cast to GeolocationRepository, so
        // the registered instance must be a GeolocationRepository or the cast throws.
        val flagRepository: GeolocationRepository = koin.koinContext.instanceRegistry
                .resolve(InstanceRequest("", FlagRepository::class, null, emptyParameterDefinition())) as GeolocationRepository
        val logger: Logger = koin.koinContext.instanceRegistry
                .resolve(InstanceRequest("", Logger::class, null, emptyParameterDefinition())) as Logger
        val locationAgeCalculator: LocationAgeCalculator = koin.koinContext.instanceRegistry
                .resolve(InstanceRequest("", LocationAgeCalculator::class, null, emptyParameterDefinition())) as LocationAgeCalculator
        // Argument order must match the GeoInteractorImpl constructor, since the values are passed
        // by position.
        return GeoInteractorImpl(
                flagRepository,
                logger,
                locationAgeCalculator
        )
    }
}
