/*
 * Builds the BookmarkStats analytics object for Koin. It resolves ResourceProvider from the
 * module's registry and passes BookmarkStats the localized favorites-screen string.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.R
import ru.pelraro.portal.resources.ResourceProvider
import ru.pelraro.portal.services.analytics2.BookmarkStats

internal class AnalyticsFavoritesDefinition(private val koin: org.koin.dsl.context.ModuleDefinition) : Function1<org.koin.core.parameter.ParameterList, BookmarkStats> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): BookmarkStats {
        // ResourceProvider is resolved only to read one string resource; BookmarkStats receives
        // the string, not the provider.
        val resourceProvider: ResourceProvider =
            koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", ResourceProvider::class, null, org.koin.core.parameter.emptyParameterDefinition()))
        return BookmarkStats(resourceProvider.getString(R.string.analytics_favorites_screen))
    }
}
