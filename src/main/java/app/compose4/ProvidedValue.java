/*
 * Carries one provided value together with its source, comparer and two fixed flags. getValue
 * yields null for an absent value and treats a present value of null as an error.
 */
package app.compose4;

import support.ForcedFailure;

public final class ProvidedValue {
    public final boolean absent;
    public final SnapshotPolicy comparer;
    public final boolean checked;
    /**
     * This is the only field that can change after construction, and the constructor always starts
     * it at true.
     */
    public boolean pending;
    public final SlotSource source;
    public final Object value;

    public ProvidedValue(SlotSource source, Object value, boolean absent, SnapshotPolicy comparer, boolean checked) {
        this.source = source;
        this.absent = absent;
        this.comparer = comparer;
        this.checked = checked;
        this.value = value;
        this.pending = true;
    }

    public final Object getValue() {
        if (this.absent) {
            return null;
        }
        Object value = this.value;
        if (value != null) {
            return value;
        }
        // A present value must be non-null. The throw after the report makes the method end
        // abruptly even if failUnexpected returns normally.
        ComposeStateSlot.failUnexpected("Unexpected form of a provided value");
        throw new ForcedFailure(0);
    }
}
