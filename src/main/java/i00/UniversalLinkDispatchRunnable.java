/*
 * Runnable that carries a link click handler and a Context and, when run, passes both to one of
 * two static handler routines: switching 0 selects the first, and any other value selects the
 * second.
 */
package i00;

import android.content.Context;

import com.moengage.campaigns.core.internal.ulink.UniversalLinkClickHandler;

public final class UniversalLinkDispatchRunnable implements Runnable {
    public final int switching;
    public final Context context;
    public final UniversalLinkClickHandler handler;

    public UniversalLinkDispatchRunnable(UniversalLinkClickHandler universalLinkClickHandler, Context context, int i) {
        this.switching = i;
        this.handler = universalLinkClickHandler;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.switching;
        UniversalLinkClickHandler universalLinkClickHandler = this.handler;
        Context context = this.context;
        // Any value other than 0, including a negative one, reaches the default branch, so only
        // the first routine needs an exact code.
        switch (i) {
            case 0:
                UniversalLinkClickHandler.f(universalLinkClickHandler, context);
                return;
            default:
                UniversalLinkClickHandler.p(universalLinkClickHandler, context);
                return;
        }
    }
}
