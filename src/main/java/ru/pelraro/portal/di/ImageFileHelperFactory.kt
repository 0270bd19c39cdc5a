package ru.pelraro.portal.di

import ru.pelraro.portal.data.favorites.ImageFileHelper

internal class ImageFileHelperFactory : (org.koin.b.c.a_2) -> ImageFileHelper {
    override fun invoke(it: org.koin.b.c.a_2) = ImageFileHelper()

    /**
     * The factory holds no state, so one shared instance can serve every lookup.
     */
    companion object {
        val instance = ImageFileHelperFactory()
    }
}
