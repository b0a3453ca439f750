/*
 * Abstract base for transaction items that hold a start position, an end position and a mutable
 * kind. Subclasses implement process. parseFrom returns null unless overridden, and toString
 * depends on kind.
 */
package app.mandir.experiment;

import androidx.datastore.preferences.protobuf.m_2;

import kotlin.jvm.internal.Reflection;

import proto.ProtoReader;
import app.compose4.ProtoResult;
import app.compose4.ProtoWriter;

import app.composition.ProtoContext;

import sink.ProtoSink;

public abstract class TransactionItemBase {

    public int kind; // 1 makes toString() return the simple class name
    public final int start;
    public final int end;

    public TransactionItemBase(int start, int end, int defaultsMask) {
        // Bit 1 of defaultsMask replaces start with 0 and bit 2 replaces end with 0, so mask 3
        // gives (0, 0). This constructor always sets kind to 1 and marker to 0.
        this(
            (defaultsMask & 1) != 0 ? 0 : start,
            (defaultsMask & 2) != 0 ? 0 : end,
            1,
            (byte) 0
        );
    }

    public TransactionItemBase(int start, int end, int kind, byte marker) {
        this.kind = kind;
        this.start = start;
        this.end = end;
    }

    public abstract void process(
        m_2 parent,
        ProtoReader reader,
        ProtoWriter writer,
        ProtoContext context,
        ProtoSink sink
    );

    public ProtoResult parseFrom(m_2 value) {
        return null;
    }

    @Override
    public String toString() {
        String str;
        switch (kind) {
            case 1: {
                str = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
                // If the simple name is null, the switch falls out and the method returns an empty
                // string.
                if (str != null) {
                    return str;
                }
                break;
            }
            default:
                return super.toString();
        }
        return "";
    }
}
