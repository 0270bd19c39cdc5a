package ru.pelraro.portal.di

import ru.pelraro.portal.data.reco.remote.RecoFeedItemMapper
import ru.pelraro.portal.services.log.Logger

private class ServiceBridgeDefinition(private val koin: org.koin.c.a.a_2) : Function1<org.koin.b.c.a_2, RecoFeedItemMapper> {
    override fun invoke(it: org.koin.b.c.a_2): RecoFeedItemMapper {
        // RecoFeedItemMapper takes only a Logger from koin; the argument is unused.
        return RecoFeedItemMapper(logger = koin.f().a().a(org.koin.b.b.d_2("", Logger::class, null, org.koin.b.c.b_2.a())))
    }
}
