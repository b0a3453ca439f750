/*
 * Pairs two int identifiers, home and lock, as a value type with field-wise equality.
 */
package app.wallpaper;

public final class WallpaperIds {

    public final int home;

    public final int lock;

    public WallpaperIds(int home, int lock) {
        this.home = home;
        this.lock = lock;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallpaperIds)) {
            return false;
        }
        WallpaperIds wallpaperIds = (WallpaperIds) obj;
        if (this.home != wallpaperIds.home) {
            return false;
        }
        return this.lock == wallpaperIds.lock;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * home + lock, e.g. home 2 and lock 3 give 65. This agrees with equals,
        // which compares both fields.
        return Integer.hashCode(this.lock) + (Integer.hashCode(this.home) * 31);
    }

    @Override
    public final String toString() {
        return "WallpaperIds(home=" + this.home + ", lock=" + this.lock + ")";
    }
}
