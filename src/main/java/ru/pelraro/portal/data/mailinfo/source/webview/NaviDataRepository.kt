/*
 * Fetches portal data over HTTP using a WebView cookie and turns the reply into ApiPortalData.
 * getPortalResponse sends a GET request to the host plus "/NaviData" with the formatted cookie and
 * parses the JSON body. fetchPortalData chains the result into mapPortalResponse, which turns the
 * reply's status into a value or an AuthException. Nothing runs until the Maybe is subscribed, and
 * it runs on the subscribing thread.
 */
package ru.pelraro.portal.data.mailinfo.source.webview

import io.reactivex.Maybe
import ru.pelraro.portal.data.json.JsonParser
import ru.pelraro.portal.data.cookies.CookieFormatter
import ru.pelraro.portal.data.cookies.WebViewCookie
import ru.pelraro.portal.data.mapper.PortalDataMapper
import ru.pelraro.portal.data.mailinfo.source.webview.response.ApiPortalData
import ru.pelraro.portal.data.mailinfo.source.webview.response.ApiPortalResponse
import ru.pelraro.portal.error.AuthException
import ru.pelraro.portal.error.RequestException
import ru.pelraro.portal.remote.HostProvider
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class NaviDataRepository(private val cookieFormatter: CookieFormatter,
                         private val jsonParser: JsonParser<ApiPortalResponse>,
                         private val apiPortalDataJsonMapper: PortalDataMapper,
                         private val portalHostProvider: HostProvider) {

    fun fetchPortalData(mPop: WebViewCookie): Maybe<ApiPortalData> {
        return getPortalResponse(mPop)
                .flatMap { mapPortalResponse(it) }
    }

    /**
     * OK parses the data field. NOAUTH gives NOT_AUTHORIZED. Any other status gives UNKNOWN with
     * the status in the message. An exception thrown by the mapper inside create reaches
     * subscribers as onError.
     */
    private fun mapPortalResponse(portalResponse: ApiPortalResponse): Maybe<ApiPortalData> {
        return Maybe.create { emitter ->
            if (ApiPortalResponse.OK == portalResponse.status) {
                emitter.onSuccess(apiPortalDataJsonMapper.parse(portalResponse.data))
            } else if (ApiPortalResponse.NOAUTH == portalResponse.status) {
                emitter.onError(AuthException("No auth", AuthException.AuthErrorType.NOT_AUTHORIZED))
            } else {
                emitter.onError(AuthException("Status: " + portalResponse.status, AuthException.AuthErrorType.UNKNOWN))
            }
        }
    }

    /**
     * Reading responseCode sends the request. A non-200 reply becomes an AuthException such as
     * "503: Service Unavailable", and any IOException becomes a RequestException. The finally
     * block disconnects on every path; connection is still null if a failure happens before it is
     * opened.
     */
    private fun getPortalResponse(cookie: WebViewCookie): Maybe<ApiPortalResponse> {
        return Maybe.create { e ->
            var connection: HttpURLConnection? = null
            try {
                val cookieValue = cookieFormatter.format(cookie)
                val url = URL(naviUrl)
                connection = url.openConnection() as HttpURLConnection
                connection.setRequestProperty("Cookie", cookieValue )

                val responseCode = connection.responseCode
                val responseMessage = connection.responseMessage
                if (responseCode != 200) {
                    e.onError(AuthException("$responseCode: $responseMessage", AuthException.AuthErrorType.UNKNOWN))
                    // Skips reading the body. The finally block still disconnects.
                    return@create
                }
                e.onSuccess(jsonParser.parse(connection.inputStream))
            } catch (ex: IOException) {
                e.onError(RequestException(ex.message))
            } finally {
                connection?.disconnect()
            }
        }
    }

    /**
     * Evaluated on each access, so the current host is read for every request.
     */
    private val naviUrl get() = "${portalHostProvider.host}/NaviData"
}
