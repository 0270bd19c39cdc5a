package ru.pelraro.portal.data.omicron

import ru.pelraro.portal.model.OmicronData

/**
 * Builds OmicronData with named parameters, in the names TrackerRequestFactory gives the request
 * values; the Java constructor takes them in the same order.
 */
@Suppress("LongParameterList", "FunctionName")
fun OmicronData(
    myTrackerId: String,
    appEnv: String,
    netType: String,
    deviceId: String,
    deviceWidth: Int,
    deviceHeight: Int,
    advertisingId: String,
    isLimitAdTrackingEnabled: Int,
    lang: String,
    packageName: String,
    androidVersionCode: Int,
    sdkVersion: String,
    osVersion: String,
    totalSessions: Int,
    timeZoneOffset: String,
    model: String,
    screenType: String,
    omiConfigVersion: String,
    conditionHash: String
): OmicronData = ru.pelraro.portal.model.OmicronData(
    myTrackerId,
    appEnv,
    netType,
    deviceId,
    deviceWidth,
    deviceHeight,
    advertisingId,
    isLimitAdTrackingEnabled,
    lang,
    packageName,
    androidVersionCode,
    sdkVersion,
    osVersion,
    totalSessions,
    timeZoneOffset,
    model,
    screenType,
    omiConfigVersion,
    conditionHash
)
