/*
 * Produces an AvatarUrlProvider for Koin whose host comes from the HostProvider bound under the
 * name "avatarHostProvider". This is a different binding from the "portalHostProvider" that
 * PortalSessionFactory uses.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.remote.HostProvider
import ru.pelraro.portal.data.mailinfo.source.webview.AvatarUrlProvider

class ProfileSourceFactory(private val scope: ModuleDefinition) : (ParameterList) -> AvatarUrlProvider {

    override fun invoke(p: ParameterList): AvatarUrlProvider {
        val avatarHostProvider = scope.get<HostProvider>("avatarHostProvider")
        return AvatarUrlProvider(avatarHostProvider)
    }
}
