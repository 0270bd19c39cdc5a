/*
 * String helpers for URLs. extractDomain strips the scheme and the www and m prefixes, then keeps
 * the text before the first slash. isValidUrl accepts text that matches the platform WEB_URL
 * pattern or whose parsed host passes the HostUtils IP checks. getResourceId resolves the
 * "res:type/name" form that buildResUrl produces.
 */
package ru.pelraro.portal.util

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Patterns
import java.io.IOException

class UrlUtils : UrlUtilities {

    // Removes the scheme, "www." and mobile "m." prefixes in turn
    @Throws(IOException::class)
    private fun stripUrlPrefix(url: String): String {
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        val withoutHttp = if (url.startsWith("http://")) url.removePrefix("http://") else url
        val withoutHttps = if (withoutHttp.startsWith("https://")) withoutHttp.removePrefix("https://") else withoutHttp
        val withoutWww = if (withoutHttps.startsWith("www.")) withoutHttps.removePrefix("www.") else withoutHttps
        return if (withoutWww.startsWith("m.")) withoutWww.removePrefix("m.") else withoutWww
    }

    /**
     * For example, "res:drawable/icon" becomes the segments ["drawable", "icon"], which are looked
     * up as name "icon" of type "drawable" in the app's package. Anything without exactly two
     * segments, or with no matching resource, returns 0.
     */
    fun getResourceId(context: Context, url: String): Int {
        var resId: Int = 0
        if (url.isNotBlank() && url.startsWith("res:")) {
            val tmp = url.replace("res:".toRegex(), "")
            // Trailing empty pieces are dropped, so "res:drawable/icon/" still yields two
            // segments.
            val segments = tmp.split("/".toRegex()).dropLastWhile { it.isEmpty() }

            if (segments.size == 2) {
                resId = context.resources
                        .getIdentifier(
                                segments[1],
                                segments[0],
                                context.packageName
                        )
            }
        }
        return resId
    }

    /**
     * Produces the form getResourceId parses, e.g. ("drawable", "icon") gives "res:drawable/icon".
     */
    fun buildResUrl(resType: String, resIdSegment: String): String {
        return "res:$resType/$resIdSegment"
    }

    fun isValidUrl(url: String): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }

        val uri: Uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            return false
        }

        val isWellFormedUrl: Boolean = try {
            Patterns.WEB_URL.matcher(url).matches()
        } catch (e: Exception) {
            false
        }

        // The IP checks run only when the pattern did not match, and any exception they throw
        // counts as not an IP.
        var isIpAddress = false
        if (!isWellFormedUrl) {
            isIpAddress = try {
                HostUtils.isIpv4Address(uri.host) || HostUtils.isIpv6Address(uri.host)
            } catch (e: Exception) {
                false
            }
        }
        return isWellFormedUrl || isIpAddress
    }

    @Throws(IOException::class)
    override fun extractDomain(url: String): String {
        val strippedUrl = stripUrlPrefix(url)
        val parts = strippedUrl.split("/")
        return parts[0]
    }
}
