package ru.pelraro.portal.di

import ru.pelraro.portal.data.favorites.FavoriteFilesRepository
import ru.pelraro.portal.data.favorites.FavoritesRepository
import ru.pelraro.portal.data.favorites.PageRepositoryImpl
import ru.pelraro.portal.util.UrlNormalizer

internal class PageRepositoryImplFactory(private val scope: org.koin.c.a.a_2) : (org.koin.b.c.a_2) -> PageRepositoryImpl {

    /**
     * filesRepositoryImpl receives what is looked up for FavoriteFilesRepository;
     * favoritesRepository and urlNormalizer are likewise looked up by class, and parameters is
     * ignored.
     */
    override fun invoke(parameters: org.koin.b.c.a_2) =
        PageRepositoryImpl(
            favoritesRepository = scope.f().a().a(
                org.koin.b.b.d_2("", FavoritesRepository::class, null, org.koin.b.c.b_2.a())
            ),
            urlNormalizer = scope.f().a().a(
                org.koin.b.b.d_2("", UrlNormalizer::class, null, org.koin.b.c.b_2.a())
            ),
            filesRepositoryImpl = scope.f().a().a(
                org.koin.b.b.d_2("", FavoriteFilesRepository::class, null, org.koin.b.c.b_2.a())
            )
        )
}
