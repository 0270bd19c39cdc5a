/*
 * Wires a PushServiceImpl from five registry lookups: a MobsService, mappers for push settings and
 * news, a ConsoleLogger and a PushLocalDataSource. Every lookup goes through the Koin registry of
 * the module scope passed to the constructor, so the factory holds no state beyond that scope. The
 * declared result is the concrete PushServiceImpl type.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.mobs.MobsService
import ru.pelraro.portal.data.push.PushLocalDataSource
import ru.pelraro.portal.data.push.PushServiceImpl
import ru.pelraro.portal.data.push.mapper.NewsMapper
import ru.pelraro.portal.data.push.mapper.PushSettingsMapper
import ru.pelraro.portal.services.log.ConsoleLogger

internal class RepositoryBundleFactory(
    private val scope: org.koin.dsl.context.ModuleDefinition
) : (org.koin.core.parameter.ParameterList) -> PushServiceImpl {
    /**
     * Arguments are evaluated top to bottom, MobsService first and the local data source last. An
     * exception from any resolve or cast aborts construction. NewsMapper here comes from the push
     * mapper package and is a different type from the NewsInfoDataMapper used by the news remote
     * source.
     */
    override fun invoke(it: org.koin.core.parameter.ParameterList): PushServiceImpl =
        PushServiceImpl(
            mobs = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", MobsService::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ) as MobsService,
            settingsMapper = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", PushSettingsMapper::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ) as PushSettingsMapper,
            newsMapper = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", NewsMapper::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ) as NewsMapper,
            logger = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", ConsoleLogger::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ) as ConsoleLogger,
            localDataSource = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", PushLocalDataSource::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ) as PushLocalDataSource
        )
}
