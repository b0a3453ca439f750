package app.ui6

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.dorretro.DorreTroController
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds only the application context, so every share sheet is started with FLAG_ACTIVITY_NEW_TASK,
 * which a non-activity context requires.
 */
class ShareHelper(private val context: Context) {

    /**
     * Downloads the image in the background and shares it together with
     * [text], falling back to sharing the text alone if the download fails.
     */
    fun shareImage(
        imageUrl: String,
        text: String,
        dorreTroController: DorreTroController
    ) {
        // A fresh scope is created per call and never cancelled, so the download and share still
        // run after the caller goes away.
        CoroutineScope(Dispatchers.IO).launch {
            val result = DownloadManagerAccess.downloadImage(context, imageUrl)

            // The chooser is started from the main thread once the download has finished; the IO
            // thread only fetches the file.
            launch(Dispatchers.Main) {
                when {
                    // Any failure, including a missing image, still shares the text so the user is
                    // not left without a share sheet.
                    result.isSuccess -> shareImageSafe(text, result.getOrThrow())
                    else             -> shareTextOnly(text)
                }
            }
        }
    }

    /** The WhatsApp share of an image: the image at [imageUrl] with [text] through the share sheet, as [shareImage] does, or the text alone if the download fails. */
    fun shareImageOnWhatsApp(imageUrl: String, text: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = DownloadManagerAccess.downloadImage(context, imageUrl)
            launch(Dispatchers.Main) {
                if (result.isSuccess) shareImageSafe(text, result.getOrThrow()) else shareTextOnly(text)
            }
        }
    }

    fun shareText(text: String) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(intent, null)
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(shareIntent)
    }

    /**
     * Shares [text] about [url] through the share sheet; the url is added when the text lacks it.
     * [onShared] runs once the share sheet has been started.
     */
    fun shareText(url: String, text: String, onShared: (() -> Unit)?) {
        shareText(if (text.contains(url)) text else "$text\n$url")
        onShared?.invoke()
    }

    /**
     * Shares only [text] through the share sheet; [pdfUrl] and [title] are
     * not included.
     */
    fun shareDocumentText(pdfUrl: String, title: String, text: String) {
        val shareText = buildString {
            append(text)
        }
        shareText(shareText)
    }

    private fun shareTextOnly(text: String) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        val chooser = Intent.createChooser(intent, null).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    }

    private fun shareImageSafe(content: String, imageFile: File) {
        // The authority must match the provider declared for this package, or getUriForFile
        // throws.
        val imageUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.provider",
            imageFile
        )

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, imageUri)
            putExtra(Intent.EXTRA_TEXT, content)
            // The receiving app can read the content URI only through this grant; the file itself
            // is never exposed by path.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        val chooser = Intent.createChooser(shareIntent, null)
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        context.startActivity(chooser)
    }
}
