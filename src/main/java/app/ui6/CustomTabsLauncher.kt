/*
 * Opens web links in a Custom Tab that carries device and user headers. A composable collects
 * those headers from injected token, language and preference sources. A suspend function then
 * finds a Custom Tabs provider, binds to it and opens a session. It may wait for a post-message
 * channel, launches the tab with the headers in a Bundle, and always unbinds. A separate
 * composable rewrites PDF links into an embedded viewer URL before they are opened.
 */
package app.ui6

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.core.net.toUri
import java.net.URLEncoder
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import app.language.LanguageManager
import org.koin.compose.koinInject
import org.koin.core.qualifier.named
import app.preferences.AppPreferences
import app.preferences.TokenManager

/**
 * Builds the extra request headers for a custom tab from the current user,
 * preference and device state. Starts out empty and is filled in once the
 * values have been produced.
 */
@Composable
fun buildDeviceHeaders(context: Context): Map<String, String> {
    val tokenManager = koinInject<TokenManager>()
    val languageManager = koinInject<LanguageManager>()
    val preferencesHelper = koinInject<AppPreferences>()
    val otId = koinInject<String>(named("deviceId"))
    val otVer = koinInject<String>(named("appVersionCode"))
    // The producer reruns only when tokenManager, otId or otVer change, so a change to language,
    // name, email or location alone does not rebuild the map.
    return produceState(emptyMap<String, String>(), tokenManager, otId, otVer) {
        // Null name, email, city, state or country become empty strings, so every key is always
        // present; X-OT-Code is the lowercased currentLanguageCode, while X-OT-Language is
        // getCurrentLanguage().code as returned.
        value = mapOf(
            "X-OT-Code" to languageManager.currentLanguageCode().lowercase(),
            "X-OT-Deviceid" to otId,
            "X-OT-Appversion" to otVer,
            "X-OT-Name" to (tokenManager.getName() ?: ""),
            "X-OT-Email" to (tokenManager.getEmail() ?: ""),
            "X-OT-City" to (preferencesHelper.getCity() ?: ""),
            "X-OT-State" to (preferencesHelper.getState() ?: ""),
            "X-OT-Country" to (preferencesHelper.getCountry() ?: ""),
            "X-OT-Language" to languageManager.getCurrentLanguage().code,
            "X-OT-Platform" to "android"
        )
    }.value
}

/**
 * Opens [url] in a Custom Tab with [headers] sent as extra request headers.
 *
 * Binds to a Custom Tabs provider (the first service found, else the default
 * browser if it offers one), waits briefly for the session's post-message
 * channel and unbinds again once the tab has been launched.
 */
suspend fun openCustomTab(
    context: Context,
    url: String,
    headers: Map<String, String>
) {
    val serviceIntent =
        android.content.Intent("android.support.customtabs.action.CustomTabsService")
    // Takes the package of the first service that answers the Custom Tabs action, in the order
    // queryIntentServices returns them.
    val customTabsProvider = context.packageManager
        .queryIntentServices(serviceIntent, 0).firstOrNull()
        ?.serviceInfo?.packageName
        ?: run {
            // Fallback: resolves the activity that handles a bare http URL to find the default
            // browser.
            val mainView = android.content.Intent(
                android.content.Intent.ACTION_VIEW,
                "http://".toUri()
            )
            val defaultBrowser = context.packageManager
                .resolveActivity(mainView, 0)?.activityInfo?.packageName
            // The list holds at most the default browser, so only one candidate is ever checked.
            val browsers = mutableListOf<String?>()
            defaultBrowser?.let(browsers::add)
            val providerIntent = android.content.Intent(
                "android.support.customtabs.action.CustomTabsService"
            )
            // setPackage limits the service lookup to the candidate; with no default browser, or
            // one without the service, this throws before any binding happens.
            browsers.firstOrNull { browser ->
                providerIntent.setPackage(browser)
                context.packageManager
                    .resolveService(providerIntent, 0) != null
            } ?: throw ActivityNotFoundException("No Custom Tabs provider available")
        }

    // Completed once the session's post-message channel is ready.
    val anchor = CompletableDeferred<Unit>()
    // Passed to newSession; its only override completes anchor.
    val callback = object : CustomTabsCallback() {
        override fun onMessageChannelReady(extras: Bundle?) {
            anchor.complete(Unit)
        }
    }
    // Set only after a successful bind, so the catch below unbinds just when a connection was
    // actually made.
    var boundConnection: CustomTabsServiceConnection? = null
    // If the service does not connect within 3000 ms, the timeout exception propagates after
    // unbinding.
    val (tabSession, connection) = try { withTimeout(3000L) {
        suspendCancellableCoroutine<Pair<CustomTabsSession?, CustomTabsServiceConnection?>> { continuation ->
            val serviceConnection = object : CustomTabsServiceConnection() {
                override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                    client.warmup(0L)
                    // After a timeout or cancellation the continuation is no longer active, so a
                    // late connection resumes nothing and its session is dropped.
                    if (continuation.isActive) {
                        continuation.resume(Pair(client.newSession(callback), this))
                    }
                }

                override fun onServiceDisconnected(name: ComponentName) {}
            }
            // A failed bind resumes with nulls: the tab still opens, with no session and nothing
            // to unbind.
            if (!CustomTabsClient.bindCustomTabsService(context, customTabsProvider, serviceConnection)) {
                continuation.resume(Pair(null, null))
            } else {
                boundConnection = serviceConnection
            }
        }
    }
    } catch (e: Throwable) {
        boundConnection?.let(context::unbindService)
        throw e
    }
    try {
        val uri = url.toUri()
        val origin = (uri.scheme + "://" + uri.authority).toUri()
        // The wait happens only when a session exists and accepts the channel request; after 2000
        // ms without onMessageChannelReady the launch goes ahead anyway.
        if (tabSession != null && tabSession.requestPostMessageChannel(origin)) {
            withTimeoutOrNull(2000L) { anchor.await() }
        }
        // Each header becomes a string extra of this Bundle.
        val customTabExtra = Bundle().apply {
            headers.forEach { (key, value) ->
                putString(key, value)
            }
        }
        // With a null session the builder produces a plain Custom Tab intent; the header Bundle
        // goes under the browser headers extra key.
        CustomTabsIntent.Builder(tabSession)
            .build()
            .apply { intent.setData(url.toUri()) }
            .intent
            .putExtra("com.android.browser.headers", customTabExtra)
            .also(context::startActivity)
    } finally {
        // Runs in finally so the connection is released even if startActivity throws; it is null
        // when binding failed.
        connection?.let(context::unbindService)
    }
}

/**
 * Returns an embedded Google Docs viewer URL when [url] points to a PDF,
 * otherwise [url] unchanged.
 */
@Composable
fun toPdfViewerUrl(url: String): String =
    remember(url) {
        if (url.lowercase(Locale.ROOT).endsWith(".pdf")) {
            "https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(url, "UTF-8")
        } else if (url.lowercase(Locale.ROOT).contains(".pdf?")) {
            "https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(url, "UTF-8")
        } else {
            // Any other URL is returned unchanged; remember(url) recomputes only when url changes.
            url
        }
    }
