/*
 * Writes a request to the output channel, calling writeRequest with the chunked and keep-alive
 * flags first and then writeRequestBody within the call context.
 */
package io.ktor.client.engine.cio

import io.ktor.utils.io.p0_2
import kotlin.coroutines.CoroutineContext
import requests.RequestData
import app.util2.AppHelpers

suspend fun s_2(
    request: RequestData,
    output: p0_2,
    isChunked: Boolean,
    keepAlive: Boolean,
    callContext: CoroutineContext
) {
    AppHelpers.writeRequest(request, output, isChunked, keepAlive)
    AppHelpers.writeRequestBody(request, output, callContext)
}
