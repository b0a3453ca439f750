/*
 * Holds a web view's Compose-observable state: a loading flag, a back-navigation flag and an error
 * message, starting false, false and null. It also holds the live WebView, its saved Bundle and
 * two replaceable callbacks. The setters write snapshot state, so composables reading it recompose
 * when the value changes.
 */
package app.ui6;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WebViewState {

    public final MutableState isLoading;

    public final MutableState canGoBack;

    public final MutableState errorMessage;

    public WebView webView;

    public Bundle savedState;

    public Function0 onRetry;

    public Function1 onUrlChange;

    public final void setLoading(boolean loading) {
        this.isLoading.setValue(loading);
    }

    public final void setCanGoBack(boolean canGoBack) {
        this.canGoBack.setValue(canGoBack);
    }

    /** Goes back one page, through the callback the WebView factory set ({@link WebViewGoBack}). */
    public final void goBack() {
        // With the constructor's default callback, this call does nothing and returns Unit.
        this.onRetry.invoke();
    }

    public WebViewState() {
        // Structural equality means that writing an equal value again does not notify readers.
        this.isLoading = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        this.canGoBack = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        this.errorMessage = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        // InitializerSupplier kind 9: invoke() -> Unit; DispatchFunction kind 20: (url as String) -> Unit
        this.onRetry = (Function0) () -> Unit.INSTANCE;
        // The default casts the URL to String and then ignores it, so a non-String argument fails
        // that cast.
        this.onUrlChange = (Function1) url -> { String unused = (String) url; return Unit.INSTANCE; };
    }
}
