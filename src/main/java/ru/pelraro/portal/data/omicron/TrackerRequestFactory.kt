/*
 * Builds an OmicronData payload from the caller's session count, advertising id, config version
 * and condition hash, plus device, display, network and string-resource values read at call time.
 * create only forwards to buildParams, so both return the same result for the same arguments.
 * buildParams refreshes the screen-size holder before it reads width and height. It turns the
 * network enum into a lowercase label and fills the package name, version code and ad-tracking
 * flag with fixed values.
 */
package ru.pelraro.portal.data.omicron

import ru.pelraro.portal.R
import ru.pelraro.portal.model.OmicronData
import ru.pelraro.portal.resources.ResourceProvider
import ru.pelraro.portal.resources.ScreenSize
import ru.pelraro.portal.services.network.DeviceInfo
import ru.pelraro.portal.services.network.InstanceIdProvider
import ru.pelraro.portal.services.network.NetworkTypeProvider
import ru.pelraro.portal.services.network.NetworkTypeProvider.NetworkType

/**
 * Apart from its constructor providers the class keeps no state, so every call reads each provider
 * afresh and caches nothing between calls.
 */
class TrackerRequestFactory(private val firebaseIdProvider: InstanceIdProvider,
                            private val deviceInfo: DeviceInfo,
                            private val resourceManager: ResourceProvider,
                            private val displayMetrics: ScreenSize,
                            private val connectionTypeProvider: NetworkTypeProvider) {

    /** The name OmicronRepository calls; the same parameters as buildParams. */
    fun create(totalSessions: Int,
               advertisingId: String,
               configVersion: String,
               conditionHash: String): OmicronData =
        buildParams(totalSessions, advertisingId, configVersion, conditionHash)

    @Suppress("LongParameterList")
    fun buildParams(totalSessions: Int,
                    advertisingId: String,
                    configVersion: String,
                    conditionHash: String): OmicronData {
        // Runs before width and height are read below, so those two values come after this refresh
        // and not before it.
        displayMetrics.update()
        // The when has no else branch, so it lists every NetworkType value; adding a value to that
        // enum stops this from compiling until it gets a label here.
        val networkType = when (connectionTypeProvider.currentNetworkType()) {
            NetworkType.WIFI -> "wifi"
            NetworkType.MOBILE -> "mobile"
            NetworkType.NONE -> "none"
        }
        val myTrackerId = resourceManager.getString(R.string.api_key_my_tracker)
        // Capitalises the first letter: "L" plus "ive" gives "Live".
        val appEnv = "live".substring(0, 1).uppercase() + "live".substring(1)
        val deviceId = firebaseIdProvider.getInstanceId()
        val deviceWidth = displayMetrics.width
        val deviceHeight = displayMetrics.height
        val lang = deviceInfo.getLocale()
        val sdkVersion = deviceInfo.getSdkVersion()
        val osVersion = deviceInfo.getOsVersion()
        val timeZoneOffset = deviceInfo.getTimeZoneOffset()
        val model = deviceInfo.model
        val screenType = resourceManager.getString(R.string.screen_type)
        // The ad-tracking flag, package name and version code are constants, while every other
        // field comes from the arguments or the providers above.
        return OmicronData(
            myTrackerId = myTrackerId,
            appEnv = appEnv,
            netType = networkType,
            deviceId = deviceId,
            deviceWidth = deviceWidth,
            deviceHeight = deviceHeight,
            advertisingId = advertisingId,
            isLimitAdTrackingEnabled = 1,
            lang = lang,
            packageName = "ru.pelraro.portal",
            androidVersionCode = 68,
            sdkVersion = sdkVersion,
            osVersion = osVersion,
            totalSessions = totalSessions,
            timeZoneOffset = timeZoneOffset,
            model = model,
            screenType = screenType,
            omiConfigVersion = configVersion,
            conditionHash = conditionHash
        )
    }
}
