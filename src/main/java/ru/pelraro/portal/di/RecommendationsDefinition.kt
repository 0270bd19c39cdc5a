package ru.pelraro.portal.di

import ru.pelraro.portal.core.HostProvider
import ru.pelraro.portal.h.network.HttpNetworkClient
import ru.pelraro.portal.data.feed.FeedRemoteDataSource
import ru.pelraro.portal.data.reco.remote.RecoResponseParser
import ru.pelraro.portal.data.reco.remote.RecoResultMapper
import ru.pelraro.portal.resources.ResourceProvider
import ru.pelraro.portal.services.log.Logger

private class RecommendationsDefinition(private val koin: org.koin.c.a.a_2) : Function1<org.koin.b.c.a_2, FeedRemoteDataSource> {
    override fun invoke(it: org.koin.b.c.a_2): FeedRemoteDataSource {
        // Six collaborators come from koin. Only HostProvider is looked up under
        // "recoHostProvider" instead of the empty string, so that string must stay in step with
        // the name HostProvider is provided under.
        return FeedRemoteDataSource(
            client = koin.f().a().a(org.koin.b.b.d_2("", HttpNetworkClient::class, null, org.koin.b.c.b_2.a())),
            parser = koin.f().a().a(org.koin.b.b.d_2("", RecoResponseParser::class, null, org.koin.b.c.b_2.a())),
            // host provider bound under a named qualifier
            hostProvider = koin.f().a().a(org.koin.b.b.d_2("recoHostProvider", HostProvider::class, null, org.koin.b.c.b_2.a())),
            mapper = koin.f().a().a(org.koin.b.b.d_2("", RecoResultMapper::class, null, org.koin.b.c.b_2.a())),
            logger = koin.f().a().a(org.koin.b.b.d_2("", Logger::class, null, org.koin.b.c.b_2.a())),
            resourceProvider = koin.f().a().a(org.koin.b.b.d_2("", ResourceProvider::class, null, org.koin.b.c.b_2.a()))
        )
    }
}
