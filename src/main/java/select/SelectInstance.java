/*
 * Per-clause record of a select, holding the parent, the clause's argument and callbacks, and a
 * state assigned after creation. dispose undoes the registration according to the state's type. A
 * SlotSegment gets its slot at index cancelled in the parent's context, and a Disposable is
 * disposed. Anything else, including null, is left alone.
 */
package select;

import continuation.SuspendBody;
import coroutine.Disposable;
import functions.ActionCallback;
import app.threadcontext.CodecTag;
import threadcontext.SlotSegment;

public final class SelectInstance
{
    public int index;
    public Object state;

    public final PackageRibbon parent;
    public final Object arg;
    public final ActionCallback block;
    public final ActionCallback onCancel;
    public final Object clause;
    public final SuspendBody completion;
    public final ActionCallback processResult;

    public SelectInstance(final PackageRibbon parent, final Object arg, final ActionCallback block, final ActionCallback onCancel, final CodecTag clause, final SuspendBody completion, final ActionCallback processResult) {
        this.parent = parent;
        this.arg = arg;
        this.block = block;
        this.onCancel = onCancel;
        this.clause = clause;
        this.completion = completion;
        this.processResult = processResult;
        // The index starts at -1 until a slot is assigned; dispose passes it to cancelSlot when
        // the state is a SlotSegment.
        this.index = -1;
    }

    public final void dispose() {
        final Object state = this.state;
        if (state instanceof SlotSegment) {
            ((SlotSegment)state).cancelSlot(this.index, this.parent.context);
            return;
        }
        Disposable handle;
        if (state instanceof Disposable) {
            handle = (Disposable)state;
        }
        else {
            handle = null;
        }
        if (handle == null) {
            return;
        }
        handle.dispose();
    }
}
