/*
 * Pulls the Bitmap out of a Drawable, which must be a BitmapDrawable.
 */
package com.fennevia.v2.uicomponents.lightsweep.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapUtils {

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        // A null drawable passes the cast and reaches the throw below; a non-null Drawable of
        // another type fails here with ClassCastException.
        BitmapDrawable bd = (BitmapDrawable) drawable;
        if (bd == null) {
            throw new IllegalStateException("must  set src ,not  backgroud!");
        }
        return bd.getBitmap();
    }

}
