/*
 * Value object holding one long size plus a vertical alignment that is fixed rather than stored.
 * Equality compares size alone, through l3.e_2.a.
 */
package app.markdown;

import org.jetbrains.annotations.Nullable;

public final class PlaceholderConfig {

    public PlaceholderConfig(long size) {

        this.size = size;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) return true;
        else if (!(other instanceof PlaceholderConfig)) {
            return false;
        } else {

            return l3.e_2.a(this.size, ((PlaceholderConfig)other).size);
        }
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.size);
        // Integer.hashCode(3) is 3, so the result is always hash(size) * 31 + 3, and only size
        // makes hashes differ.
        result = result * 31 + Integer.hashCode(3);
        return result;
    }

    @Override
    public final String toString() {

        // Alignment is always printed as Bottom.
        return "PlaceholderConfig(size=" + l3.e_2.f(this.size) + ", verticalAlign=Bottom)";
    }

    public final long size;


}
