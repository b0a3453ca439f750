/*
 * Holds three separate suspend helpers. The first copies an HTTP body from an input channel to the
 * holder's output, choosing chunked decoding, a length-bounded copy or a read to connection close
 * from the transfer encoding, the length and the connection options. The second runs a range query
 * in a session's context and pushes the mapped range into the layout only while that layout is
 * still current. The third stores a computed state on a serializer and then launches an action
 * with a fallback.
 */
package io.ktor.client.engine.cio

import chars.Chars
import app.core2.TextLayoutFactory
import app.core2.TimeSpan
import app.coroutine2.CoroutineLauncher
import app.feature.ActionLambda
import app.feature.LayoutState
import feature.RangeQuery
import feature.Session
import feature.SessionBlock
import feature.SessionImpl
import gesture.ErrorType
import gesture.FailureLambda
import gesture.RowPayloadSerializer
import gesture.StoreCardWidgetSerializer
import http.DeeplinkSource
import io.ktor.utils.io.l0_2
import io.ktor.utils.io.n1_2
import io.ktor.utils.io.p0_2
import io.ktor.utils.io.s0_2
import io.ktor.utils.io.t_2
import kotlinx.coroutines.Job
import java.util.Locale
import mapping.OffsetMapper
import parser.ChunkedDecoder
import io.ktor.http.cio.ConnectionOptions
import work.impl.runnable.SwitchedFunction0

/**
 * Transfer encoding is checked first, and a chunked body returns right after decoding, so
 * contentLength is ignored in that case.
 */
suspend fun o_2(
    holder: n1_2,
    target: DeeplinkSource,
    contentLength: Long,
    encoding: String?,
    extra: ConnectionOptions?,
    input: t_2
) {
    val output: p0_2 = holder.a

    if (encoding != null) {
        var chunked = false

        if (Chars.regionEquals(encoding, 0, encoding.length, "chunked")) {
            chunked = true
        } else if (Chars.regionEquals(encoding, 0, encoding.length, "identity")) {
            chunked = false
        } else {
            // Lists such as "identity, chunked" are split, trimmed and lower-cased. The fold lets
            // identity pass unchanged and rejects a second chunked or any other coding, so
            // "identity, chunked" gives true and "chunked, chunked" throws.
            val parts = encoding.split(",").map { it.trim().toLowerCase(Locale.ROOT) }

            chunked = parts.fold(false) { acc, v ->
                when (v) {
                    "chunked" -> {
                        if (acc) {
                            throw IllegalArgumentException("Double-chunked TE is not supported: $encoding")
                        }
                        true
                    }
                    "identity" -> acc
                    else -> throw IllegalArgumentException("Unsupported transfer encoding ${v}")
                }
            }
        }

        if (chunked) {
            ChunkedDecoder.decode(input, output)
            return
        }
    }

    // -1 stands for a missing length; any other value is passed to the copy as its limit.
    if (contentLength != -1L) {
        l0_2.b(input, output, contentLength)
    } else {
        // Without a length, the body can only end when the connection closes. That is allowed when
        // the options request close, or when there are no options and the target is NO_KEEP_ALIVE;
        // otherwise the output gets the error and nothing is read.
        val isIdleCall = extra != null && extra.close
        val isUpgradeCall = extra == null && target == DeeplinkSource.NO_KEEP_ALIVE
        if (!isIdleCall && !isUpgradeCall) {
            s0_2.b(output, IllegalStateException("Failed to parse request body: request body length should be specified,\nchunked transfer encoding should be used or\nkeep-alive should be disabled (connection: close)"))
        } else {
            l0_2.b(input, output, Long.MAX_VALUE)
        }
    }
}

/**
 * Empty text or an empty range skips the query and leaves the layout untouched.
 */
suspend fun o_2(session: Session, text: String, layout: LayoutState, mapper: OffsetMapper, previousRange: TimeSpan, range: Long) {
    var impl = session as SessionImpl
    val result: TimeSpan? =
        if (text.isEmpty() || TimeSpan.isEmpty(range)) null else CoroutineLauncher.withContext(
            impl.context,
            SessionBlock(
                impl,
                RangeQuery(range, text, null, impl),
                null
            )
        ) as TimeSpan?
    if (result != null) {
        val packed = result.packedValue
        // high and low 32 bits are mapped separately
        val mapped = TextLayoutFactory.pack(
            mapper.map((packed shr 32).toInt()),
            mapper.map((packed and 4294967295L).toInt())
        )
        // The mapped range is applied only if it differs from previousRange and the layout still
        // holds the same text and this same mapper, so a query that has gone stale ends without
        // effect.
        if (!TimeSpan.areEqual(
                mapped,
                previousRange
            ) && layout.state().value.text == text && mapper === layout.offsetMapper
        ) {
            layout.onChange.invoke(
                LayoutState.copyWith(
                    layout.state().value,
                    mapped
                )
            )
            layout.appliedRange = TimeSpan(mapped)
        }
    }
}

public suspend fun o_2(
    serializer: RowPayloadSerializer,
    errorType: ErrorType,
    failure: FailureLambda,
    contentLength: Long,
    job: Job,
    scope: StoreCardWidgetSerializer
) {
    // The state is computed from the error type, the failure and contentLength, and it is stored
    // before the action and fallback are built and launched.
    serializer.state = ErrorType.compute(errorType, failure, contentLength)
    val action = ActionLambda(errorType, serializer, job, scope)
    val fallback = SwitchedFunction0(errorType, serializer, failure, 22)
    serializer.launch(action, fallback)
}
