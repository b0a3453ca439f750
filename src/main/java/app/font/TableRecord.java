/*
 * Holds a font table's offset and length together with its bytes, all set once at construction.
 */
package app.font;

public final class TableRecord {
    public final long offset;
    public final long length;
    public final byte[] bytes;

    public TableRecord(long offset, long length, byte[] bytes) {
        this.offset = offset;
        this.length = length;
        this.bytes = bytes;
    }
}
