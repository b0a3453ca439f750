/*
 * Extension functions that start a one-shot rotation on a view and load images into ImageViews
 * with Glide, each loader choosing its own placeholder or fallback drawable. Six loaders wrap the
 * URL in CustomGlideUrl, while loadMandirIcons passes the string straight to Glide. Five loaders
 * do nothing for a null URL and catch exceptions thrown while building the request, and only
 * loadImage logs what it caught.
 */
package com.fennevia.v2.mandirHome.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fennevia.R
import com.fennevia.v2.glide.CustomGlideUrl
import com.bumptech.glide.Glide
import logging.AppLogger

fun View.rotate() {
    val rotation: Animation = AnimationUtils.loadAnimation(this.context, R.anim.rotate_clockwise)
    // fillAfter keeps the view at its final angle once the 4000 ms run ends, and a repeatCount of
    // 0 makes it run once.
    rotation.fillAfter = true
    rotation.duration = 4000
    rotation.repeatCount = 0
    this.startAnimation(rotation)
}

fun ImageView.loadImage(item: String?, withPlaceHolder: Boolean = true) {
    if (item != null) {
        try {
            Glide.with(this.context)
                .load(CustomGlideUrl(item))
                .also {
                    if (withPlaceHolder)
                        it.placeholder(R.drawable.ic_placeholder)
                }
                .into(this)
        } catch (e: Exception) {
            AppLogger.log("ImageLoadingException: " + e + " \n  url: " + item)
        }
    }
}

fun ImageView.loadMandirIcons(item: String?, fallbackImage: Int) {
    // A null or empty URL shows fallbackImage directly; otherwise fallbackImage serves both as the
    // placeholder while loading and as the image shown on error.
    if (item == null || item.isEmpty())
        Glide.with(this.context)
            .load(fallbackImage)
            .into(this)
    else Glide.with(this.context)
        .load(item)
        .placeholder(fallbackImage)
        .error(fallbackImage)
        .into(this)
}

fun ImageView.loadMandirImage(item: String?, withPlaceHolder: Boolean = true) {
    if (item != null)
        try {
            Glide.with(this.context).load(CustomGlideUrl(item)).also {
                if (withPlaceHolder)
                    it.placeholder(R.drawable.img_middle_layer)
            }.into(this)
        } catch (e: Exception) {
        }
}

fun ImageView.loadChadavaImage(item: String?, withPlaceHolder: Boolean = true) {
    if (item != null)
        try {
            Glide.with(this.context).load(CustomGlideUrl(item)).also {
                if (withPlaceHolder)
                    it.placeholder(R.drawable.img_offerings_cta_temple)
            }.into(this)
        } catch (e: Exception) {
        }
}

fun ImageView.loadToolImage(item: String?, withPlaceHolder: Boolean = true) {
    if (item != null)
        try {
            Glide.with(this.context).load(CustomGlideUrl(item)).also {
                if (withPlaceHolder)
                    it.placeholder(R.drawable.img_default_bottomsheet_asset)
            }.into(this)
        } catch (e: Exception) {
        }
}

fun ImageView.loadMandirBackgroundImage(item: String?, withPlaceHolder: Boolean = true) {
    if (item != null)
        try {
            // thumbnail(0.1f) first shows a copy at a tenth of the target size while the full
            // image loads, and DiskCacheStrategy.RESOURCE writes only the decoded result to the
            // disk cache.
            Glide.with(this.context).load(CustomGlideUrl(item))
                .thumbnail(0.1f)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .also {
                    // A placeholder is set either way, so withPlaceHolder only picks which
                    // drawable is shown while loading.
                    if (withPlaceHolder)
                        it.placeholder(R.drawable.default_bg_offline)
                    else it.placeholder(R.drawable.img_default_temple_loading)
                }
                .into(this)
        } catch (e: Exception) {
        }
}

fun ImageView.loadGodThumb(item: String?, fallbackImage: Int) {
    // The image is cropped to a circle at a fixed size of 70 by 70 pixels, with fallbackImage
    // shown while it loads.
    Glide.with(this.context)
        .load(CustomGlideUrl(item))
        .apply(
            RequestOptions
                .circleCropTransform()
                .placeholder(fallbackImage)
                .override(70, 70)
        )
        .into(this)
}
