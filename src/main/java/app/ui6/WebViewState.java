package app.ui6;

import android.os.Bundle;
import android.webkit.WebView;

import app.components.DispatchFunction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holder for WebView UI state shared between the composable and its callbacks.
 */
public final class WebViewState {

    public final r2.i1_2 isLoading;

    public final r2.i1_2 canGoBack;

    public final r2.i1_2 errorMessage;

    public WebView webView;

    public Bundle savedState;

    public Function0 onRetry;

    public Function1 onUrlChange;

    public final void setLoading(boolean loading) {
        this.isLoading.setValue(loading);
    }

    /**
     * Starts not loading, unable to go back, with no error. The retry and URL-change callbacks are
     * no-ops until replaced.
     */
    public WebViewState() {
        this.isLoading = r2.i_2.y(false);
        this.canGoBack = r2.i_2.y(false);
        this.errorMessage = r2.i_2.y(null);
        // 9 = InitializerSupplier.invoke() -> Unit
        this.onRetry = new InitializerSupplier(9);
        this.onUrlChange = new DispatchFunction(20);
    }
}
