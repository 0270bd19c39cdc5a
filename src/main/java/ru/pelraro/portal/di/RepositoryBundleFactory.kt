package ru.pelraro.portal.di

import ru.pelraro.portal.mobs.MobsService
import ru.pelraro.portal.data.push.PushLocalDataSource
import ru.pelraro.portal.data.push.PushServiceImpl
import ru.pelraro.portal.data.push.mapper.NewsMapper
import ru.pelraro.portal.data.push.mapper.PushSettingsMapper
import ru.pelraro.portal.services.log.ConsoleLogger

/**
 * Builds a new PushServiceImpl on every call. Its five collaborators are fetched through `scope`
 * at that moment, not stored in this factory.
 */
internal class RepositoryBundleFactory(
    private val scope: org.koin.c.a.a_2
) : (org.koin.b.c.a_2) -> PushServiceImpl {
    /**
     * Kotlin evaluates named arguments in the order written, so the lookups run from mobs to
     * localDataSource. A failed lookup or cast stops the remaining ones.
     */
    override fun invoke(it: org.koin.b.c.a_2): PushServiceImpl =
        PushServiceImpl(
            mobs = scope.f().a().a(
                org.koin.b.b.d_2("", MobsService::class, null, org.koin.b.c.b_2.a())
            ) as MobsService,
            settingsMapper = scope.f().a().a(
                org.koin.b.b.d_2("", PushSettingsMapper::class, null, org.koin.b.c.b_2.a())
            ) as PushSettingsMapper,
            newsMapper = scope.f().a().a(
                org.koin.b.b.d_2("", NewsMapper::class, null, org.koin.b.c.b_2.a())
            ) as NewsMapper,
            logger = scope.f().a().a(
                org.koin.b.b.d_2("", ConsoleLogger::class, null, org.koin.b.c.b_2.a())
            ) as ConsoleLogger,
            localDataSource = scope.f().a().a(
                org.koin.b.b.d_2("", PushLocalDataSource::class, null, org.koin.b.c.b_2.a())
            ) as PushLocalDataSource
        )
}
