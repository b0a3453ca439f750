package app.wallpaper;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Groups a preview bitmap with its frame and the backing video file.
 */
public final class WallpaperPreview {

    public final Bitmap bitmap;

    public final x80.j_2 frame;

    public final File file;

    public WallpaperPreview(Bitmap bitmap, x80.j_2 frame, File file) {
        this.bitmap = bitmap;
        this.frame = frame;
        this.file = file;
    }
}
