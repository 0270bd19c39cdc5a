/*
 * Builds a NewsRepository from a remote and a local news data source, both resolved from the Koin
 * registry of the given module scope. The remote source is looked up first and the local one
 * second. Each cast throws ClassCastException if the registry returns an object of another type.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.news.NewsLocalDataSource
import ru.pelraro.portal.data.news.NewsRemoteDataSource
import ru.pelraro.portal.data.news.NewsRepository

internal class DataPairFactory(
    private val scope: org.koin.dsl.context.ModuleDefinition
) : (org.koin.core.parameter.ParameterList) -> NewsRepository {
    override fun invoke(it: org.koin.core.parameter.ParameterList): NewsRepository =
        NewsRepository(
            remoteDataSource = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", NewsRemoteDataSource::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ) as NewsRemoteDataSource,
            localDataSource = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", NewsLocalDataSource::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ) as NewsLocalDataSource
        )
}
