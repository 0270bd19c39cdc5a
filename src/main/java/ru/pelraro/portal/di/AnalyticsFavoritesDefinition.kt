package ru.pelraro.portal.di

import ru.pelraro.portal.R
import ru.pelraro.portal.resources.ResourceProvider
import ru.pelraro.portal.services.analytics2.BookmarkStats

private class AnalyticsFavoritesDefinition(private val koin: org.koin.c.a.a_2) : Function1<org.koin.b.c.a_2, BookmarkStats> {
    override fun invoke(it: org.koin.b.c.a_2): BookmarkStats {
        val resourceProvider: ResourceProvider =
            koin.f().a().a(org.koin.b.b.d_2("", ResourceProvider::class, null, org.koin.b.c.b_2.a()))
        // The screen name is read from resources once, here, so this BookmarkStats keeps that
        // string even if resources later change.
        return BookmarkStats(resourceProvider.getString(R.string.analytics_favorites_screen))
    }
}
