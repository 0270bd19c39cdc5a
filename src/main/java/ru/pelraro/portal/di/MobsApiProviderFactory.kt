/*
 * Produces the MobsService API: it builds a MobsApiProvider from an OkHttpClient, a named
 * HostProvider, a TimeoutConfig and an InterceptorFactory taken from Koin, then returns only the
 * result of getApi(). The provider object itself is not kept by the factory, and the parameter
 * list is unused.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.remote.HostProvider
import ru.pelraro.portal.h.interceptors.InterceptorFactory
import ru.pelraro.portal.mobs.MobsApiProvider
import ru.pelraro.portal.mobs.MobsService
import ru.pelraro.portal.services.config.provider.model.TimeoutConfig

internal class MobsApiProviderFactory(private val scope: org.koin.dsl.context.ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> MobsService {
    /**
     * The declared result is MobsService rather than MobsApiProvider, so the container holds the
     * API itself. The host provider is requested under the name mobsApiHostProvider, which selects
     * that definition among HostProvider ones; renaming either side breaks resolution.
     */
    override fun invoke(params: org.koin.core.parameter.ParameterList) =
        MobsApiProvider(
            okHttpClient = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", okhttp3.OkHttpClient::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ),
            hostProvider = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("mobsApiHostProvider", HostProvider::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ),
            timeoutConfig = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", TimeoutConfig::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ),
            interceptorFactory = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", InterceptorFactory::class, null, org.koin.core.parameter.emptyParameterDefinition())
            )
        ).getApi()
}
