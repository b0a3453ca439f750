/*
 * Groups four two-argument bodies picked by kind: a reusable composable group that shows or
 * deactivates content according to a boolean state, a draw step that records canvas and layer and
 * observes the draw block's reads, a filtered selector update that signals a change, and a
 * provider of platform locals around content. Each body casts captured and action to what its kind
 * needs.
 */
package app.compose.lambdas

import androidx.compose.ui.platform.AndroidComposeView
import app.changes.ChangeOps
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.compose4.InvalidationUtils
import app.compose4.RuntimeChecks
import app.graphics2.Canvas2
import app.node.DrawBlock
import app.node.InstallSource
import app.node.OwnerLookup
import app.platform.NodeFilterHolder
import app.platform.PlatformLocals
import app.pointer.PendingTask
import app.selection.SelectorHolder
import app.semantics.PrefsHolder
import androidx.compose.runtime.snapshots.tooling.SnapshotObserver
import kotlin.jvm.internal.Lambda

/** Two-argument lambda with two captured values, body selected by [kind]. */
@Suppress("UNCHECKED_CAST")
class MultiStepLambda(@JvmField val kind: Int, @JvmField val captured: Any?, @JvmField val action: Any?) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The flags argument is dropped and kind is fixed to 3, so these instances always take the
     * final branch that provides platform locals.
     */
    constructor(view: AndroidComposeView, content: Function2<*, *, *>, flags: Int) : this(3, view, content)

    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (kind) {
        0 -> {
            val composer = arg1 as Composer
            val changed = (arg2 as Number).toInt()
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val impl = composer as ComposerImpl
            if (impl.shouldExecute(forceFlag, shouldCompose)) {
                val value = (captured as SpacedHolder).state.getValue() as Boolean
                val active: Boolean = value
                val content = action as Function2<Any?, Any?, Any?>
                // The group is keyed by the current state value, and updateValue stores active in
                // the slot table and reports whether it differs from the previous composition.
                impl.startReusableGroup(value)
                val activeChanged = impl.updateValue(active)
                if (active) {
                    content.invoke(impl, 0)
                } else {
                    // Deactivates the rest of the current group.
                    if (impl.nodeIndex != 0) {
                        RuntimeChecks.fail("No nodes can be emitted before calling deactivateToEndGroup")
                    }
                    // Nothing needs removing while inserting. Inactive content that was already
                    // inactive is skipped; newly deactivated content has its group deactivated (kept
                    // in the slot table for reuse) and the invalidations in its range dropped.
                    if (!impl.inserting) {
                        if (!activeChanged) {
                            impl.skipReaderToGroupEnd()
                        } else {
                            val reader = impl.reader
                            val start = reader.currentGroup
                            val end = reader.currentEnd
                            val writer = impl.changeListWriter
                            // Pending changes are flushed first, so the deactivation is recorded
                            // after them.
                            writer.flushPending(false)
                            writer.changeList.operations.push(ChangeOps.DeactivateCurrentGroup)
                            InvalidationUtils.removeRange(start, end, impl.invalidations)
                            impl.reader.skipToGroupEnd()
                        }
                    }
                }
                // When the reader has returned to the group where reuse started, reuse mode is
                // switched off so groups after this one compose normally.
                if (impl.reusing && impl.reader.parent == impl.reusingGroup) {
                    impl.reusingGroup = -1
                    impl.reusing = false
                }
                impl.endGroup(false)
            } else {
                impl.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val canvas = arg1 as Canvas2
            val layer = arg2 as PendingTask
            val coordinator = captured as InstallSource
            val layoutNode = coordinator.layoutNode
            // Drawing only happens for an attached node; otherwise drawSkipped is set and canvas,
            // layer and observation are left untouched.
            if (layoutNode.isAttached()) {
                coordinator.perform = canvas
                coordinator.drawLayer = layer
                val snapshotObserver = (OwnerLookup.requireOwner(layoutNode) as AndroidComposeView).h0
                val onInvalidated = InstallSource.onLayerInvalidated
                val drawBlock = action as DrawBlock
                (snapshotObserver.observer as SnapshotObserver).observeReads(coordinator, onInvalidated, drawBlock)
                coordinator.drawSkipped = false
            } else {
                coordinator.drawSkipped = true
            }
            Unit
        }
        2 -> {
            val index = (arg1 as Number).toInt()
            val node = arg2 as PrefsHolder
            val selector = action as SelectorHolder
            // Note the negation: the update and the change signal happen only when the filter
            // rejects the node's key, so accepted keys leave the selector unchanged.
            if (!(captured as NodeFilterHolder).filter.accept(node.key)) {
                selector.update(index, node)
                // The emission follows the update, so a listener on changes sees the updated
                // selector.
                selector.changes.emit(Unit)
            }
            Unit
        }
        else -> {
            val composer = arg1 as Composer
            (arg2 as Number).toInt()
            // The changed value is read but not passed on; the view and content are handed over
            // with updateChangedFlags(1).
            PlatformLocals.provide(
                captured as AndroidComposeView,
                action as Function2<*, *, *>,
                composer,
                ComposeUtils.updateChangedFlags(1),
            )
            Unit
        }
    }
}
