/*
 * An OffsetSource that always reports the constant offset given at construction.
 */
package app.font;

public final class FixedOffset implements OffsetSource {
    public final long offset;

    public FixedOffset(long offset) {
        this.offset = offset;
    }

    @Override
    public final long getOffset() {
        return offset;
    }
}
