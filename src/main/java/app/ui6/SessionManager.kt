package app.ui6

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.net.URLDecoder

/**
 * Sends a share-type (WA_SHARE) CTA's text to WhatsApp for [CtaClickHandler]; Koin gives it the
 * application context, so each activity is started as a new task.
 */
class SessionManager(private val context: Context) {

    /**
     * [encodedText] is already URL-encoded and goes into WhatsApp's send link as is; without
     * WhatsApp the decoded text goes to the system share sheet.
     */
    fun handle(encodedText: String) {
        val whatsapp = Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?text=$encodedText"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(whatsapp)
        } catch (e: ActivityNotFoundException) {
            val send = Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_TEXT, URLDecoder.decode(encodedText, "UTF-8"))
                .setType("text/plain")
            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
