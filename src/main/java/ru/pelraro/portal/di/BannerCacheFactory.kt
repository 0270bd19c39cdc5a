/*
 * Builds a new InformerMapper on each invoke and ignores the Koin parameter list; the companion
 * holds one reusable factory object.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import ru.pelraro.portal.data.mapper2.InformerMapper

internal class BannerCacheFactory : (ParameterList) -> InformerMapper {

    override fun invoke(it: ParameterList): InformerMapper {
        return InformerMapper()
    }

    companion object {
        val instance = BannerCacheFactory()
    }
}
