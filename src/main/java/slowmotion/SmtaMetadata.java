/*
 * Metadata entry for a capture frame rate and a temporal layer count, compared, hashed and printed
 * field by field.
 */
package slowmotion;

import metadata.MetadataEntry;

public final class SmtaMetadata implements MetadataEntry
{
    public final float captureFrameRate;
    public final int svcTemporalLayerCount;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            final Class<?> class1 = o.getClass();
            if (SmtaMetadata.class == class1) {
                final SmtaMetadata smtaMetadata = (SmtaMetadata)o;
                if (this.captureFrameRate == smtaMetadata.captureFrameRate && this.svcTemporalLayerCount == smtaMetadata.svcTemporalLayerCount) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 527 is 17 * 31, the usual seed; a rate of 0.0 with 2 layers gives 527 * 31 + 2 = 16339.
        return (Float.valueOf(this.captureFrameRate).hashCode() + 527) * 31 + this.svcTemporalLayerCount;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("smta: captureFrameRate=");
        // For 240 fps and 4 layers this prints smta: captureFrameRate=240.0,
        // svcTemporalLayerCount=4.
        sb.append(this.captureFrameRate);
        sb.append(", svcTemporalLayerCount=");
        sb.append(this.svcTemporalLayerCount);
        return sb.toString();
    }

    public SmtaMetadata(final float captureFrameRate, final int svcTemporalLayerCount) {
        this.captureFrameRate = captureFrameRate;
        this.svcTemporalLayerCount = svcTemporalLayerCount;
    }
}
