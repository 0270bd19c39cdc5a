/*
 * Koin factory with no state that returns a new RecoResponseParser, the type
 * RecommendationsDefinition requests for FeedRemoteDataSource.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.reco.remote.RecoResponseParser

internal object RecoResponseParserDefinition : Function1<org.koin.core.parameter.ParameterList, RecoResponseParser> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): RecoResponseParser = RecoResponseParser()
}
