/*
 * Carries the locals of a suspended WallpaperScreensKt.applyWallpaper call, such as content id,
 * title, section key, analytics tracker, payment event and several state holders, across its
 * pauses.
 */
package wallpaper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.analytics5.AnalyticsTracker;
import app.compose3.PaymentEvent;
import app.compose4.MutableState2;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {

    public String contentId;
    public MutableState2 state;
    public AnalyticsTracker analytics;
    public MutableState2 holder3;
    public MutableState2 holder;
    public MutableState2 holder2;
    public boolean isEnabled;
    public PaymentEvent event;
    public Object result;
    public int state2;
    public String title;
    public String sectionKey;

    public LoadContinuation(Continuation cont) {
        super(cont);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every argument besides this object is passed as null or false, so any earlier value the
        // resumed call needs has to come from these fields.
        this.result = result;
        this.state2 |= Integer.MIN_VALUE;
        return WallpaperScreensKt.applyWallpaper(
                null, null, null, null, false, null, null,
                null, null, null, null, null, this);
    }
}
