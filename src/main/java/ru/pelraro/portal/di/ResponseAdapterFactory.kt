/*
 * Supplies a JsonParser by passing the Java class of MailsCountResponse to its constructor. No
 * other bindings are needed.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import ru.pelraro.portal.data.mailinfo.source.webview.response.MailsCountResponse
import ru.pelraro.portal.data.json.JsonParser

object ResponseAdapterFactory : (ParameterList) -> JsonParser<MailsCountResponse> {

    override fun invoke(p: ParameterList): JsonParser<MailsCountResponse> {

        return JsonParser(MailsCountResponse::class.java)
    }
}
