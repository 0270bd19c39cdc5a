/*
 * Builds a MobsHostProvider around the HeaderConfig resolved from Koin when invoked, ignoring the
 * parameter list; the HeaderConfig definition must exist before the first request.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.remote.HeaderConfig
import ru.pelraro.portal.mobs.MobsHostProvider

internal class MobsHostProviderFactory(private val scope: org.koin.dsl.context.ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> MobsHostProvider {
    override fun invoke(params: org.koin.core.parameter.ParameterList) = MobsHostProvider(
        headerConfig = scope.koinContext.instanceRegistry.resolve(
            org.koin.core.instance.InstanceRequest("", HeaderConfig::class, null, org.koin.core.parameter.emptyParameterDefinition())
        )
    )
}
