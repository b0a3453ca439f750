// Stand-in for Android 16's (SDK 36) android.app.wallpaper.WallpaperDescription, for the tests only: Robolectric
// 4.18.1's ShadowWallpaperManager names it in its fields and method signatures, so on SDK 35 (which lacks it)
// WallpaperManager can't even load (robolectric/robolectric#11520). The shadow only reads getCropHints of a
// description it was given, which nothing gives it on SDK 35.
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public final class WallpaperDescription {
    public SparseArray<Rect> getCropHints() {
        return new SparseArray<>();
    }
}
