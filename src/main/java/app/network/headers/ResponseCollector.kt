/*
 * When enabled, runs ResponseLogging.collect over the handlers and sends any gathered lines to
 * sink as one newline-joined string. The pipeline continues with the result only if it differs
 * from ctx.
 */
package app.network.headers

import io.ktor.client.statement.HttpResponse

public class ResponseCollector(
    private val enabled: Boolean,
    private val sink: BridgeContext,
    private val handlers: List<*>,
    private val mode: AddressViewModel,
    private val logger: BannerPayload,
) {
    public suspend fun collectResponses(self: CountdownPayload, ctx: HttpResponse) {
        if (!enabled) return
        val logs = ArrayList<String>()
        val result = ResponseLogging.collect(handlers, mode, logger, ctx, logs)
        if (logs.size > 0) {
            val combined = logs.joinToString("\n")
            sink.log(combined)
        }
        if (result != ctx) {
            self.pipeline.proceed(result)
        }
    }
}
