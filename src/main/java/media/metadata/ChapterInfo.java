/*
 * An immutable chapter entry with start and end times in milliseconds, a hidden flag and an
 * optional title. The constructor rejects an end that comes before the start unless either time
 * equals the unset sentinel Long.MIN_VALUE + 1. equals, hashCode and toString all cover the same
 * four fields.
 */
package media.metadata;

import java.util.Objects;

import media.MediaTitle;

import app.text.split.Preconditions2;
import util.CtaUtils;

public final class ChapterInfo implements MetadataEntry {

    public final MediaTitle title;
    public final boolean hidden;
    public final long startTimeMs, endTimeMs;

    public ChapterInfo(long startTimeMs, long endTimeMs, boolean hidden, MediaTitle title) {
        // For example, start 5000 with end 2000 fails this check, while start 5000 with an unset
        // end passes.
        Preconditions2.checkArgument(startTimeMs == -9223372036854775807L || endTimeMs == -9223372036854775807L || startTimeMs <= endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.hidden = hidden;
        this.title = title;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o != null && ChapterInfo.class == o.getClass()) {
            ChapterInfo that = (ChapterInfo) o;
            return (this.startTimeMs == that.startTimeMs && this.endTimeMs == that.endTimeMs && this.hidden == that.hidden && Objects.equals(this.title, that.title));
        }
        return false;
    }

    public final int hashCode() {
        // The seed 527 is 17 * 31. Each later field is added after multiplying the running value
        // by 31.
        int result = CtaUtils.hashLong(this.startTimeMs) + 527;
        result = result * 31 + CtaUtils.hashLong(this.endTimeMs);
        result = 31 * result + (hidden ? 1 : 0);
        return 31 * result + (this.title == null ? 0 : this.title.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Chapter: startTimeMs=");
        // An unset start prints as UNSET, while an unset end or a null title is left out.
        sb.append((this.startTimeMs == -9223372036854775807L) ? "UNSET" : this.startTimeMs);
        sb.append((this.endTimeMs == -9223372036854775807L) ? "" : ", endTimeMs=" + this.endTimeMs);
        sb.append(hidden ? ", hidden" : "");
        sb.append((this.title == null) ? "" : ", title=" + this.title);
        return sb.toString();
    }

}
