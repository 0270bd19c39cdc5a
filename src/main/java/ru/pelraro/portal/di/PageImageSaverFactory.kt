package ru.pelraro.portal.di

import ru.pelraro.portal.data.favorites.FavoriteImagesExtractor
import ru.pelraro.portal.data.favorites.FavoriteImagesLoader
import ru.pelraro.portal.data.favorites.ImageFileHelper
import ru.pelraro.portal.data.favorites.PageImageSaver
import ru.pelraro.portal.services.FileHelper

internal class PageImageSaverFactory(private val scope: org.koin.c.a.a_2) : (org.koin.b.c.a_2) -> PageImageSaver {

    /**
     * Each call builds a new PageImageSaver from loader, image file helper, file helper and
     * extractor, each looked up by class alone; parameters is ignored.
     */
    override fun invoke(parameters: org.koin.b.c.a_2) =
        PageImageSaver(
            loader = scope.f().a().a(
                org.koin.b.b.d_2("", FavoriteImagesLoader::class, null, org.koin.b.c.b_2.a())
            ),
            imageFileHelper = scope.f().a().a(
                org.koin.b.b.d_2("", ImageFileHelper::class, null, org.koin.b.c.b_2.a())
            ),
            fileHelper = scope.f().a().a(
                org.koin.b.b.d_2("", FileHelper::class, null, org.koin.b.c.b_2.a())
            ),
            extractor = scope.f().a().a(
                org.koin.b.b.d_2("", FavoriteImagesExtractor::class, null, org.koin.b.c.b_2.a())
            )
        )
}
