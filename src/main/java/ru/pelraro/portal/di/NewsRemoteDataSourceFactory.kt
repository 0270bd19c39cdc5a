/*
 * Builds a NewsRemoteDataSource from an AdMailService, a NewsInfoDataMapper and a
 * NewsSlotProvider, each resolved from the module scope's Koin registry. HealthRepositoryFactory
 * requests the same AdMailService type. Whether the two get one shared instance depends on how
 * that type is defined in the registry, not on this code.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.h.ad.AdMailService
import ru.pelraro.portal.h.ad.NewsSlotProvider
import ru.pelraro.portal.data.news.NewsInfoDataMapper
import ru.pelraro.portal.data.news.NewsRemoteDataSource

internal class NewsRemoteDataSourceFactory(
    private val scope: org.koin.dsl.context.ModuleDefinition
) : (org.koin.core.parameter.ParameterList) -> NewsRemoteDataSource {
    /**
     * Lookups run in argument order, mail service first; any resolve or cast that throws stops
     * construction before the slot provider is requested.
     */
    override fun invoke(it: org.koin.core.parameter.ParameterList): NewsRemoteDataSource =
        NewsRemoteDataSource(
            mailService = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", AdMailService::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ) as AdMailService,
            newsMapper = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", NewsInfoDataMapper::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ) as NewsInfoDataMapper,
            slotProvider = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", NewsSlotProvider::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ) as NewsSlotProvider
        )
}
