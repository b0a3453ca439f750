/*
 * Defers a call into InAppWebViewClient as a Kotlin Function0. invoke hands the stored client to
 * static helper c when kind is 0 and to helper a for any other kind, returning the result
 * unchanged.
 */
package inapp.html.callbacks;

import com.moengage.inapp.internal.html.InAppWebViewClient;

import kotlin.jvm.functions.Function0;

public final class WebViewClientCall implements Function0 {
    public final int kind;
    public final InAppWebViewClient client;

    public WebViewClientCall(final InAppWebViewClient client, final int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final InAppWebViewClient client = this.client;
        switch(kind) {
            case 0: {
                return InAppWebViewClient.c(client);
            }
            default: {
                return InAppWebViewClient.a(client);
            }
        }
    }
}
