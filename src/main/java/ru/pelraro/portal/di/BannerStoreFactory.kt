/*
 * Produces a new InformerEntityMapper on each call, with no dependencies or parameters; the
 * companion instance is one reusable factory object.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import ru.pelraro.portal.data.mapper2.InformerEntityMapper

internal class BannerStoreFactory : (ParameterList) -> InformerEntityMapper {

    override fun invoke(it: ParameterList): InformerEntityMapper {
        return InformerEntityMapper()
    }

    companion object {
        val instance = BannerStoreFactory()
    }
}
