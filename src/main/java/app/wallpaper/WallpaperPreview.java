/*
 * Groups a Bitmap, a cancellable continuation and a File into one holder with final fields; the
 * class has no behaviour of its own.
 */
package app.wallpaper;

import android.graphics.Bitmap;

import java.io.File;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class WallpaperPreview {

    public final Bitmap bitmap;

    public final CancellableContinuationImpl<?> frame;

    public final File file;

    public WallpaperPreview(Bitmap bitmap, CancellableContinuationImpl<?> frame, File file) {
        this.bitmap = bitmap;
        this.frame = frame;
        this.file = file;
    }
}
