/*
 * Unwraps field a from each wrapper and runs the matching input or output loop on channel.
 */
package app.functions

class ChannelDrainer(val channel: ComposeHelpers) {
    suspend fun drainByteChannel(p: Any?) { val t = (p as io.ktor.utils.io.n1_2).a; channel.runInputLoop(t) }
    suspend fun drainFilterChannel(p: Any?) { val t = (p as io.ktor.utils.io.k1_2).a; channel.runOutputLoop(t) }
}
