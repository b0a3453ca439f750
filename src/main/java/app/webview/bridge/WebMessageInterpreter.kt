/*
 * Holds one of two deferred actions, chosen by the constructor and run by invoke. Mode 0 turns a
 * WebMessage payload into a ScreenEvent and appends it to each listener's session events. Mode 1
 * builds a message describing a string that could not be interpreted. The untyped first, second
 * and third fields hold constructor arguments whose types depend on mode, so invoke casts them
 * back to match.
 */
package app.webview.bridge

import android.webkit.WebMessage
import app.interpreter.ErrorDescriber
import app.interpreter.MessageTable
import app.screen.ScreenEvent

class WebMessageInterpreter : () -> Any? {
    private val mode: Int
    private val first: Any?
    private val second: Any?
    private val index: Int
    private val third: Any?

    constructor(
        input: String,
        messageTable: MessageTable,
        index: Int,
        errorDescriber: ErrorDescriber
    ) {
        this.mode = 1
        this.first = input
        this.second = messageTable
        // In mode 1, index picks the MessageTable entry whose interpreterType appears in the
        // message.
        this.index = index
        this.third = errorDescriber
    }

    constructor(
        interpreterInfo: InterpreterInfo,
        request: WebMessage?,
        bridgeContext: BridgeContext,
        index: Int
    ) {
        this.mode = 0
        this.first = interpreterInfo
        this.second = request
        this.third = bridgeContext
        this.index = index
    }

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val interpreterInfo = first as InterpreterInfo
                // A disposed interpreter or a null payload skips all work, and Unit is still
                // returned.
                if (!interpreterInfo.isDisposed) {
                    val data = (second as WebMessage?)?.data
                    if (data != null) {
                        val screenMetadata = (third as BridgeContext).screenMetadata
                        // The number between '[' and the first ',' of the payload
                        val normTime =
                            data.substring(data.indexOf('[') + 1 until data.indexOf(',')).toLong()
                        // For data "[1700,\"tap\"]" normTime is 1700. The event also keeps index
                        // and the full raw payload.
                        val screenEvent =
                            ScreenEvent(this.index, normTime, screenMetadata, data)
                        // The same event instance is shared by every listener's session.
                        for (listener in interpreterInfo.listeners) {
                            listener.session.events.add(screenEvent)
                        }
                    }
                }
                Unit
            }
            else -> "Can not interpret the string '${first as String}' as ${
                (second as MessageTable).entries[index].interpreterType
            }: ${(third as ErrorDescriber).exceptionDetails()}"
        }
    }
}
