/*
 * Turns page JavaScript calls into Android actions: opening a chat link, dialing, downloading,
 * opening support chat, composing email and showing toasts. Activities are started from the
 * application context, so each intent carries FLAG_ACTIVITY_NEW_TASK. launchOrToast turns a failed
 * start into a short toast. PDF links are handed to onNavigate as an in-app deep link instead of
 * being downloaded.
 */
package app.webbridge

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.Toast

import androidx.core.net.toUri

import android.app.Application

import java.util.Locale

import app.ui6.AppScreens
import app.ui6.RemoteConfigLoader

class IntentLauncher(
    private val context: Application,
    private val onNavigate: (String) -> Unit,
) {

    @JavascriptInterface
    fun openWhatsApp(phone_number: String?) {
        // A null or blank argument falls back to the fixed link, and any non-blank string is
        // parsed as the URI as given.
        val destination = phone_number?.takeIf { it.isNotBlank() }
            ?: "https://wa.me/919999999999"
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(destination)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        launchOrToast("Unable to open WhatsApp", intent)
    }

    @JavascriptInterface
    fun makePhoneCall(contact_number: String?) {
        val number = contact_number?.trim().orEmpty()
        // A null or whitespace-only number does nothing. ACTION_DIAL only opens the dialer with
        // the trimmed number and does not place the call.
        if (number.isEmpty()) return

        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$number")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        launchOrToast("Unable to open dialer", intent)
    }

    @JavascriptInterface
    fun downloadFile(file_name: String?, download_url: String?) {
        val url = download_url.orEmpty()
        if (url.isBlank()) return
        // The extension and the MIME lookup both decide the PDF branch. For example, a URL ending
        // in report.PDF gives pdf after lowercasing.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url).lowercase(Locale.US)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        // PDFs are opened in the in-app reader instead of being downloaded
        if (extension == "pdf" || mimeType == "application/pdf") {
            // The url and the title are Uri-encoded so that an & or = inside them cannot split the
            // deep link's query.
            onNavigate(
                "srimandir://open/books/chapter/pdf?pdf_url=${Uri.encode(url)}&" +
                    "title=${Uri.encode(file_name.orEmpty())}&type=invoice"
            )
            return
        }
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return

        // If the download service is missing, the call ends silently with no toast.
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
            ?: return
        // The saved name is guessed from the URL alone, and file_name only supplies the
        // notification description.
        val fileName = URLUtil.guessFileName(url, null, null)

        // Building the request and enqueueing it share one runCatching, so an exception from
        // either shows the failure toast instead of reaching the bridge.
        runCatching {
            val request = DownloadManager.Request(uri).apply {
                setTitle(fileName)
                setDescription(file_name ?: "Downloading file")
                setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                )
                setAllowedOverMetered(true)
                setAllowedOverRoaming(true)
                setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    fileName
                )
                if (!mimeType.isNullOrBlank()) {
                    setMimeType(mimeType)
                }
            }
            downloadManager.enqueue(request)
        }.onSuccess {
            Toast.makeText(context, "Download started", Toast.LENGTH_SHORT).show()
        }.onFailure {
            Toast.makeText(context, "Unable to download file", Toast.LENGTH_SHORT).show()
        }
    }

    @JavascriptInterface
    fun openCustomerSupportChat(book_title: String?, book_image_url: String?) {
        // The URL is read on each call, so a config update applies without recreating the bridge.
        val baseUrl = RemoteConfigLoader.config.value.chatSupportUrl

        if (baseUrl.isBlank()) {
            Toast.makeText(context, "Support is unavailable right now", Toast.LENGTH_SHORT).show()
            return
        }

        val chatUrl = baseUrl.toUri().buildUpon()
            .appendQueryParameter("hide_file_picker", "true")
            .appendQueryParameter("hide_minimize_icon", "true")
            .build()
            .toString()

        AppScreens.openWebViewActivity(chatUrl, "Chat Support")
    }

    @JavascriptInterface
    fun sendEmail(to_email: String?) {
        // A leading mailto: is stripped, so both forms work. The address goes in EXTRA_EMAIL while
        // the data stays a bare mailto:, so only email apps match ACTION_SENDTO.
        val email = to_email?.trim().orEmpty().removePrefix("mailto:")
        if (email.isEmpty()) return

        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = "mailto:".toUri()
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        launchOrToast("Unable to open email app", intent)
    }

    @JavascriptInterface
    fun toastMessage(message: String) {
        if (message.isBlank()) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    private fun launchOrToast(errorMessage: String, intent: Intent) {
        // Failures such as ActivityNotFoundException, when nothing handles the intent, are caught
        // here and shown as errorMessage.
        val launched = runCatching { context.startActivity(intent) }.isSuccess
        if (!launched) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
