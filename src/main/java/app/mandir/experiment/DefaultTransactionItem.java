/*
 * Concrete transaction item whose process takes its five arguments and does nothing. The
 * constructor passes start, end, kind and marker to the base class unchanged.
 */
package app.mandir.experiment;

import androidx.datastore.preferences.protobuf.m_2;

import proto.ProtoReader;
import app.compose4.ProtoWriter;

import app.composition.ProtoContext;

import sink.ProtoSink;

public final class DefaultTransactionItem extends TransactionItemBase {
    public DefaultTransactionItem(int start, int end,
                                  int kind, byte marker) {
        super(start, end, kind, marker);
    }

    @Override
    public void process(
        m_2 parent,
        ProtoReader reader,
        ProtoWriter writer,
        ProtoContext context,
        ProtoSink sink
    ) {
    }
}
