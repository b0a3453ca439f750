/*
 * An immutable metadata value holding one presentation time in microseconds, with equality decided
 * by that time alone.
 */
package media.metadata;

import media.MetadataPart;

import util.CtaUtils;

public final class ThumbnailMetadata implements MetadataPart {

    public final long presentationTimeUs;

    public ThumbnailMetadata(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o != null && ThumbnailMetadata.class == o.getClass()) {
            return this.presentationTimeUs == ((ThumbnailMetadata) o).presentationTimeUs;
        }
        return false;
    }

    public final int hashCode() {
        // 527 is 17 * 31, the same seed ChapterInfo and MotionPhotoMetadata use, so equal times
        // always produce equal hashes.
        return CtaUtils.hashLong(this.presentationTimeUs) + 527;
    }

    public final String toString() {
        return "ThumbnailMetadata: presentationTimeUs=" + this.presentationTimeUs;
    }
}
