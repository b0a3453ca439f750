/*
 * Picasso Target that shares the given text with the loaded image, and shares the text alone when
 * the image fails to load.
 */
package com.fennevia.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class ShareImageTextCallback(
    private val context: Context,
    private val shareText: String
) : Target {
    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        // A null bitmap on success shares nothing; only onBitmapFailed triggers the text-only
        // share.
        if (bitmap != null) {
            Share.shareTextImageBitmap(context, shareText, bitmap)
        }
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        Share.shareText(context, shareText)
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

    }
}
