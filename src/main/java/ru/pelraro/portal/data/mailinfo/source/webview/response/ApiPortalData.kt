package ru.pelraro.portal.data.mailinfo.source.webview.response

import ru.pelraro.portal.data.response.MailInfoResponse

/**
 * The data object of a NaviData answer, as PortalDataMapper parses it.
 */
typealias ApiPortalData = MailInfoResponse
