/*
 * Builds the primary container for an image or GIF nudge. createView wraps the given ImageView in
 * a FrameLayout and stacks a media-controller FrameLayout on top of it, which holds the display
 * size controllers from the resizeable base builder. The controller is passed to
 * showMediaController right away and again on every tap of the container. When a resize ends in
 * FULLSCREEN and a GIF file exists, the GIF is loaded again into the same ImageView, using the
 * style's border and the density scale. That reload happens at most once, tracked by
 * shouldReloadGif.
 */
package com.moengage.inapp.internal.engine.builder.nudges

import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.loadGifOnMainThread
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.style.ImageStyle
import java.io.File

/**
 * This class is responsible to create the primary container for nudge campaigns for image
 * campaigns.
 */
internal class ImageNudgeBuilder(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val imageView: ImageView,
    private val gifFile: File?,
    private val style: ImageStyle
) :
    ResizeableNudgeBuilder(widgetBuilderMeta) {

    private val tag = "InApp_9.5.0_ImageNudgeBuilder"
    /**
     * Cleared on the first FULLSCREEN reload, so later resizes to FULLSCREEN do not load the GIF
     * again.
     */
    private var shouldReloadGif = true

    private fun getImageController(
        primaryContainerLayout: RelativeLayout,
        containerLayout: FrameLayout,
        dimension: ViewDimension,
        size: DisplaySize,
        imageView: ImageView
    ): FrameLayout {
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag getImageController(): Will create the image/gif controller"
        }
        // The controller is handed to attachDisplaySizeControllers together with the image's
        // dimension and current size, then fills its parent with bottom gravity.
        val mediaController = FrameLayout(widgetBuilderMeta.context)
        // attach the display size controllers to the media controller container.
        attachDisplaySizeControllers(
            primaryContainerLayout,
            containerLayout,
            dimension,
            size,
            mediaController,
            imageView
        )

        val layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        layoutParams.gravity = Gravity.BOTTOM
        mediaController.layoutParams = layoutParams

        // Starts as GONE; createView passes it to showMediaController right after adding it.
        mediaController.visibility = View.GONE
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag getImageController(): Will create the image/gif controller"
        }
        return mediaController
    }

    override fun onDisplaySizeChangeEnd(displaySize: DisplaySize) {
        super.onDisplaySizeChangeEnd(displaySize)
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag onDisplaySizeChangeEnd(): "
        }
        // For example, the sequence MINIMISED, FULLSCREEN, MINIMISED, FULLSCREEN reloads only on
        // the first FULLSCREEN, and nothing reloads when gifFile is null.
        if (shouldReloadGif && displaySize == DisplaySize.FULLSCREEN && gifFile != null) {
            widgetBuilderMeta.sdkInstance.logger.log {
                "$tag onDisplaySizeChangeEnd(): reloading gif "
            }
            // Cleared before loading starts, so it stays cleared whatever the load does.
            shouldReloadGif = false
            loadGifOnMainThread(
                widgetBuilderMeta.sdkInstance,
                widgetBuilderMeta.context,
                imageView,
                gifFile,
                style.border,
                widgetBuilderMeta.densityScale
            )
        }
    }

    override fun onDisplaySizeChangeStart(displaySize: DisplaySize) {
        super.onDisplaySizeChangeStart(displaySize)
    }

    @Throws(CouldNotCreateViewException::class)
    override fun createView(
        parentOrientation: Orientation,
        primaryContainerLayout: RelativeLayout,
        toExclude: ViewDimension
    ): FrameLayout {
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag createView() : will create image view"
        }

        val frameLayout = FrameLayout(widgetBuilderMeta.context)

        frameLayout.addView(imageView)
        // Records the starting size before the controllers are built with it.
        currentDisplaySize = displaySize
        // The dimension is read from imageView.layoutParams, so the image view needs layout params
        // set before createView is called.
        val imageController = getImageController(
            primaryContainerLayout,
            frameLayout,
            ViewDimension(imageView.layoutParams.width, imageView.layoutParams.height),
            currentDisplaySize,
            imageView,
        )
        frameLayout.addView(imageController)
        frameLayout.setOnClickListener {
            showMediaController(imageController, true)
        }
        showMediaController(imageController, true)
        val params = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        // The weight only has an effect when the parent is a LinearLayout.
        params.weight = 0.9f
        frameLayout.layoutParams = params
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag createView() : completed"
        }
        return frameLayout
    }
}
