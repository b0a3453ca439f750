/*
 * Re-invokes the OtpScreen composable with the text, callback, tracker and requester captured at
 * construction. The Composer arrives as the first argument of this two-argument function, the
 * second argument is ignored, and each call returns Unit.
 */
package app.auth.otp;

import analytics4.AnalyticsTracker;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import app.permission.tracker.OnboardingPermissionRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final int type;
    public final String text;
    public final Function0 callback;
    public final AnalyticsTracker tracker;
    public final OnboardingPermissionRequester requester;
    /**
     * Flags stored as passed in at construction; invoke ORs in the lowest bit before handing them
     * on.
     */
    public final int changedFlags;

    public ComposableInvoker(String text, Function0 callback, AnalyticsTracker tracker, OnboardingPermissionRequester requester, int changedFlags, int type) {
        this.type = type;
        this.text = text;
        this.callback = callback;
        this.tracker = tracker;
        this.requester = requester;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Type 0 and every other type value run the same OtpScreen call.
        switch (this.type) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    // Sets bit 1 on the stored flags and passes the result through
                    // ComposeUtils.updateChangedFlags; a stored 4 becomes 5 before that call.
                    int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                    OtpScreenKt.OtpScreen(this.text, this.callback, this.tracker, this.requester, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                    OtpScreenKt.OtpScreen(this.text, this.callback, this.tracker, this.requester, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
