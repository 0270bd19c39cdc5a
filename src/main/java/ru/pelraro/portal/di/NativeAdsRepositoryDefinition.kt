package ru.pelraro.portal.di

import com.my.target.nativeads.NativeAdLoader
import ru.pelraro.portal.data.ads.AdFeedMapper
import ru.pelraro.portal.data.ads.AdFeedRepository
import ru.pelraro.portal.resources.ResourceProvider
import ru.pelraro.portal.services.analytics.EventLogger
import ru.pelraro.portal.services.analytics2.FeedStats

private class NativeAdsRepositoryDefinition(private val koin: org.koin.c.a.a_2) : Function1<org.koin.b.c.a_2, AdFeedRepository> {
    override fun invoke(it: org.koin.b.c.a_2): AdFeedRepository {
        // AdFeedRepository takes five collaborators from koin. NativeAdLoader is the type imported
        // from com.my.target, and AdFeedMapper is the type that ModelDefinition in this package
        // constructs.
        return AdFeedRepository(
            adLoader = koin.f().a().a(org.koin.b.b.d_2("", NativeAdLoader::class, null, org.koin.b.c.b_2.a())),
            adFeedMapper = koin.f().a().a(org.koin.b.b.d_2("", AdFeedMapper::class, null, org.koin.b.c.b_2.a())),
            eventLogger = koin.f().a().a(org.koin.b.b.d_2("", EventLogger::class, null, org.koin.b.c.b_2.a())),
            feedStats = koin.f().a().a(org.koin.b.b.d_2("", FeedStats::class, null, org.koin.b.c.b_2.a())),
            resourceProvider = koin.f().a().a(org.koin.b.b.d_2("", ResourceProvider::class, null, org.koin.b.c.b_2.a()))
        )
    }
}
