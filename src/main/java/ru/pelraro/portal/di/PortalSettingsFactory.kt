/*
 * Wires a WebViewDataSource from a StatsRepository, an AvatarUrlProvider and a NaviDataRepository
 * taken from the Koin module. The last two are the types ProfileSourceFactory and
 * PortalSessionFactory construct, and each of those relies on its own named HostProvider lookup.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.mailinfo.source.webview.AvatarUrlProvider
import ru.pelraro.portal.data.mailinfo.source.webview.NaviDataRepository
import ru.pelraro.portal.data.mailinfo.source.webview.WebViewDataSource
import ru.pelraro.portal.repository.StatsRepository

class PortalSettingsFactory(private val scope: ModuleDefinition) : (ParameterList) -> WebViewDataSource {

    override fun invoke(p: ParameterList): WebViewDataSource {
        val statsRepo = scope.get<StatsRepository>()
        val avatarProvider = scope.get<AvatarUrlProvider>()
        val sessionRepo = scope.get<NaviDataRepository>()
        return WebViewDataSource(
                statsRepo, avatarProvider, sessionRepo
        )
    }
}
