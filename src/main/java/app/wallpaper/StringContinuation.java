/*
 * Holds the suspended state of WallpaperVideoSharer.saveVideo. invokeSuspend stores the result,
 * sets label's sign bit and calls saveVideo again with null, null, false and this frame.
 */
package app.wallpaper;

public final class StringContinuation extends a80.c_2 {

    public String videoUrl;
    public boolean flag;
    public Object result;
    public int label;
    public final WallpaperVideoSharer owner;

    public StringContinuation(WallpaperVideoSharer wallpaperVideoSharer, a80.c_2 completion) {
        super(completion);
        this.owner = wallpaperVideoSharer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveVideo(null, null, false, this);
    }
}
