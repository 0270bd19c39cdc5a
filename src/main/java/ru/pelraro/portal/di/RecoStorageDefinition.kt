/*
 * Koin factory that builds a NewsMapper from the push mapper package through its no-argument
 * constructor.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.push.mapper.NewsMapper

internal object RecoStorageDefinition : Function1<org.koin.core.parameter.ParameterList, NewsMapper> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): NewsMapper = NewsMapper()
}
