package ru.pelraro.portal.di

import ru.pelraro.portal.api.HeaderConfig
import ru.pelraro.portal.mobs.MobsHostProvider

internal class MobsHostProviderFactory(private val scope: org.koin.c.a.a_2) : (org.koin.b.c.a_2) -> MobsHostProvider {
    /**
     * MobsHostProvider needs only the HeaderConfig looked up by class; params is ignored.
     */
    override fun invoke(params: org.koin.b.c.a_2) = MobsHostProvider(
        headerConfig = scope.f().a().a(
            org.koin.b.b.d_2("", HeaderConfig::class, null, org.koin.b.c.b_2.a())
        )
    )
}
