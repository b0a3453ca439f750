/*
 * Metadata entry holding a list of slow-motion segments, whose constructor rejects overlap through
 * Checks.checkArgument. Equality, hashing and text all come from the segment list, so two entries
 * whose lists hold equal segments in the same order are equal.
 */
package slowmotion;

import java.util.ArrayList;

import metadata.MetadataEntry;

import checks.Checks;

public final class SlowMotionData implements MetadataEntry
{
    public final ArrayList segments;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            final Class<?> class1 = o.getClass();
            if (SlowMotionData.class == class1) {
                return this.segments.equals(((SlowMotionData)o).segments);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SlowMotion: segments=");
        sb.append(this.segments);
        return sb.toString();
    }

    public SlowMotionData(final ArrayList segments) {
        this.segments = segments;
        // Each segment must start no earlier than the previous one ends. [0,100) followed by
        // [100,200) passes, while [0,100) followed by [50,200) fails because 50 < 100. Lists out
        // of start order fail the same way, and an empty or one-item list passes.
        boolean overlapping = false;
        if (!segments.isEmpty()) {
            long previousEnd = ((SlowMotionSegment)segments.get(0)).endTimeMs;
            for (int i = 1; i < segments.size(); i++) {
                if (((SlowMotionSegment)segments.get(i)).startTimeMs < previousEnd) {
                    overlapping = true;
                    break;
                }
                previousEnd = ((SlowMotionSegment)segments.get(i)).endTimeMs;
            }
        }
        Checks.checkArgument(!overlapping);
    }
}
