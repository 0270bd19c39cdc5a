/*
 * Assembles a SystemLocationProvider from the Android context, a LocationAgeChecker, a
 * ConsoleLogger and two LocationProvider instances. The two providers share one type, so each is
 * requested by its own name, googleLocationProvider or defaultLocationProvider; swapping the names
 * would hand each slot the other provider.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.services.location.LocationAgeChecker
import ru.pelraro.portal.services.location.SystemLocationProvider
import ru.pelraro.portal.services.location.LocationProvider
import ru.pelraro.portal.services.log.ConsoleLogger
import org.koin.android.ext.koin.androidContext

internal class SystemLocationProviderFactory(private val scope: org.koin.dsl.context.ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> SystemLocationProvider {
    /**
     * The logger is requested as ConsoleLogger rather than Logger, so the registry needs a
     * definition bound to that concrete type; one registered only as Logger does not satisfy this
     * request.
     */
    override fun invoke(params: org.koin.core.parameter.ParameterList) = SystemLocationProvider(
        context = scope.androidContext(),
        locationAgeChecker = scope.koinContext.instanceRegistry.resolve(
            org.koin.core.instance.InstanceRequest("", LocationAgeChecker::class, null, org.koin.core.parameter.emptyParameterDefinition())
        ),
        logger = scope.koinContext.instanceRegistry.resolve(
            org.koin.core.instance.InstanceRequest("", ConsoleLogger::class, null, org.koin.core.parameter.emptyParameterDefinition())
        ),
        googleLocationProvider = scope.koinContext.instanceRegistry.resolve(
            org.koin.core.instance.InstanceRequest("googleLocationProvider", LocationProvider::class, null, org.koin.core.parameter.emptyParameterDefinition())
        ),
        defaultLocationProvider = scope.koinContext.instanceRegistry.resolve(
            org.koin.core.instance.InstanceRequest("defaultLocationProvider", LocationProvider::class, null, org.koin.core.parameter.emptyParameterDefinition())
        )
    )

}
