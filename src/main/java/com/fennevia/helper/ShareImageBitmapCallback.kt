/*
 * Picasso Target that shares a successfully loaded image with the card's waShareText; a failed
 * load or the placeholder stage shares nothing.
 */
package com.fennevia.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.fennevia.model.CardModel
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class ShareImageBitmapCallback(
    private  val context: Context,
    private  val cardModel: CardModel
): Target {
    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        // A null bitmap is ignored too, so this is the only path that shares.
        if (bitmap != null) {
            Share.shareTextImageBitmap(context, cardModel.waShareText, bitmap)
        }
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
}
