/*
 * Builds share intents for page JavaScript. The invite first targets a single package and falls
 * back to the system chooser. shareContent can attach an image, either decoded from base64 into a
 * cache file served through FileProvider or taken from a link that is not a content URI. Failures
 * show a toast.
 */
package app.webbridge

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.webkit.JavascriptInterface
import android.widget.Toast

import androidx.core.content.FileProvider

import android.app.Application

import java.io.File

class ShareHandler(private val context: Application) {

    @JavascriptInterface
    fun whatsappShare(shareText: String, metadata: String) {
        // preferWhatsapp is false here, so the text goes to the general chooser.
        if (shareText.isBlank()) return
        shareText(
            shareText = shareText,
            preferWhatsapp = false
        )
    }

    @JavascriptInterface
    fun whatsappInvite(deeplink: String) {
        if (deeplink.isBlank()) return
        shareText(
            shareText = deeplink,
            preferWhatsapp = true
        )
    }

    @JavascriptInterface
    fun shareContent(
        functionality: String,
        subFunctionality: String,
        level: String?,
        divineFavour: String?,
        example: String?,
        shareText: String?,
        shareLink: String?,
        imageMimeType: String?,
        isImage: Boolean,
        base64Data: String?,
    ) {
        // base64Data takes precedence over shareLink. The image is null when the payload is too
        // long or fails to decode or write, or when the link has a content scheme.
        val imageUri = when {
            !base64Data.isNullOrBlank() -> {
                // Everything up to the first comma is dropped, which strips a data-URL header such
                // as data:image/png;base64, and leaves bare base64 untouched.
                val commaIndex = base64Data.indexOf(',')
                val pureBase64 =
                    if (commaIndex >= 0) base64Data.substring(commaIndex + 1) else base64Data
                // The limit counts encoded characters: 5 * 1024 * 1024 = 5,242,880, about 3.9 MB
                // once decoded.
                if (pureBase64.length <= MAX_BASE64_IMAGE_LENGTH) {
                    runCatching {
                        val bytes = Base64.decode(pureBase64, Base64.DEFAULT)

                        // App Cache Directory use kar rahe hain
                        val cacheDir: File =
                            context.cacheDir
                        val shareImageFile =
                            File(cacheDir, "coins_share_${System.currentTimeMillis()}.png")
                        shareImageFile.writeBytes(bytes)

                        // The authority must match a provider declared as packageName plus
                        // .provider. Otherwise getUriForFile throws and runCatching yields null.
                        FileProvider.getUriForFile(
                            context,
                            "${context.packageName}.provider",
                            shareImageFile,
                        )
                    }.getOrNull()
                } else {
                    null
                }
            }

            isImage && !shareLink.isNullOrBlank() -> {
                runCatching { Uri.parse(shareLink) }.getOrNull()
                    ?.takeIf { !it.scheme.equals("content", ignoreCase = true) }
            }

            else -> null
        }

        val textToShare = when {
            !shareText.isNullOrBlank() -> shareText
            !shareLink.isNullOrBlank() -> shareLink
            else -> ""
        }

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            if (imageUri != null) {
                val safeMimeType = imageMimeType
                    ?.trim()
                    ?.takeIf { it.isNotEmpty() && it.count { ch -> ch == '/' } == 1 && !it.startsWith("/") && !it.endsWith("/") }
                    ?: "image/*"
                type = safeMimeType
                putExtra(Intent.EXTRA_STREAM, imageUri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The ClipData also carries the URI, so the read grant reaches whichever app is
                // picked in the chooser.
                clipData = ClipData.newUri(context.contentResolver, "shared_content", imageUri)
                if (textToShare.isNotBlank()) {
                    putExtra(Intent.EXTRA_TEXT, textToShare)
                }
            } else {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, textToShare)
            }
        }

        showChooser(shareIntent)
    }

    private fun shareText(shareText: String, preferWhatsapp: Boolean) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (preferWhatsapp) {
                setPackage("com.whatsapp")
            }
        }

        // With setPackage set, a missing target app makes startActivity throw, which leads to a
        // chooser built without the package restriction.
        if (preferWhatsapp) {
            val launched = runCatching { context.startActivity(shareIntent) }.isSuccess
            if (!launched) {
                val fallback = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareText)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                showChooser(fallback)
            }
        } else {
            showChooser(shareIntent)
        }
    }

    private fun showChooser(shareIntent: Intent) {
        val launched = runCatching {
            // The chooser needs its own NEW_TASK flag because it is started from the application
            // context.
            val chooser = Intent.createChooser(shareIntent, "Share").apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(chooser)
        }.isSuccess

        if (!launched) {
            Toast.makeText(context, "Unable to share", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val MAX_BASE64_IMAGE_LENGTH = 5 * 1024 * 1024
    }
}
