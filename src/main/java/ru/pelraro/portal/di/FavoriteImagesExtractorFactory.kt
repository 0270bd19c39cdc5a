package ru.pelraro.portal.di

import ru.pelraro.portal.data.favorites.FavoriteImagesExtractor
import ru.pelraro.portal.data.favorites.UrlResolver

internal class FavoriteImagesExtractorFactory(private val scope: org.koin.c.a.a_2) :
    (org.koin.b.c.a_2) -> FavoriteImagesExtractor {
    /**
     * Gson is looked up by class f, the type GsonFactory returns; UrlResolver is likewise looked
     * up by class.
     */
    override fun invoke(parameters: org.koin.b.c.a_2) =
        FavoriteImagesExtractor(
            gson = scope.f().a().a(
                org.koin.b.b.d_2("", com.google.gson.f::class, null, org.koin.b.c.b_2.a())
            ),
            urlResolver = scope.f().a().a(
                org.koin.b.b.d_2("", UrlResolver::class, null, org.koin.b.c.b_2.a())
            )
        )
}
