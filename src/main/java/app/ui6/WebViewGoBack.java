/*
 * Callback that moves the held WebView back one history entry and returns Unit. Both mode branches
 * do the same thing.
 */
package app.ui6;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebViewGoBack implements Function0 {
    public final WebView webView;
    public final int mode;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                WebView webView = this.webView;
                webView.goBack();
                return Unit.INSTANCE;
            default:
                WebView webView2 = this.webView;
                webView2.goBack();
                return Unit.INSTANCE;
        }
    }

    /**
     * Both mode values behave alike, so the stored int does not change what invoke does.
     */
    public WebViewGoBack(WebView webView, int mode) {
        this.mode = mode;
        this.webView = webView;
    }
}
