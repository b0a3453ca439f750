package app.pdf

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import java.net.URLEncoder
import java.util.Locale

/**
 * Shows the PDF at [url] in a WebView. A WebView draws no PDF itself, so a PDF link (".pdf" or
 * ".pdf?...", any case) goes through Google's embedded viewer; any other link loads as it is.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PdfWebView(modifier: Modifier, url: String) {
    val viewerUrl = remember(url) { pdfViewerUrl(url) }
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = WebViewClient()
                loadUrl(viewerUrl)
            }
        },
        modifier = modifier,
        // A new URL reloads the same WebView.
        update = { webView -> if (webView.url != viewerUrl) webView.loadUrl(viewerUrl) },
    )
}

private fun pdfViewerUrl(url: String): String {
    val lower = url.lowercase(Locale.ROOT)
    return if (lower.endsWith(".pdf") || lower.contains(".pdf?")) {
        "https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(url, "UTF-8")
    } else {
        url
    }
}

/**
 * Remembers a handler that downloads (url, title) with the system's DownloadManager into the
 * public Downloads folder, with a notification when done; a toast says whether it started.
 */
@Composable
fun rememberDownloadHandler(): (String, String) -> Unit {
    val context = LocalContext.current
    return remember(context) { { url: String, title: String -> download(context, url, title) } }
}

private fun download(context: Context, url: String, title: String) {
    if (url.isBlank()) return
    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return
    val fileName = URLUtil.guessFileName(url, null, "application/pdf")
    runCatching {
        val request = DownloadManager.Request(Uri.parse(url)).apply {
            setTitle(title.ifBlank { fileName })
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            setMimeType("application/pdf")
        }
        downloadManager.enqueue(request)
    }.onSuccess {
        Toast.makeText(context, "Download started", Toast.LENGTH_SHORT).show()
    }.onFailure {
        Toast.makeText(context, "Unable to download file", Toast.LENGTH_SHORT).show()
    }
}
