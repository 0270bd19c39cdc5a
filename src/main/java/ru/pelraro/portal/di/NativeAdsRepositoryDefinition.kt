/*
 * Assembles AdFeedRepository for Koin from five registry lookups: the myTarget SDK's
 * NativeAdLoader, the ad feed mapper, two analytics collaborators and the resource provider. Each
 * of these five types must have a binding before this definition is invoked.
 */
package ru.pelraro.portal.di

import com.my.target.nativeads.NativeAdLoader
import ru.pelraro.portal.data.ads.AdFeedMapper
import ru.pelraro.portal.data.ads.AdFeedRepository
import ru.pelraro.portal.resources.ResourceProvider
import ru.pelraro.portal.services.analytics.EventLogger
import ru.pelraro.portal.services.analytics2.FeedStats

internal class NativeAdsRepositoryDefinition(private val koin: org.koin.dsl.context.ModuleDefinition) : Function1<org.koin.core.parameter.ParameterList, AdFeedRepository> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): AdFeedRepository {
        // Each dependency is resolved on every invoke, in the written order. EventLogger comes
        // from the analytics package and FeedStats from analytics2, so the repository receives
        // both logging objects side by side.
        return AdFeedRepository(
            adLoader = koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", NativeAdLoader::class, null, org.koin.core.parameter.emptyParameterDefinition())),
            adFeedMapper = koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", AdFeedMapper::class, null, org.koin.core.parameter.emptyParameterDefinition())),
            eventLogger = koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", EventLogger::class, null, org.koin.core.parameter.emptyParameterDefinition())),
            feedStats = koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", FeedStats::class, null, org.koin.core.parameter.emptyParameterDefinition())),
            resourceProvider = koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", ResourceProvider::class, null, org.koin.core.parameter.emptyParameterDefinition()))
        )
    }
}
