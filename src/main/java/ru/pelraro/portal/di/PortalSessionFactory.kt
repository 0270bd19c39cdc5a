/*
 * Builds a NaviDataRepository from four dependencies resolved in the Koin module: a cookie
 * formatter, a JSON parser for MailsCountResponse, a PortalDataMapper and a named HostProvider.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.remote.HostProvider
import ru.pelraro.portal.data.mailinfo.source.webview.NaviDataRepository
import ru.pelraro.portal.data.cookies.CookieFormatter
import ru.pelraro.portal.data.mapper.PortalDataMapper
import ru.pelraro.portal.data.mailinfo.source.webview.response.MailsCountResponse
import ru.pelraro.portal.data.json.JsonParser

class PortalSessionFactory(private val scope: ModuleDefinition) : (ParameterList) -> NaviDataRepository {

    override fun invoke(p: ParameterList): NaviDataRepository {
        val cookieFormatter = scope.get<CookieFormatter>()
        // Requests the JsonParser parameterized for MailsCountResponse, which is the type
        // ResponseAdapterFactory constructs.
        val jsonParser = scope.get<JsonParser<MailsCountResponse>>()
        val jsonMapper = scope.get<PortalDataMapper>()
        // The qualifier "portalHostProvider" picks one of the named HostProvider bindings, while
        // ProfileSourceFactory asks for "avatarHostProvider". A misspelled name fails only at
        // runtime.
        val hostProvider = scope.get<HostProvider>("portalHostProvider")
        return NaviDataRepository(
            cookieFormatter, jsonParser, jsonMapper, hostProvider
        )
    }
}
