/*
 * Common contract for anything reporting a long offset, such as FixedOffset.
 */
package app.font;

public interface OffsetSource {
    long getOffset();
}
