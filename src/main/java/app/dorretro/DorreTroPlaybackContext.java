/*
 * Immutable value that pairs a volume percentage with whether the app is in the foreground, with
 * equality, hashing and text built from both fields.
 */
package app.dorretro;

public final class DorreTroPlaybackContext {
    public final int volumePercent;
    public final boolean appInForeground;

    public DorreTroPlaybackContext(int volumePercent, boolean isAppInForeground) {
        this.volumePercent = volumePercent;
        this.appInForeground = isAppInForeground;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DorreTroPlaybackContext)) {
            return false;
        } else {
            DorreTroPlaybackContext that = (DorreTroPlaybackContext) other;
            if (this.volumePercent != that.volumePercent) {
                return false;
            } else {
                return this.appInForeground == that.appInForeground;
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the volume hash plus the flag hash. For example, volume 50 in the
        // foreground gives 50 * 31 + Boolean.hashCode(true) = 1550 + 1231 = 2781.
        var result = Integer.hashCode(this.volumePercent);
        return result * 31 + Boolean.hashCode(this.appInForeground);
    }

    @Override
    public String toString() {
        // The label reads isAppInForeground, while the field itself is named appInForeground.
        return "DorreTroPlaybackContext(volumePercent=" + this.volumePercent + ", isAppInForeground=" + this.appInForeground + ")";
    }
}
