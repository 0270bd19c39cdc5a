package ru.pelraro.portal.di

import ru.pelraro.portal.api.HostProvider
import ru.pelraro.portal.h.interceptors.InterceptorFactory
import ru.pelraro.portal.mobs.MobsApiProvider
import ru.pelraro.portal.mobs.MobsService
import ru.pelraro.portal.services.config.provider.model.TimeoutConfig

internal class MobsApiProviderFactory(private val scope: org.koin.c.a.a_2) : (org.koin.b.c.a_2) -> MobsService {
    /**
     * Only the result of getApi() is returned; the MobsApiProvider itself is dropped once built.
     * The host provider is chosen by the string mobsApiHostProvider, not by class alone.
     */
    override fun invoke(params: org.koin.b.c.a_2) =
        MobsApiProvider(
            okHttpClient = scope.f().a().a(
                org.koin.b.b.d_2("", okhttp3.x::class, null, org.koin.b.c.b_2.a())
            ),
            hostProvider = scope.f().a().a(
                org.koin.b.b.d_2("mobsApiHostProvider", HostProvider::class, null, org.koin.b.c.b_2.a())
            ),
            timeoutConfig = scope.f().a().a(
                org.koin.b.b.d_2("", TimeoutConfig::class, null, org.koin.b.c.b_2.a())
            ),
            interceptorFactory = scope.f().a().a(
                org.koin.b.b.d_2("", InterceptorFactory::class, null, org.koin.b.c.b_2.a())
            )
        ).getApi()
}
