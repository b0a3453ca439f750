/*
 * Deferred action attached to one app-list row. Invoking it with a ResultScope passes the captured
 * context, activity, flag, text and delay to AppListLoader.defaultProvider, then closes the scope.
 */
package app.textaction;

import android.content.Context;
import android.content.pm.ResolveInfo;

import app.menuitems.ResultScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.timing.TimeSpan;

/** Runs the default provider for one resolved activity, then closes the scope. */
public final class AppListItemAction implements Function1 {
    public final Context context;
    public final ResolveInfo info;
    public final boolean enabled;
    public final String source;
    public final long duration;

    public AppListItemAction(Context context, ResolveInfo info, boolean enabled, String source, long duration) {
        this.context = context;
        this.info = info;
        this.enabled = enabled;
        this.source = source;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object p0) {
        ResultScope scope = (ResultScope) p0;
        // The flag and the duration are passed on as a Boolean and a TimeSpan, not as primitives.
        Boolean newlineOnEnter = Boolean.valueOf(this.enabled);
        TimeSpan delayMs = new TimeSpan(this.duration);
        AppListLoader.defaultProvider.invoke(this.context, this.info, newlineOnEnter, this.source, delayMs);
        // Runs only after the provider returns, so if the provider throws, the scope is left open.
        scope.close();
        return Unit.INSTANCE;
    }
}
