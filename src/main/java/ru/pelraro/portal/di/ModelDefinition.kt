/*
 * Koin factory that creates an AdFeedMapper directly and resolves no dependencies from the
 * registry.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.ads.AdFeedMapper

internal object ModelDefinition : Function1<org.koin.core.parameter.ParameterList, AdFeedMapper> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): AdFeedMapper {
        return AdFeedMapper()
    }
}
