/*
 * Builds a fresh ImageFileHelper per call with no dependencies or parameters, so the shared
 * companion instance can be registered directly.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.favorites.ImageFileHelper

internal class ImageFileHelperFactory : (org.koin.core.parameter.ParameterList) -> ImageFileHelper {
    override fun invoke(it: org.koin.core.parameter.ParameterList) = ImageFileHelper()

    companion object {
        val instance = ImageFileHelperFactory()
    }
}
