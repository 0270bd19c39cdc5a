package ru.pelraro.portal.di

import ru.pelraro.portal.data.favorites.FavoriteImagesLoader
import ru.pelraro.portal.services.log.Logger

internal class FavoriteImagesLoaderFactory(private val scope: org.koin.c.a.a_2) :
    (org.koin.b.c.a_2) -> FavoriteImagesLoader {
    /**
     * The first argument is passed by position and fills the first constructor parameter; logger
     * follows by name.
     */
    override fun invoke(it: org.koin.b.c.a_2) =
        FavoriteImagesLoader(
            org.koin.a.a.b.a_2.a(scope),
            logger = scope.f().a().a(
                org.koin.b.b.d_2("", Logger::class, null, org.koin.b.c.b_2.a())
            )
        )
}
