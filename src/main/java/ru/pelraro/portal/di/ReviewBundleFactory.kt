package ru.pelraro.portal.di

import ru.pelraro.portal.mobs.MobsService
import ru.pelraro.portal.data.city.CitiesRemoteDataSource
import ru.pelraro.portal.data.city.feed.FeedRepository
import ru.pelraro.portal.data.city.feed.ReviewRemote

/**
 * Produces CitiesRemoteDataSource, not a review type. It combines MobsService, ReviewRemote and
 * FeedRepository, which are looked up in that order on every call.
 */
internal class ReviewBundleFactory(
    private val scope: org.koin.c.a.a_2
) : (org.koin.b.c.a_2) -> CitiesRemoteDataSource {
    override fun invoke(it: org.koin.b.c.a_2): CitiesRemoteDataSource =
        CitiesRemoteDataSource(
            mobs = scope.f().a().a(
                org.koin.b.b.d_2("", MobsService::class, null, org.koin.b.c.b_2.a())
            ) as MobsService,
            remote = scope.f().a().a(
                org.koin.b.b.d_2("", ReviewRemote::class, null, org.koin.b.c.b_2.a())
            ) as ReviewRemote,
            repository = scope.f().a().a(
                org.koin.b.b.d_2("", FeedRepository::class, null, org.koin.b.c.b_2.a())
            ) as FeedRepository
        )
}
