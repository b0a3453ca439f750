/*
 * An immutable value giving the start positions and sizes of a motion photo's photo and video
 * parts, plus the photo's presentation timestamp in microseconds. equals, hashCode and toString
 * each use all five fields in the same order.
 */
package media.metadata;

import media.MetadataPart;

import util.CtaUtils;

public final class MotionPhotoMetadata implements MetadataPart {

    public final long photoStartPosition, photoSize, photoPresentationTimestampUs, videoStartPosition, videoSize;

    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so only another MotionPhotoMetadata whose five fields are
        // all equal compares equal.
        if (o != null && MotionPhotoMetadata.class == o.getClass()) {
            MotionPhotoMetadata that = (MotionPhotoMetadata) o;
            return this.photoStartPosition == that.photoStartPosition && this.photoSize == that.photoSize && this.photoPresentationTimestampUs == that.photoPresentationTimestampUs && this.videoStartPosition == that.videoStartPosition && this.videoSize == that.videoSize;
        }
        return false;
    }

    public final int hashCode() {
        // Starts from hashLong(photoStartPosition) + 527, where 527 is 17 * 31. It then multiplies
        // by 31 and adds the hash of the next field, for each of the remaining four fields in
        // declaration order.
        return 31 * (
                        31 * (
                                31 * (
                                        31 * (CtaUtils.hashLong(this.photoStartPosition) + 527)
                                        + CtaUtils.hashLong(this.photoSize))
                                + CtaUtils.hashLong(this.photoPresentationTimestampUs))
                        + CtaUtils.hashLong(this.videoStartPosition))
                + CtaUtils.hashLong(this.videoSize);
    }

    public final String toString() {
        return "Motion photo metadata: photoStartPosition=" + this.photoStartPosition
                + ", photoSize=" + this.photoSize + ", photoPresentationTimestampUs="
                + this.photoPresentationTimestampUs + ", videoStartPosition="
                + this.videoStartPosition + ", videoSize=" + this.videoSize;
    }
}
