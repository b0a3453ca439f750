package app.permission

import android.webkit.WebView
import java.util.WeakHashMap

// One holder per WebView; an entry goes away together with its WebView.
val bridges = WeakHashMap<WebView, ProviderHolder>()

/**
 * Reuses the WebView's holder, creating one on first use.
 */
fun WebView.hostFor(): ProviderHolder =
    bridges.getOrPut(this) { ProviderHolder() }
