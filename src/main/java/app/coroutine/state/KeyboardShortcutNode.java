/*
 * Handles keyboard clicks on top of SelectionBase: a key-up runs the onClick callback unless a job
 * tracked for that key had already finished. Jobs and handler entries are stored in two
 * LongKeyMaps keyed by the value KeyEventUtils.fromEvent derives from a KeyEvent. resetState and
 * cancelKeyInput both call cancelAllJobs, which cancels each stored job and clears both maps.
 * onKeyDown never consumes a key.
 */
package app.coroutine.state;

import android.view.KeyEvent;

import collections.LongKeyMap;
import collections.MapSupport;

import interaction.SplashAction;

import app.keys.KeyEventUtils;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

import app.pointer.ComposeHost;
import androidx.compose.ui.input.pointer.PointerEvent;
import pointer.PointerEventDefaults;

import semantics.AttributeCollector;

import ui.EventBus;

public final class KeyboardShortcutNode extends SelectionBase {
    /**
     * Jobs keyed by the key value from KeyEventUtils.fromEvent; onKeyUp reads and removes entries
     * and cancelAllJobs empties the map.
     */
    public final LongKeyMap activeJobs;
    public final LongKeyMap pendingHandlers;

    public KeyboardShortcutNode(Function0 function0, SplashAction splashAction) {
        super(splashAction, null, false, true, null, null, function0);
        int sentinel = MapSupport.sentinel;
        this.activeJobs = new LongKeyMap(6);
        this.pendingHandlers = new LongKeyMap(6);
    }

    /**
     * Scans the map's metadata array directly, reading eight one-byte slot markers packed into
     * each long.
     */
    public final void cancelAllJobs() {
        LongKeyMap jobs = this.activeJobs;
        Object[] values = jobs.values;
        long[] metadata = jobs.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // Skips a group when every one of its eight bytes has the high bit set and the low
                // bit clear.
                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Gives 8 slots for every group before the last and 7 for the last group. For
                    // example, with lastGroup 2, group 2 gives ~0 >>> 31 = 1, so 8 - 1 = 7.
                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A marker byte below 128 selects the slot, whose value sits at index
                        // group*8 + slot; word is then shifted to the next byte.
                        if ((word & 255) < 128) {
                            ((Job) values[(group << 3) + slot]).cancel(null);
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                } else {
                    group++;
                }
            }
        }
        // Cleared only after every stored job has been cancelled.
        this.activeJobs.clear();
        LongKeyMap handlers = this.pendingHandlers;
        Object[] handlerValues = handlers.values;
        long[] handlerMetadata = handlers.metadata;
        int lastHandlerGroup = handlerMetadata.length - 2;
        if (lastHandlerGroup >= 0) {
            int group = 0;
            while (true) {
                long word = handlerMetadata[group];
                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                    int slotCount = 8 - ((~(group - lastHandlerGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((word & 255) < 128) {
                            ((DeeplinkSource) handlerValues[(group << 3) + slot]).getClass();
                            throw null;
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastHandlerGroup) {
                    break;
                }
                group++;
            }
        }
        this.pendingHandlers.clear();
    }

    @Override // app.coroutine.state.SelectionBase
    public final void resetState() {
        cancelAllJobs();
    }

    @Override // app.coroutine.state.SelectionBase
    public final void addSemantics(AttributeCollector attributeCollector) {
    }

    /**
     * Builds a ComposeHost whose handler is an EventBus bound to this node.
     */
    @Override // app.coroutine.state.SelectionBase
    public final ComposeHost createPointerHandler() {
        EventBus handler = new EventBus(this, 5);
        PointerEvent initial = PointerEventDefaults.initial;
        return new ComposeHost(null, null, handler);
    }

    @Override // app.coroutine.state.SelectionBase
    public final void cancelKeyInput() {
        cancelAllJobs();
    }

    /**
     * Always returns false, so key-down events are left for other handlers.
     */
    @Override // app.coroutine.state.SelectionBase
    public final boolean onKeyDown(KeyEvent keyEvent) {
        long fromEvent = KeyEventUtils.fromEvent(keyEvent);
        DeeplinkSource deeplinkSource = (DeeplinkSource) this.pendingHandlers.get(fromEvent);
        return false;
    }

    /**
     * Example: with no job stored for the key, onClick runs. With an active job, the job is
     * cancelled and onClick still runs. With a finished job, onClick is skipped. In both job cases
     * the entry is removed.
     */
    @Override // app.coroutine.state.SelectionBase
    public final void onKeyUp(KeyEvent keyEvent) {
        long fromEvent = KeyEventUtils.fromEvent(keyEvent);
        LongKeyMap jobs = this.activeJobs;
        boolean inactiveJob = false;
        if (jobs.get(fromEvent) != null) {
            Job job = (Job) jobs.get(fromEvent);
            if (job != null) {
                if (job.isActive()) {
                    job.cancel(null);
                } else {
                    inactiveJob = true;
                }
            }
            jobs.remove(fromEvent);
        }
        // Only a job that was present but no longer active suppresses the click.
        if (inactiveJob) {
            return;
        }
        onClick.invoke();
    }
}
