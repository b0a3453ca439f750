/*
 * Keeps the suspended locals of WallpaperVideoSharer.shareVideo between resumptions. invokeSuspend
 * records the result, sets the sign bit of label while keeping its low bits, and calls shareVideo
 * again with null and false arguments and this frame.
 */
package app.wallpaper;

import kotlin.jvm.functions.Function0;

public final class ApplyContinuation extends a80.c_2 {

    public String path;
    public String name;
    public Function0 callback;
    public boolean flag;
    public Object result;
    public int label;
    public final WallpaperVideoSharer owner;

    public ApplyContinuation(WallpaperVideoSharer wallpaperVideoSharer, a80.c_2 completion) {
        super(completion);
        this.owner = wallpaperVideoSharer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.shareVideo(null, null, false, null, null, this);
    }
}
