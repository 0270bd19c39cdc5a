package ru.pelraro.portal.di

import ru.pelraro.portal.core.UserAgentProvider
import ru.pelraro.portal.resources.ResourceProvider
import ru.pelraro.portal.services.network.DeviceInfo

private class ServicesFacadeDefinition(private val koin: org.koin.c.a.a_2) : Function1<org.koin.b.c.a_2, UserAgentProvider> {
    override fun invoke(it: org.koin.b.c.a_2): UserAgentProvider {
        // UserAgentProvider is built from resources and device info, both fetched from koin; the
        // invoke argument is unused.
        return UserAgentProvider(
            resourceProvider = koin.f().a().a(org.koin.b.b.d_2("", ResourceProvider::class, null, org.koin.b.c.b_2.a())),
            deviceInfo = koin.f().a().a(org.koin.b.b.d_2("", DeviceInfo::class, null, org.koin.b.c.b_2.a()))
        )
    }
}
