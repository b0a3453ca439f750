/*
 * Exposes a TableRecord's offset through OffsetSource, reading it from the wrapped record on each
 * call.
 */
package app.font;

public final class TableRecordOffset implements OffsetSource {
    public final TableRecord record;

    public TableRecordOffset(TableRecord record) {
        this.record = record;
    }

    @Override
    public final long getOffset() {
        return record.offset;
    }
}
