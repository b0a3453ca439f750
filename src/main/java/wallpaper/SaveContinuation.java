/*
 * Holds the locals of a suspended WallpaperScreensKt.fetchWallpaper call, including wallpaper id,
 * title, section key, silent flag, callback and a state holder, between suspensions.
 */
package wallpaper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.compose3.PaymentEvent;
import app.compose4.MutableState2;

import kotlin.coroutines.Continuation;

import tabs.Callback;

public final class SaveContinuation extends ContinuationImpl {

    public String wallpaperId;
    public PaymentEvent repository;
    public String title;
    public boolean silent;
    public MutableState2 holder;
    public Callback callback;
    public String sectionKey;
    public Object result;
    public int state;

    public SaveContinuation(Continuation cont) {
        super(cont);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is saved and the sign bit of state is set before the call, so fetchWallpaper
        // is re-entered with this object already updated; its other arguments are null or false.
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return WallpaperScreensKt.fetchWallpaper(
                null, null, null, null, null,
                null, null, null, false, null, this);

    }
}
