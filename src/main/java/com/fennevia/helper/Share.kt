/*
 * Static share helpers, exposed to Java through @JvmStatic, that hand text, links, images or
 * videos to other apps. Most build an ACTION_SEND intent, set its MIME type and extras, and start
 * it through a chooser titled "Share using". If no activity can take the intent, a toast from a
 * string resource is shown instead. A Bitmap is first written to a PNG in the app's external
 * pictures directory and exposed through FileProvider. Content URIs carry read grants, and some
 * carry write grants, so the receiving app can open them.
 */
package com.fennevia.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.widget.Toast

import androidx.core.content.FileProvider

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fennevia.R
import com.fennevia.v2.glide.CustomGlideUrl
import com.bumptech.glide.Glide

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class Share {
    companion object {

        @JvmStatic
        fun getImageAndShare(context: Context, text: String, url: String) {
            // Loads the URL as a Bitmap with Glide, wrapped in CustomGlideUrl, into a CustomTarget
            // whose two callbacks have empty bodies.
            Glide.with(context)
                    .asBitmap()
                    .load(CustomGlideUrl(url))
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        }
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
        }

        @JvmStatic
        fun getLocalBitmapUri(bmp: Bitmap, context: Context): Uri {
            var bmpUri: Uri? = null
            try {
                val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        "share_image_" + System.currentTimeMillis() + ".png")
                val out = FileOutputStream(file)
                bmp.compress(Bitmap.CompressFormat.PNG, 90, out)
                out.close()
                // The authority must match a FileProvider declared in the manifest whose paths
                // cover this directory; otherwise getUriForFile throws IllegalArgumentException,
                // which is not caught here.
                bmpUri = FileProvider.getUriForFile(context, "com.fennevia.provider", file)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return bmpUri!!
        }

        @JvmStatic
        fun openWhatsappUrl(context: Context, url: String) {
            try {
                val whatsAppIntent = Intent(Intent.ACTION_VIEW)
                whatsAppIntent.data = Uri.parse(url)
                context.startActivity(whatsAppIntent)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

        }

        @JvmStatic
        fun shareTextAddUrl(context: Context, url: String) {
            val whatsAppIntent = Intent(Intent.ACTION_SEND)
            whatsAppIntent.type = "text/plain"
            whatsAppIntent.putExtra(Intent.EXTRA_TEXT, "आरती, चालीसा, भजन और मंत्रों के साथ अब अपने ईष्ट देवी-देवताओं का दैनिक पूजन कीजिये अपने फोन पर। " +
                    "*श्री मंदिर App* तुरंत डाउनलोड करें नीचे दिए गए लिंक के माध्यम से -\n👉🏼 "+url)
            try {
                // createChooser makes the user pick a target every time, even if a default app is
                // set for text.
                context.startActivity(Intent.createChooser(whatsAppIntent, "Share using"));
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(context, R.string.whatsapp_not_installed, Toast.LENGTH_LONG).show()
            }

        }

        @JvmStatic
        fun shareText(context: Context, text: String) {
            val whatsAppIntent = Intent(Intent.ACTION_SEND)
            whatsAppIntent.type = "text/plain"
            whatsAppIntent.putExtra(Intent.EXTRA_TEXT, text)
            try {
                context.startActivity(Intent.createChooser(whatsAppIntent, "Share using"));
            } catch (ex: android.content.ActivityNotFoundException) {
                Toast.makeText(context, R.string.whatsapp_not_installed, Toast.LENGTH_LONG).show()
            }
        }

        @JvmStatic
        fun shareVideo(context: Context, shareText: String, videoUri: Uri) {
            val whatsAppIntent = Intent()
            whatsAppIntent.action = Intent.ACTION_SEND
            whatsAppIntent.putExtra(Intent.EXTRA_TEXT, shareText)
            whatsAppIntent.putExtra(Intent.EXTRA_STREAM, videoUri)
            whatsAppIntent.type = "video/*"
            whatsAppIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            whatsAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                context.startActivity(Intent.createChooser(whatsAppIntent, "Share using"));
            } catch (ex: android.content.ActivityNotFoundException) {
                Toast.makeText(context, R.string.whatsapp_not_installed, Toast.LENGTH_LONG).show()
            }
        }

        @JvmStatic
        fun shareVideoPreview(context: Context, deeplinkUrl: String, songPreviewFile: File) {
           val videoUri: Uri = FileProvider.getUriForFile(context, "com.fennevia.provider", songPreviewFile)
            val whatsAppIntent = Intent()
            whatsAppIntent.action = Intent.ACTION_SEND
            whatsAppIntent.putExtra(Intent.EXTRA_TEXT, deeplinkUrl)
            whatsAppIntent.putExtra(Intent.EXTRA_STREAM, videoUri)
            whatsAppIntent.type = "video/*"
            whatsAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(Intent.createChooser(whatsAppIntent, "Share using"))
        }

        @JvmStatic
        fun shareGreetingCard(context: Context, shareText: String, imageUri: Uri) {
            val whatsAppIntent = Intent()
            whatsAppIntent.action = Intent.ACTION_SEND
            whatsAppIntent.putExtra(Intent.EXTRA_TEXT, shareText)
            whatsAppIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
            whatsAppIntent.type = "image/*"
            whatsAppIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            whatsAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                context.startActivity(Intent.createChooser(whatsAppIntent, "Share using"))
            } catch (ex: android.content.ActivityNotFoundException) {
                Toast.makeText(context, R.string.whatsapp_not_installed, Toast.LENGTH_LONG).show()
            }
        }

        @JvmStatic
        fun shareTextImageBitmap(context: Context, text: String, bitmap: Bitmap) {
            val whatsAppIntent = Intent(Intent.ACTION_SEND)
            whatsAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            whatsAppIntent.type = "image/*"
            whatsAppIntent.putExtra(Intent.EXTRA_TEXT, text)
            whatsAppIntent.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap, context))
            try {
                context.startActivity(Intent.createChooser(whatsAppIntent, "Share using"));
            } catch (ex: android.content.ActivityNotFoundException) {
                Toast.makeText(context, R.string.whatsapp_not_installed, Toast.LENGTH_LONG).show()
            }
        }

        @JvmStatic
        fun shareTextImageUri(context: Context, text: String, uri: Uri) {
            val whatsAppIntent = Intent(Intent.ACTION_SEND)
            whatsAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            whatsAppIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            whatsAppIntent.type = "text/plain"
            whatsAppIntent.type = "image/*"
            whatsAppIntent.putExtra(Intent.EXTRA_TEXT, text)
            whatsAppIntent.putExtra(Intent.EXTRA_STREAM, uri)
            try {
                context.startActivity(Intent.createChooser(whatsAppIntent, "Share using"));
            } catch (ex: android.content.ActivityNotFoundException) {
                Toast.makeText(context, R.string.whatsapp_not_installed, Toast.LENGTH_LONG).show()
            }
        }
    }
}
