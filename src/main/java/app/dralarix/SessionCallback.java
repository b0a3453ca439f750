/*
 * Captures all the arguments for SessionContent.show so the content can be invoked later as a
 * two-argument function taking a Composer. Invoking it casts the first argument to Composer,
 * builds a changed mask and calls show with every stored field in constructor order, then returns
 * Unit.
 */
package app.dralarix;

import functions.AnimatedPaymentContent;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import puja.form.LorviRelSection;

public final class SessionCallback implements Function2 {
    public final int kind;
    public final LorviRelSection repository;
    public final String sessionId;
    public final Map headers;
    public final Set keys;
    public final Map flags;
    public final boolean enabled;
    public final String token;
    public final Function1 callback;
    public final AnimatedPaymentContent source;

    public SessionCallback(LorviRelSection repository, String str, Map headers, Set keys, Map flags, boolean enabled, String token, Function1 callback, AnimatedPaymentContent source, int i, int i2) {
        // kind picks the invoke branch; the constructor's second-to-last int is not stored.
        kind = i2;
        this.repository = repository;
        this.sessionId = str;
        this.headers = headers;
        this.keys = keys;
        this.flags = flags;
        this.enabled = enabled;
        this.token = token;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Both branches are identical, so every kind renders the same content.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) p0;
                    // The mask comes from ComposeUtils with a fixed input on each call; p1 is
                    // never read.
                    int changed = ComposeUtils.changedFlags(9);
                    SessionContent.show(repository, sessionId, headers, keys, flags, enabled, token, callback, source, composer, changed);
                    return Unit.a;
                }
            default:
                {
                    Composer composer = (Composer) p0;
                    int changed = ComposeUtils.changedFlags(9);
                    SessionContent.show(repository, sessionId, headers, keys, flags, enabled, token, callback, source, composer, changed);
                    return Unit.a;
                }
        }
    }
}
