package ru.pelraro.portal.di

import ru.pelraro.portal.data.reco.remote.RecoFeedItemMapper
import ru.pelraro.portal.data.reco.remote.RecoResultMapper

private class ServiceWrapperDefinition(private val koin: org.koin.c.a.a_2) : Function1<org.koin.b.c.a_2, RecoResultMapper> {
    override fun invoke(it: org.koin.b.c.a_2): RecoResultMapper {
        // RecoResultMapper depends on RecoFeedItemMapper, so koin must be able to supply that
        // mapper when this runs.
        return RecoResultMapper(
            recoFeedItemMapper = koin.f().a().a(org.koin.b.b.d_2("", RecoFeedItemMapper::class, null, org.koin.b.c.b_2.a()))
        )
    }
}
