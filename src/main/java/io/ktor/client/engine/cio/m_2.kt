/*
 * Supplies the endpoint logger and the socket timeout for one request, which is either the
 * engine's configured value or Long.MAX_VALUE where that setting must not apply.
 */
@file:JvmName("m_2")

package io.ktor.client.engine.cio

import androidx.room.p0_2
import io.ktor.http.Url
import logging.Logger
import options.OptionListPayload
import requests.RequestData

@JvmField
internal val a: Logger = p0_2.b("io.ktor.client.engine.cio.Endpoint")

/**
 * Only the protocol name is read from the URL, and the cast expects request.url to be a Url.
 */
internal fun a(request: RequestData, engineConfig: d_2): Long {
    val scheme = (request.url as Url).protocol.name

    // ws/wss requests and requests carrying the option get no timeout
    val isSocketTimeoutIgnored = scheme == "ws" || scheme == "wss"
    if (request.capability(OptionListPayload.key) == null && !isSocketTimeoutIgnored) {
        val engineSocketTimeout = engineConfig.d

        return engineSocketTimeout
    }

    return Long.MAX_VALUE
}
