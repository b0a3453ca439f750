/*
 * Implements several single-method callbacks in one class, with the kind field choosing behaviour
 * in two of them. The main logic is adjustSelection, which recomputes a text selection after a
 * handle moves. It keeps the anchor that did not move, decides whether the handles are crossed,
 * and snaps collapsed or edge-to-edge selections to a nearby break found by TextUtils2.
 * createComponent pairs the registered LambdaFactoryG set with the shared ApiClient instance,
 * which it creates under a lock the first time. The remaining overrides either forward to a
 * library call or return a constant.
 */
package app.libversion

import android.content.Context
import android.graphics.BlendMode
import android.view.autofill.AutofillId
import androidx.datastore.preferences.protobuf.m_2
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentManager
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import app.ui.TextUtils2
import componentcontainer.ComponentContainer
import components.ComponentFactory
import components.Qualified
import id3.FramePredicate
import kotlin.jvm.internal.Ref
import mediasource.CacheDataSourceFactory
import mediasource.MediaSourceFactoryProvider
import scaling.CancelPopupContent
import selection.ChoiceTextPayload
import androidx.compose.foundation.text.selection.CrossStatus
import selection.FaqPujaPayload
import androidx.compose.foundation.text.selection.SelectionAdjustment
import selection.SelectionBoundaries
import selectionhelpers.SelectionHelpers
import selectionstate.StaticFlags
import textlayout.LambdaFactoryD

/**
 * kind is read only by adjustSelection, where 17 always builds a fresh span, and by then, where
 * every kind gives the same completed task.
 */
class DispatchAdapter(@JvmField val kind: Int) : ComponentFactory<Any>, SuccessContinuation<Any?, Void?>, CancelPopupContent, MediaSourceFactoryProvider, FeatureManager.Callback, FramePredicate, SelectionAdjustment {
    /**
     * A new factory is created on every call.
     */
    override fun createConfig(context: Context): CacheDataSourceFactory {
        return CacheDataSourceFactory(context)
    }

    /**
     * The value is returned unchanged, so scaling has no effect.
     */
    override fun identityScale(value: Float): Float {
        return value
    }

    override fun adjustSelection(flags: StaticFlags): ChoiceTextPayload? {
        when (kind) {
            17 -> return SelectionHelpers.buildCrossedSpan(flags, SelectionBoundaries.defaultBoundary)
            else -> {
                // Without a previous selection, the result is built the same way as for kind 17.
                var c0 = flags.previousSelection as ChoiceTextPayload?
                if (c0 == null) {
                    c0 = SelectionHelpers.buildCrossedSpan(flags, SelectionBoundaries.defaultBoundary)
                } else {
                    var previousAnchor: FaqPujaPayload = c0.end
                    var start: FaqPujaPayload = c0.start
                    val m0 = flags.selectableInfo as m_2
                    val changedAnchor: FaqPujaPayload
                    val end: FaqPujaPayload
                    // When the start handle moves, start is updated and the old end kept, and
                    // previousAnchor is then pointed at the old start. The change check below
                    // therefore always compares the anchor that was actually moved.
                    if (flags.isStartHandle) {
                        changedAnchor = SelectionHelpers.updateAnchor(flags, m0, start)
                        end = previousAnchor
                        previousAnchor = start
                        start = changedAnchor
                    } else {
                        end = SelectionHelpers.updateAnchor(flags, m0, previousAnchor)
                        changedAnchor = end
                    }
                    // If the moved anchor did not change, the previous selection is returned as it
                    // was.
                    if (changedAnchor != previousAnchor) {
                        // The selection counts as crossed when the flags report CROSSED, or
                        // COLLAPSED with start past end; for example, COLLAPSED with start offset
                        // 5 and end offset 3 is crossed.
                        val crossed = flags.crossStatus() == CrossStatus.CROSSED ||
                            flags.crossStatus() == CrossStatus.COLLAPSED && start.offset > end.offset
                        var c1 = ChoiceTextPayload(start, end, crossed)
                        val m1 = flags.selectableInfo as m_2
                        val startAnchor = c1.start
                        val endAnchor = c1.end
                        // Only collapsed selections, or ones running from offset 0 to the end of the text, are moved further.
                        run adjust@{
                            if (startAnchor.selectableId == endAnchor.selectableId) {
                                if (startAnchor.offset != endAnchor.offset) {
                                    return@adjust
                                }
                            } else {
                                val handlesCrossed = c1.handlesCrossed
                                // For anchors in different selectables, the earlier one (start
                                // unless the handles are crossed) must be at offset 0 and the
                                // other at the full text length.
                                if ((if (handlesCrossed) startAnchor else endAnchor).offset != 0) {
                                    return@adjust
                                }
                                val lastAnchor = if (handlesCrossed) endAnchor else startAnchor
                                if ((m1.e as LambdaFactoryD).layoutInput.text.text.length != lastAnchor.offset) {
                                    return@adjust
                                }
                                Ref.BooleanRef().element = true
                            }
                            val text = (m1.e as LambdaFactoryD).layoutInput.text.text
                            val previous = flags.previousSelection as ChoiceTextPayload?
                            val isStartHandle = flags.isStartHandle
                            // Nothing is adjusted without a previous selection or when the text is
                            // empty.
                            if (previous != null && text.length != 0) {
                                val content = (m1.e as LambdaFactoryD).layoutInput.text.text
                                val rawOffset = m1.b
                                val length = content.length
                                var crossedAfter = false
                                // At offset 0 the moved anchor snaps to the next following break,
                                // and at the text end to the last preceding break. At offset 0 a
                                // start handle sets handlesCrossed to true and an end handle sets
                                // it to false; at the text end this is reversed.
                                if (rawOffset == 0) {
                                    val following = TextUtils2.findFollowingBreak(0, content)
                                    c1 = if (isStartHandle) {
                                        c1.copy(start = SelectionHelpers.withLineSpan(c1.start, m1, following), handlesCrossed = true)
                                    } else {
                                        c1.copy(end = SelectionHelpers.withLineSpan(c1.end, m1, following), handlesCrossed = false)
                                    }
                                } else if (rawOffset == length) {
                                    val preceding = TextUtils2.findPrecedingBreak(length, content)
                                    c1 = if (isStartHandle) {
                                        c1.copy(start = SelectionHelpers.withLineSpan(c1.start, m1, preceding), handlesCrossed = false)
                                    } else {
                                        c1.copy(end = SelectionHelpers.withLineSpan(c1.end, m1, preceding), handlesCrossed = true)
                                    }
                                } else {
                                    // In the middle of the text, the previous crossing sets the
                                    // direction. A start handle with uncrossed handles, or an end
                                    // handle with crossed ones, searches backward; any other
                                    // combination searches forward.
                                    if (previous.handlesCrossed) {
                                        crossedAfter = true
                                    }
                                    val boundary = if (isStartHandle xor crossedAfter) {
                                        TextUtils2.findPrecedingBreak(rawOffset, content)
                                    } else {
                                        TextUtils2.findFollowingBreak(rawOffset, content)
                                    }
                                    c1 = if (isStartHandle) {
                                        c1.copy(start = SelectionHelpers.withLineSpan(c1.start, m1, boundary), handlesCrossed = crossedAfter)
                                    } else {
                                        c1.copy(end = SelectionHelpers.withLineSpan(c1.end, m1, boundary), handlesCrossed = crossedAfter)
                                    }
                                }
                            }
                        }
                        c0 = c1
                    }
                }
                return c0
            }
        }
    }

