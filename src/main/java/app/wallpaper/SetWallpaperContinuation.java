/*
 * Holds the suspended locals of WallpaperVideoSharer.setVideoWallpaper, including source, file and
 * temporary file plus two ints. invokeSuspend saves the result, sets label's sign bit while
 * keeping its low bits, and re-enters setVideoWallpaper with nulls, false and this frame.
 */
package app.wallpaper;

import java.io.File;

public final class SetWallpaperContinuation extends a80.c_2 {

    public m3.g source;
    public File file;
    public File tempFile;
    public boolean completed;
    public int requestCode;
    public int position;
    public Object result;
    public int label;
    public final WallpaperVideoSharer owner;

    public SetWallpaperContinuation(WallpaperVideoSharer wallpaperVideoSharer, a80.c_2 completion) {
        super(completion);
        this.owner = wallpaperVideoSharer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.setVideoWallpaper(null, null, false, this);
    }
}
