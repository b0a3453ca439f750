package app.ui;

import app.feature.FeatureFlags;
import app.geometry.Offset;
import app.pointer.Ids;
import app.pointer.Record;
import app.selection.SelectionRule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-argument callback into an event sink. Kind 0 treats the argument as an offset and asks
 * the sink to select at that position under the default rule. Any other kind hashes a pointer
 * record, publishes the hash and then releases the record.
 */
public final class DispatchCallback implements Function1 {
    public final int kind;
    public final EventSink owner;

    public DispatchCallback(EventSink eventSink, int i) {
        this.kind = i;
        this.owner = eventSink;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                long offset = ((Offset) obj).packedValue;
                SelectionRule onTap = FeatureFlags.DEFAULT;
                owner.select(offset, onTap);
                return Unit.INSTANCE;
            case 1:
                Record result = (Record) obj;
                // Hashing and publishing both happen before release(), so the record is only read
                // while it is still held. Kind 1 and the default branch behave identically.
                long hash = Ids.hash(result, false);
                owner.publish(hash);
                result.release();
                return Unit.INSTANCE;
            default:
                Record result2 = (Record) obj;
                long hash2 = Ids.hash(result2, false);
                owner.publish(hash2);
                result2.release();
                return Unit.INSTANCE;
        }
    }
}
