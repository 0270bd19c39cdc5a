package ru.pelraro.portal.data.mailinfo.source.webview.response

import ru.pelraro.portal.data.response.StatusResponse

/**
 * The NaviData answer (status plus the raw data object); the Koin definitions that build its
 * JsonParser name it MailsCountResponse.
 */
typealias MailsCountResponse = StatusResponse
