package ru.pelraro.portal.data.mailinfo.source.webview.response

import ru.pelraro.portal.data.response.StatusResponse

/**
 * The NaviData answer as NaviDataRepository reads it: status (OK / NOAUTH) and the raw data object.
 */
typealias ApiPortalResponse = StatusResponse
