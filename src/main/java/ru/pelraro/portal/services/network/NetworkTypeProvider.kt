/*
 * Classifies the current active network as Wi-Fi, mobile or none, using the older NetworkInfo type
 * below API 23 and the active network's transport capabilities from API 23 on.
 */
package ru.pelraro.portal.services.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class NetworkTypeProvider(private val context: Context) {

    fun currentNetworkType(): NetworkType {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val networkInfo = manager.activeNetworkInfo
            if (networkInfo == null) {
                return NetworkType.NONE
            }
            // Any other connection type maps to NONE.
            when (networkInfo.type) {
                ConnectivityManager.TYPE_WIFI -> return NetworkType.WIFI
                ConnectivityManager.TYPE_MOBILE -> return NetworkType.MOBILE
                else -> return NetworkType.NONE
            }
        } else {
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            if (capabilities != null) {
                return when {
                    // Wi-Fi is checked first, so a network reporting both transports counts as
                    // WIFI; any other transport, or missing capabilities, gives NONE.
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
                    else -> NetworkType.NONE
                }
            } else {
                return NetworkType.NONE
            }
        }
    }

    enum class NetworkType {
        WIFI, MOBILE, NONE
    }
}
