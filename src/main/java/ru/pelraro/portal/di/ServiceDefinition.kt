package ru.pelraro.portal.di

import ru.pelraro.portal.core.UserAgentProvider
import ru.pelraro.portal.h.network.HttpNetworkClient
import ru.pelraro.portal.services.log.ConsoleLogger

private class ServiceDefinition(private val koin: org.koin.c.a.a_2) : Function1<org.koin.b.c.a_2, HttpNetworkClient> {
    override fun invoke(it: org.koin.b.c.a_2): HttpNetworkClient {
        // Asks koin for ConsoleLogger by its concrete type, while other definitions here ask for
        // Logger.
        return HttpNetworkClient(
            userAgentProvider = koin.f().a().a(org.koin.b.b.d_2("", UserAgentProvider::class, null, org.koin.b.c.b_2.a())),
            logger = koin.f().a().a(org.koin.b.b.d_2("", ConsoleLogger::class, null, org.koin.b.c.b_2.a()))
        )
    }
}
