/*
 * Packs a RedirectionHandler, a Uri and a kind into a no-argument function. invoke hands the
 * handler and uri to the selected static method.
 */
package app.push.action;

import android.net.Uri;

import com.moengage.pushbase.internal.action.RedirectionHandler;

import kotlin.jvm.functions.Function0;

// Runs one of the handler's deferred calls for a uri, picked by kind.
public final class RedirectionUriCall implements Function0 {

    public final int kind;
    public final RedirectionHandler handler;
    public final Uri uri;

    public RedirectionUriCall(RedirectionHandler handler, Uri uri, int id) {
        this.kind = id;
        this.handler = handler;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls RedirectionHandler.h. Any other id, such as 1, calls RedirectionHandler.j.
        switch (this.kind) {
            case 0:
                return RedirectionHandler.h(this.handler, this.uri);
            default:
                return RedirectionHandler.j(this.handler, this.uri);
        }
    }
}
