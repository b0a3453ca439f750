/*
 * Exposes native actions to page scripts through @JavascriptInterface methods: navigation, toasts,
 * analytics, dialer, email, sharing, downloads and media permission checks. Page calls arrive on a
 * WebView background thread. Because of that, every UI callback (onNavigate, onBack, toasts) goes
 * through runOnMainThread. Activity launches go through startActivityOrToast, which turns a launch
 * failure into a toast. Deeplinks from navigate, goToLogin and openVideoPlayer all pass through
 * sanitizeBranchDeeplink before reaching onNavigate. Media checks are delegated to
 * permissionBridge, whose host is replaced each time onResult delivers a ProviderHolder.
 */
package app.permission

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import java.io.File
import java.net.URLDecoder
import java.util.Locale

class WebBridge(
    val context: Context,
    val onNavigate: (String) -> Unit,
    val onBack: () -> Unit,
    val recorder: WebEventRecorder?,
    val permissionBridge: MediaPermissionBridge,
) : ResultCallback {
    /**
     * Bound to the main looper; runOnMainThread posts here when it is called off the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    override fun onResult(result: ProviderHolder) {
        // A later result overwrites any host set earlier.
        permissionBridge.host = result
    }

    @JavascriptInterface
    fun callBackPressed() {
        // Same as navigateBack, so onBack also runs on the main thread.
        navigateBack()
    }

    @JavascriptInterface
    fun checkAndRequestMedia(requestJson: String): String = permissionBridge.checkAndRequestMedia(requestJson)

    @JavascriptInterface
    fun navigateBack() {
        runOnMainThread {
            onBack()
        }
    }

    @JavascriptInterface
    fun navigateTo(deeplink: String): Unit = navigate(deeplink)

    @JavascriptInterface
    fun navigate(deeplink: String) {
        // Empty or whitespace-only input is dropped without calling onNavigate.
        if (deeplink.isBlank()) {
            return
        }
        // Sanitizing happens on the bridge thread; only the onNavigate call moves to the main
        // thread.
        val safeDeeplink = deeplink.sanitizeBranchDeeplink()
        runOnMainThread {
            onNavigate(safeDeeplink)
        }
    }

    @JavascriptInterface
    fun goToLogin(source: String, exactLocation: String) {
        // Both values are Uri-encoded so an ampersand or equals sign in them cannot split the
        // query. The host of the result is neither link host, so sanitizeBranchDeeplink returns it
        // unchanged.
        val loginDeeplink =
            "devotionapp://open/login?source=${Uri.encode(source)}&exact_location=${Uri.encode(exactLocation)}"
        navigate(loginDeeplink)
    }

    @JavascriptInterface
    fun toastMessage(message: String) {
        // Blank text is ignored instead of showing an empty toast.
        if (message.isBlank()) {
            return
        }
        runOnMainThread {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    @JavascriptInterface
    fun trackEvent(screenName: String, objectName: String, action: String) {
        // Does nothing when no recorder was supplied.
        recorder?.recordWebEvent(screenName, objectName, action)
    }

    @JavascriptInterface
    fun trackEvent(screenName: String, objectName: String, action: String, jsonProperties: String?) {
        // A null, blank or malformed jsonProperties makes WebEventRecorder record no properties.
        recorder?.recordWebEvent(screenName, objectName, action, jsonProperties)
    }

    @JavascriptInterface
    fun openWhatsApp(whatsAppUrl: String?) {
        // A null or blank argument falls back to the fixed default URL.
        val url = whatsAppUrl?.takeIf { it.isNotBlank() } ?: "https://wa.me/919999999999"
        val intent = Intent(Intent.ACTION_VIEW, url.toUri()).apply {
            // NEW_TASK is required because the intent is started from a Context that need not be
            // an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivityOrToast("Unable to open WhatsApp", intent)
    }

    @JavascriptInterface
    fun makePhoneCall(phoneNumber: String?) {
        // Trimmed first, so a whitespace-only number counts as blank; null becomes empty.
        val number = phoneNumber?.trim().orEmpty()
        if (number.isBlank()) {
            return
        }
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        val intent = Intent(Intent.ACTION_DIAL, "tel:$number".toUri()).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivityOrToast("Unable to open dialer", intent)
    }

    @JavascriptInterface
    fun sendEmail(email: String?) {
        // A leading mailto: is removed after trimming, so the scheme is not passed twice.
        val address = email?.trim()?.removePrefix("mailto:").orEmpty()
        if (address.isBlank()) {
            return
        }
        // The recipient travels in EXTRA_EMAIL while the data is a bare mailto: URI, which limits
        // ACTION_SENDTO to apps handling that scheme.
        val intent = Intent(Intent.ACTION_SENDTO, "mailto:".toUri()).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivityOrToast("Unable to open email app", intent)
    }

    @JavascriptInterface
    fun openVideoPlayer(url: String, type: String) {
        if (url.isBlank()) {
            return
        }
        // A missing, non-numeric or unparseable timeline becomes 0; for example timeline=90 gives
        // 90 and timeline=abc gives 0.
        val timeline = runCatching {
            url.toUri().getQueryParameter("timeline")?.toIntOrNull()
        }.getOrNull() ?: 0
        // The whole source URL is encoded, so its own query stays inside the single url parameter.
        val encodedUrl = Uri.encode(url)
        // The type check ignores case; any type other than youtube takes the generic video route.
        val deeplink = if (type.lowercase(Locale.US) == "youtube") {
            "devotionapp://open/video/youtube?url=$encodedUrl&timeline=$timeline"
        } else {
            "devotionapp://open/video?url=$encodedUrl&timeline=$timeline"
        }
        navigate(deeplink)
    }

    @JavascriptInterface
    fun shareContent(
        functionality: String,
        subFunctionality: String,
        subject: String?,
        title: String?,
        description: String?,
        shareText: String?,
        imageUrl: String?,
        pictureType: String?,
        hasPreview: Boolean,
        base64Image: String?,
    ) {
        val imageUri = when {
            // A non-blank base64Image wins even if saving it fails; imageUri is then null,
            // imageUrl is not tried, and the share is plain text.
            !base64Image.isNullOrBlank() -> saveBase64Image(base64Image)
            // A remote imageUrl becomes the stream only when hasPreview is true.
            hasPreview && !imageUrl.isNullOrBlank() -> runCatching { imageUrl.toUri() }.getOrNull()
            else -> null
        }
        // shareText takes precedence, then the image URL as text, else an empty string.
        val message = when {
            !shareText.isNullOrBlank() -> shareText
            !imageUrl.isNullOrBlank() -> imageUrl
            else -> ""
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (imageUri != null) {
                // pictureType sets the MIME type only when non-blank.
                type = pictureType?.takeIf { it.isNotBlank() } ?: "image/*"
                putExtra(Intent.EXTRA_STREAM, imageUri)
                // Lets the receiving app read the stream, such as a FileProvider URI from
                // saveBase64Image.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                if (message.isNotBlank()) {
                    putExtra(Intent.EXTRA_TEXT, message)
                }
            } else {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, message)
            }
        }
        val chooser = Intent.createChooser(intent, "Share")
        // The chooser is the intent actually started, so it needs NEW_TASK as well.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivityOrToast("Unable to share", chooser)
    }

    @JavascriptInterface
    fun downloadFile(description: String?, downloadFileUrl: String?) {
        // Each early return (blank URL, unparseable URI, no DownloadManager) exits without a
        // toast.
        val url = downloadFileUrl?.takeIf { it.isNotBlank() } ?: return
        val uri = runCatching { url.toUri() }.getOrNull() ?: return
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return
        // The name comes from the URL alone; no Content-Disposition or MIME type is passed.
        val fileName = URLUtil.guessFileName(url, null, null)
        // Lowercased so that, for example, PDF and pdf look up the same MIME type.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url).lowercase(Locale.US)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        // Building and enqueueing share one runCatching, so an error in either, such as a URI
        // scheme the Request rejects, shows the failure toast.
        runCatching {
            val request = DownloadManager.Request(uri).apply {
                setTitle(fileName)
                setDescription(description ?: "Downloading file")
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setAllowedOverMetered(true)
                setAllowedOverRoaming(true)
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                // Without a known MIME type, the type is left to DownloadManager.
                if (!mimeType.isNullOrBlank()) {
                    setMimeType(mimeType)
                }
            }
            manager.enqueue(request)
        }.onSuccess {
            runOnMainThread {
                Toast.makeText(context, "Download started", Toast.LENGTH_SHORT).show()
            }
        }.onFailure {
            runOnMainThread {
                Toast.makeText(context, "Unable to download file", Toast.LENGTH_SHORT).show()
            }
        }
    }

    @JavascriptInterface
    fun whatsappInvite(deeplink: String) {
        // The deeplink itself is the share text, aimed at the fixed package.
        val message = deeplink
        if (message.isBlank()) {
            return
        }
        // Blank text is ignored before this point.
        shareText(message, targetWhatsAppOnly = true)
    }

    @JavascriptInterface
    fun whatsappShare(shareText: String, metadata: String) {
        val message = shareText
        if (message.isBlank()) {
            return
        }
        // this. selects the member function, because the shareText parameter shadows its name.
        this.shareText(message, targetWhatsAppOnly = false)
    }

    fun shareText(message: String, targetWhatsAppOnly: Boolean) {
        val share = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, message)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (targetWhatsAppOnly) {
                setPackage("com.whatsapp")
            }
        }
        // The targeted launch bypasses startActivityOrToast, so a failure such as the package not
        // being installed opens the chooser instead of a toast.
        if (targetWhatsAppOnly) {
            // Falls back to the system chooser when WhatsApp cannot be opened.
            runCatching { context.startActivity(share) }.onFailure {
                // Rebuilt without setPackage so the chooser is not limited to one app.
                val fallback = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, message)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                val chooser = Intent.createChooser(fallback, "Share")
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivityOrToast("Unable to share", chooser)
            }
            // Returns so the targeted path never also opens the general chooser.
            return
        }
        val chooser = Intent.createChooser(share, "Share")
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivityOrToast("Unable to share", chooser)
    }

    fun startActivityOrToast(message: String, intent: Intent) {
        // Catches any launch failure, such as no matching activity; the toast is posted because
        // the caller may be on the bridge thread.
        runCatching { context.startActivity(intent) }.onFailure {
            runOnMainThread {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Accepts both plain base64 and data URLs ("data:...;base64,<payload>").
    private fun saveBase64Image(base64Image: String): Uri? {
        // Takes the text after the first comma, or the whole string when there is no comma.
        val payload = base64Image.substringAfter(',', base64Image)
        return runCatching {
            // Decode errors, write errors or a FileProvider setup that does not cover cacheDir all
            // end in null.
            val bytes = Base64.decode(payload, Base64.DEFAULT)
            // Millisecond names keep successive shares apart; the file is always named .png
            // whatever the bytes hold.
            val target = File(context.cacheDir, "booking_share_${System.currentTimeMillis()}.png")
            target.writeBytes(bytes)
            FileProvider.getUriForFile(context, "${context.packageName}.provider", target)
        }.getOrNull()
    }

    // Turns a shared app link into the in-app deeplink it carries.
    private fun String.sanitizeBranchDeeplink(): String {
        // Any string that is not a URI on one of the two link hosts is returned untouched.
        val uri = runCatching { toUri() }.getOrNull() ?: return this
        val host = uri.host?.lowercase(Locale.US) ?: return this
        if (host != "link.devotionapp.example" && host != "devotionapp.onelink.example") {
            return this
        }
        // deep_link_value is checked before deeplink_value; a blank value falls through to the
        // screen path.
        val directDeeplink = uri.getQueryParameter("deep_link_value")
            ?: uri.getQueryParameter("deeplink_value")
        if (!directDeeplink.isNullOrBlank()) {
            // Decoded once more only while it still comes encoded, as app/deeplink/AppsFlyerDeeplink.kt does
            return if (!directDeeplink.contains("://") && directDeeplink.uppercase(Locale.US).contains("%3A%2F%2F")) {
                runCatching { URLDecoder.decode(directDeeplink, "UTF-8") }.getOrDefault(directDeeplink)
            } else directDeeplink
        }
        // Without a direct value, a non-blank screen parameter is required; otherwise the original
        // string is kept.
        val screen = uri.getQueryParameter("screen") ?: return this
        if (screen.isBlank()) {
            return this
        }
        // Every other parameter, screen included, is re-encoded into the open deeplink. For
        // example, screen=home&id=7 becomes a query of screen=home&id=7. A repeated key appears
        // once, with its first value.
        val params = uri.queryParameterNames
            .filterNot { it == "deep_link_value" || it == "deeplink_value" }
            .mapNotNull { key -> uri.getQueryParameter(key)?.let { value -> "${Uri.encode(key)}=${Uri.encode(value)}" } }
        val webDeeplink = "devotionapp://open?${params.joinToString("&")}"
        return webDeeplink
    }

    /**
     * Runs inline on the main looper, keeping order with the caller; otherwise it posts to
     * mainHandler and returns before the block runs.
     */
    fun runOnMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post { block() }
        }
    }
}
