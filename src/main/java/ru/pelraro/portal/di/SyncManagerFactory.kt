/*
 * Creates an InterceptorFactoryImpl from a ConsoleLogger and a UserAgentProvider, both resolved in
 * Koin.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.remote.UserAgentProvider
import ru.pelraro.portal.h.interceptors.InterceptorFactoryImpl
import ru.pelraro.portal.services.log.ConsoleLogger

internal class SyncManagerFactory(private val koin: ModuleDefinition) : (ParameterList) -> InterceptorFactoryImpl {

    override fun invoke(it: ParameterList): InterceptorFactoryImpl {
        // The logger is looked up as the concrete ConsoleLogger type, so ConsoleLogger itself must
        // be resolvable from the container.
        return InterceptorFactoryImpl(logger = koin.get<ConsoleLogger>(), userAgentProvider = koin.get<UserAgentProvider>())
    }
}
