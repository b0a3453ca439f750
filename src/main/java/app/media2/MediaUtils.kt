/*
 * Gathers many unrelated interface implementations in one class, with get() choosing its product
 * by kind, plus static helpers. deleteSpanAroundSelection measures a range around a collapsed
 * cursor in chars or whole code points, widens it to every overlapping x6.w_2 span and deletes
 * that inside a batch edit. The path helpers feed a string through an sa0.g() buffer into
 * ta0.c_2.d, and isNotClassFile rejects .class names. Many overrides do nothing or throw
 * UnsupportedOperationException; the two data-source overrides expect a ParcelFileDescriptor.
 */
package app.media2

import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.Selection
import ca.s2_2
import ca.t2_2
import ca.v2_2
import ca.x2_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.perf.session.SessionManager
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import n7.e1_2
import w7.n0_2

/**
 * Only get() reads kind; the no-arg constructor sets 14, and 19 is the one value handled
 * separately.
 */
class MediaUtils(val kind: Int) : b_2,
    r8.r_2,
    rj.a_2,
    ne.a_2,
    SuccessContinuation<Void?, Boolean>,
    s2_2,
    va.d_2,
    vj.d_2,
    n0_2,
    z7.r_2,
    ah.b_2,
    u70.a_2,
    zd.n_2,
    zd.e0_2 {

    constructor() : this(14) {
        ua.c_2(this)
        ua.c_2(this)
    }

    constructor(obj: Any?, kind: Int) : this(kind)

    companion object {
        @JvmStatic
        fun isNotClassFile(path: sa0.z_2): Boolean {
            ta0.i_2.f

            return !path.b().endsWith(".class", ignoreCase = true)
        }

        @JvmStatic
        fun resolvePath(s: String): sa0.z_2 {
            ta0.c_2.a

            val buffer = sa0.g()
            buffer.T0(s)
            return ta0.c_2.d(buffer, false)
        }

        @JvmStatic
        fun fileToPath(file: File): sa0.z_2 {
            sa0.z_2.b
            return resolvePath(file.toString())
        }

        @JvmStatic
        fun deleteSpanAroundSelection(inputConnection: z6.b_2?, editable: Editable?, beforeLength: Int, afterLength: Int, inCodePoints: Boolean): Boolean {
            val max: Int
            val min: Int
            if (editable == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            if (inCodePoints) {
                // Step back over whole code points; -1 marks a bad start or a broken surrogate pair.
                var remainingBefore = Math.max(beforeLength, 0)
                val length = editable.length
                var start = -1
                if (selectionStart >= 0 && length >= selectionStart && remainingBefore >= 0) {
                    var index = selectionStart
                    var waitingHighSurrogate = false
                    while (true) {
                        // Example: 'a' then a surrogate pair, cursor 3, beforeLength 1: index 2 is
                        // low, index 1 high, so start is 1 and the code point spans two chars.
                        if (remainingBefore == 0) {
                            start = index
                            break
                        }
                        index--
                        if (index < 0) {
                            // Running off the front clamps to 0 unless a low surrogate still waits
                            // for its partner.
                            start = if (waitingHighSurrogate) -1 else 0
                            break
                        }
                        val charAt = editable.get(index)
                        // Without the expected high surrogate the loop breaks with start still -1.
                        if (waitingHighSurrogate) {
                            if (!Character.isHighSurrogate(charAt)) {
                                break
                            }
                            waitingHighSurrogate = false
                            remainingBefore--
                        } else if (!Character.isSurrogate(charAt)) {
                            remainingBefore--
                        } else if (Character.isHighSurrogate(charAt)) {
                            break
                        } else {
                            waitingHighSurrogate = true
                        }
                    }
                }
                // Step forward over whole code points in the same way.
                var remainingAfter = Math.max(afterLength, 0)
                val length2 = editable.length
                var end = -1
                if (selectionEnd >= 0 && length2 >= selectionEnd && remainingAfter >= 0) {
                    var index = selectionEnd
                    var waitingLowSurrogate = false
                    while (true) {
                        if (remainingAfter == 0) {
                            end = index
                            break
                        }
                        if (index >= length2) {
                            // The end clamps to the text length unless a high surrogate still
                            // lacks its low partner.
                            end = if (waitingLowSurrogate) -1 else length2
                            break
                        }
                        val charAt = editable.get(index)
                        if (waitingLowSurrogate) {
                            if (!Character.isLowSurrogate(charAt)) {
                                break
                            }
                            waitingLowSurrogate = false
                            remainingAfter--
                            index++
                        } else if (!Character.isSurrogate(charAt)) {
                            remainingAfter--
                            index++
                        } else if (Character.isLowSurrogate(charAt)) {
                            // Same split-pair case as stepping back, seen from the other side.
                            break
                        } else {
                            index++
                            waitingLowSurrogate = true
                        }
                    }
                }
                if (start == -1 || end == -1) {
                    return false
                }
                min = start
                max = end
            } else {
                // Cursor 5, beforeLength 10 gives min 0; afterLength 3 on a 6-char text gives max
                // 6.
                min = Math.max(selectionStart - beforeLength, 0)
                max = Math.min(afterLength + selectionEnd, editable.length)
            }
            // With no overlapping x6.w_2 span nothing is deleted, whatever the lengths.
            val spans = editable.getSpans(min, max, x6.w_2::class.java)
            if (spans != null && spans.isNotEmpty()) {
                var selectionStart2 = min
                var selectionEnd2 = max
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    // Range 4..6 with a span 2..8 grows to 2..8, so spans reaching outside are
                    // deleted whole.
                    selectionStart2 = Math.min(spanStart, selectionStart2)
                    selectionEnd2 = Math.max(spanEnd, selectionEnd2)
                }
                val deleteStart = Math.max(selectionStart2, 0)
                val deleteEnd = Math.min(selectionEnd2, editable.length)
                // inputConnection must be non-null once a span matches; !! throws before any
                // deletion.
                inputConnection!!.beginBatchEdit()
                editable.delete(deleteStart, deleteEnd)
                inputConnection.endBatchEdit()
                return true
            }
            return false
        }
    }

    /**
     * A, t and z throw UnsupportedOperationException, so callers must not reach them here.
     */
    override fun A(id: Int, type: Int): r8.h0_2 {
        throw UnsupportedOperationException()
    }

    override fun B(metadataRetriever: MediaMetadataRetriever?, obj: Any?) {
        // A non-ParcelFileDescriptor obj or a null retriever throws; q keeps the same rule for
        // MediaExtractor.
        metadataRetriever!!.setDataSource((obj as ParcelFileDescriptor).fileDescriptor)
    }

    override fun D(bundle: Bundle?) = Unit

    override fun E(value: Long, text: String?) = Unit

    override fun a() {
        return
    }

    override fun c(): String? {
        return null
    }

    override fun d(session: x2_2, controller: v2_2): t2_2 {
        val result = super<s2_2>.d(session, controller)
        // When session.a.l(controller) holds, rebuilds from result.c with nine fixed ids added and
        // passes true first to the new t2_2; otherwise returns super's result as is.
        return if (session.a.l(controller)) {
            val builder = e1_2(result.c)
            builder.a.A(9)
            builder.a.A(8)
            builder.a.A(7)
            builder.a.A(6)
            builder.a.A(11)
            builder.a.A(12)
            builder.a.A(4)
            builder.a.A(10)
            builder.a.A(5)
            t2_2(true, result.b, builder.c(), null, null, null)
        } else {
            result
        }
    }

    override fun f(): Any {
        return sd.b0_2()
    }

    override fun g(bitmap: Bitmap?, params: td.a_2?) = Unit

    override fun get(): Any {
        // Kind 14 takes the else branch and returns the shared SessionManager after Z; kind 19
        // builds an hc.b_2 on a new single-thread executor every call.
        return when (kind) {
            19 -> {
                val executorService = Executors.newSingleThreadExecutor()
                hc.b_2(executorService, 1)
            }
            else -> {
                val sessionManager = SessionManager.getInstance()
                android.support.v4.media.session.b_2.Z(sessionManager)
                return sessionManager
            }
        }
    }

    override fun h(i: Int, obj: Any?) {
    }

    @Throws(IOException::class)
    override fun q(mediaExtractor: MediaExtractor?, obj: Any?) {
        mediaExtractor!!.setDataSource((obj as ParcelFileDescriptor).fileDescriptor)
    }

    override fun r() = Unit

    override fun t() {
        throw UnsupportedOperationException()
    }

    /**
     * Ignores its input; the returned task is already complete with true.
     */
    override fun then(obj: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    override fun z(seekMap: r8.a0_2?) {
        throw UnsupportedOperationException()
    }
}
