/*
 * Sends a request built from a base URL and a map of query parameters, with a User-Agent header,
 * and returns the status code, status message and body text. The connection is opened, queried and
 * read inside one try block. Any IOException along the way is rethrown as RequestException, and
 * the connection is always disconnected afterwards.
 */
package ru.pelraro.portal.h.network

import android.net.Uri
import ru.pelraro.portal.error.RequestException
import ru.pelraro.portal.remote.UserAgentProvider
import ru.pelraro.portal.services.log.ConsoleLogger
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class HttpNetworkClient(private val userAgentProvider: UserAgentProvider,
                        private val logger: ConsoleLogger) {

    @Throws(RequestException::class)
    fun execute(url: String, params: Map<String, String>): HttpNetworkResponse {
        var urlConnection: HttpURLConnection? = null
        try {
            // buildUpon keeps any query already in the URL, and appendQueryParameter encodes and
            // appends each pair, so a key already present is added again and not replaced.
            with(Uri.parse(url)) {
                val builder = this.buildUpon()
                params.forEach {
                    builder.appendQueryParameter(it.key, it.value)
                }
                val uri = builder.build().toString()
                logger.logTagged(TAG, "Executing request: $uri")
                // openConnection does not yet contact the server; the request goes out when
                // responseCode is first read below.
                urlConnection = URL(uri).openConnection() as HttpURLConnection
                val conn = urlConnection

                // The header must be set before responseCode connects, because HttpURLConnection
                // rejects request properties once it is connected.
                conn!!.setRequestProperty("User-Agent", userAgentProvider.getUserAgent())

                var body = ""
                // A 204 response has no body, so reading is skipped and the body stays empty. For
                // error statuses, HttpURLConnection's inputStream throws IOException, which ends
                // up as a RequestException.
                if (conn.responseCode != HttpURLConnection.HTTP_NO_CONTENT) {
                    body = conn.inputStream.readResponse()
                }
                return HttpNetworkResponse(
                    conn.responseCode, conn.responseMessage, body
                )
            }
        } catch (e: IOException) {
            // A malformed URL also lands here, since MalformedURLException is an IOException.
            throw RequestException(e.message, e)
        } finally {
            // urlConnection is still null if parsing failed before openConnection, so the safe
            // call skips disconnecting.
            urlConnection?.disconnect()
        }
    }

    /**
     * Reads the whole stream as text in the platform default charset. A failure while closing is
     * only logged, so text that was already read is still returned.
     */
    private fun InputStream.readResponse(): String {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(InputStreamReader(this))
            return reader.readText()
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                logger.logError(TAG, "Error closing response reader", e)
            }
        }
    }

    companion object {
        private const val TAG = "HttpNetworkClient"
    }
}
