/*
 * Immutable holder for one long value, stored in timeUs.
 */
package select;

public final class Timestamp
{
    public final long timeUs;

    public Timestamp(final long timeUs) {
        this.timeUs = timeUs;
    }
}
