package ru.pelraro.portal.di

import ru.pelraro.portal.core.HeaderConfig
import ru.pelraro.portal.h.ad.NewsSlotProvider

internal class NewsSlotProviderFactory(
    private val scope: org.koin.c.a.a_2
) : (org.koin.b.c.a_2) -> NewsSlotProvider {
    /**
     * HeaderConfig is passed positionally. It is the only constructor argument in these factories
     * not given by name.
     */
    override fun invoke(it: org.koin.b.c.a_2): NewsSlotProvider =
        NewsSlotProvider(
            scope.f().a().a(
                org.koin.b.b.d_2("", HeaderConfig::class, null, org.koin.b.c.b_2.a())
            ) as HeaderConfig
        )
}
