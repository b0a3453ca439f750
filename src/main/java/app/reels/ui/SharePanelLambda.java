/*
 * Replays a ReelScreenKt2.reelDetailScreen call when invoked as a Function2 of Composer and int.
 * The stored inputs are three strings, a dismissible flag, two callbacks and an AnalyticsTracker.
 * All three variant branches make the identical call, and the int is read and discarded in each.
 */
package app.reels.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import analytics4.AnalyticsTracker;
import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;

public final class SharePanelLambda implements Function2 {
    public final int variant;
    public final String title;
    public final String subtitle;
    public final String contentDesc;
    public final boolean dismissible;
    public final Function0 onDismiss;
    public final Function1 onResult;
    public final AnalyticsTracker provider;

    /**
     * The strings are stored as title, subtitle and contentDesc and forwarded in that same order,
     * so callers must supply them in that order.
     */
    public SharePanelLambda(String str, String str2, String str3, boolean z, Function0 function0, Function1 function1, AnalyticsTracker analyticsTracker, int flags, int i) {
        this.variant = i;
        this.title = str;
        this.subtitle = str2;
        this.contentDesc = str3;
        this.dismissible = z;
        this.onDismiss = function0;
        this.onResult = function1;
        this.provider = analyticsTracker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The same constant goes to resolveChanged in every branch, so the changed value
                // never depends on the instance.
                int changed = ComposeUtils.resolveChanged(3457);
                // onDismiss takes no argument while onResult takes one. provider comes last before
                // the composer and the changed value.
                ReelScreenKt2.reelDetailScreen(title, subtitle, contentDesc, dismissible, onDismiss, onResult, provider, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = ComposeUtils.resolveChanged(3457);
                ReelScreenKt2.reelDetailScreen(title, subtitle, contentDesc, dismissible, onDismiss, onResult, provider, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = ComposeUtils.resolveChanged(3457);
                ReelScreenKt2.reelDetailScreen(title, subtitle, contentDesc, dismissible, onDismiss, onResult, provider, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
