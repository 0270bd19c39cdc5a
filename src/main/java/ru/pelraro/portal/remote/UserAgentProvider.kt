package ru.pelraro.portal.remote

import ru.pelraro.portal.R
import ru.pelraro.portal.resources.ResourceProvider
import ru.pelraro.portal.services.network.DeviceInfo

/**
 * Builds the User-Agent the app sends with its own requests (and appends to the WebView's):
 * app name and version, then OS version, device model and locale.
 */
class UserAgentProvider(private val resourceProvider: ResourceProvider, private val deviceInfo: DeviceInfo) {

    fun getUserAgent(): String =
        "${resourceProvider.getString(R.string.app_name)}/${deviceInfo.sdkVersion} " +
            "(Android ${deviceInfo.osVersion}; ${deviceInfo.model}; ${deviceInfo.locale})"
}
