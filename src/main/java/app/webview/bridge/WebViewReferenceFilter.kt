package app.webview.bridge

import android.webkit.WebView
import java.lang.ref.WeakReference

// Every variant matches references that point at the same view.
class WebViewReferenceFilter(private val view: WebView, variant: Int) :
    (WeakReference<*>) -> Boolean {
    /**
     * The variant argument is not used, so any reference whose referent equals the view matches; a
     * cleared reference never matches.
     */
    override operator fun invoke(ref: WeakReference<*>): Boolean {
        return ref.get() == view
    }
}