    // Matches the COMM and MLLT frame ids.
    override fun isCommandSequence(i0: Int, i1: Int, i2: Int, i3: Int, i4: Int): Boolean {
        // Ids are compared one character at a time. When i0 is 2, the fourth character is not
        // checked, so i0 2 with C, O, M and any fourth value returns true.
        return ((i1 == "COMM".get(0).code) && (i2 == "COMM".get(1).code) && (i3 == "COMM".get(2).code) && ((i4 == "COMM".get(3).code) || (i0 == 2))) || ((i1 == "MLLT".get(0).code) && (i2 == "MLLT".get(1).code) && (i3 == "MLLT".get(2).code) && ((i4 == "MLLT".get(3).code) || (i0 == 2)))
    }

    override fun createComponent(container: ComponentContainer): Any {
        // Every registered LambdaFactoryG under the unqualified key is collected into one set.
        val set = container.setOf(Qualified.unqualified(LambdaFactoryG::class.java))
        // The unlocked read lets later calls skip the lock once the instance is set. The second
        // read inside the lock stops a thread that waited from creating another instance.
        var instance: ApiClient? = ApiClient.instance
        if (instance == null) {
            // Shared instance is created once, under the class lock.
            synchronized(ApiClient::class.java) {
                instance = ApiClient.instance
                if (instance == null) {
                    // Kind 0 is not a listed case in createSwitchValue, so the shared instance
                    // wraps an empty HashSet.
                    instance = ApiClient(0)
                    ApiClient.instance = instance
                }
            }
        }
        return VersionSummary(set, instance!!)
    }

    /**
     * The enabled flag is passed straight to InstrumentManager.
     */
    override fun onCompleted(enabled: Boolean) {
        InstrumentManager.a(enabled)
    }

    /**
     * The result is ignored, and a task already completed with null is returned for every kind.
     */
    override fun then(result: Any?): Task<Void?> {
        when (kind) {
            8 -> return Tasks.forResult(null)
            else -> return Tasks.forResult(null)
        }
    }

    companion object {
        /**
         * This is an unchecked cast; a value of any other type throws ClassCastException.
         */
        @JvmStatic
        fun toAutofillId(value: Any?): AutofillId {
            return value as AutofillId
        }

        @JvmStatic
        fun srcOverMode(): BlendMode {
            return BlendMode.SRC_OVER
        }
    }
}
