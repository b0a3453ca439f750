/*
 * Wraps WallpaperVideoSharer.downloadToCache for a given name as a suspend lambda with three modes
 * selected by state. create copies owner, name and mode into a new instance, and invoke runs that
 * instance with Unit as input. All three modes run the same two steps, gb0.c_2.N on the input and
 * then downloadToCache, so the mode changes nothing observable within this class.
 */
package app.wallpaper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class WallpaperCoroutine extends a80.h implements Function2 {

    /**
     * create rebuilds any value other than 0 and 1, including negatives, as 2.
     */
    public final int state;
    public final WallpaperVideoSharer owner;
    public final String name;

    public WallpaperCoroutine(WallpaperVideoSharer wallpaperVideoSharer, String str, Continuation continuation, int i) {
        super(2, continuation);
        this.state = i;
        this.owner = wallpaperVideoSharer;
        this.name = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.state) {
            case 0:
                return new WallpaperCoroutine(this.owner, this.name, continuation, 0);
            case 1:
                return new WallpaperCoroutine(this.owner, this.name, continuation, 1);
            default:
                return new WallpaperCoroutine(this.owner, this.name, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.state;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                WallpaperCoroutine wallpaperCoroutine = (WallpaperCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                return wallpaperCoroutine.invokeSuspend(unit);
            case 1:
                WallpaperCoroutine wallpaperCoroutine2 = (WallpaperCoroutine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                return wallpaperCoroutine2.invokeSuspend(unit2);
            default:
                WallpaperCoroutine wallpaperCoroutine3 = (WallpaperCoroutine) create(coroutineScope, continuation);
                Unit unit3 = Unit.INSTANCE;
                return wallpaperCoroutine3.invokeSuspend(unit3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.state;
        String str = this.name;
        WallpaperVideoSharer wallpaperVideoSharer = this.owner;
        switch (i) {
            case 0:
                gb0.c_2.N(obj);
                // The result of downloadToCache is returned directly as the lambda's result, with
                // no conversion.
                return WallpaperVideoSharer.downloadToCache(wallpaperVideoSharer, str);
            case 1:
                gb0.c_2.N(obj);
                return WallpaperVideoSharer.downloadToCache(wallpaperVideoSharer, str);
            default:
                gb0.c_2.N(obj);
                return WallpaperVideoSharer.downloadToCache(wallpaperVideoSharer, str);
        }
    }
}
