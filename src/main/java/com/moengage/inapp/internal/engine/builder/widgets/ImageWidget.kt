/*
 * Builds the Android view for an in-app image component by loading either a GIF file or a
 * downloaded bitmap into an ImageView. create checks for Glide, gets target dimensions from
 * getImageDimensions, then hands the view to loadGif or loadBitmap. Each loader sets the view's
 * layout params, with a height derived from the image's aspect ratio. create then rebuilds those
 * params as FrameLayout params with gravity, margins and padding. For a GIF whose campaign
 * container has a display size, the view is wrapped by ImageNudgeBuilder inside primaryContainer
 * and that container is returned instead.
 */
package com.moengage.inapp.internal.engine.builder.widgets

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.inapp.internal.engine.builder.nudges.ImageNudgeBuilder
import com.moengage.inapp.internal.engine.getScaledBitmap
import com.moengage.inapp.internal.engine.setLayoutGravity
import com.moengage.inapp.internal.engine.utils.getFullScreenViewDimension
import com.moengage.inapp.internal.engine.utils.getViewDimensionsFromPercentage
import com.moengage.inapp.internal.engine.utils.transformMargin
import com.moengage.inapp.internal.engine.utils.transformPadding
import com.moengage.inapp.internal.engine.utils.getPrimaryContainerStyle
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.exceptions.ImageNotFoundException
import com.moengage.inapp.internal.hasRequiredGlideClasses
import com.moengage.inapp.internal.loadGifOnMainThread
import com.moengage.inapp.internal.loadImage
import com.moengage.inapp.internal.model.Border
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.style.ContainerStyle
import com.moengage.inapp.internal.model.style.ImageStyle
import com.moengage.inapp.internal.repository.InAppFileManager
import java.io.File

/**
 * primaryContainer is used only when a resizable GIF is passed to ImageNudgeBuilder.
 */
internal class ImageWidget(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val primaryContainer: RelativeLayout,
) : BaseWidget(widgetBuilderMeta) {

    /**
     * Prefixed to every log message written by this widget.
     */
    private val tag = "InApp_9.5.0_ImageWidget"

    /**
     * Creates a image view with the bitmap or the gif file from the URL in the widget
     *
     * @param widget the widget containing the border and URl to load from
     * @param parentOrientation orientation of the parent to set the image gravity
     * @param toExclude view dimensions to exclude in calculations
     */
    @Throws(CouldNotCreateViewException::class, ImageNotFoundException::class)
    override fun create(
        widget: InAppWidget,
        parentOrientation: Orientation,
        toExclude: ViewDimension,
    ): View {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : Will create image widget: $widget" }
        // The Glide check runs before the URL is read, so static images and GIFs both fail here
        // with UnsupportedOperationException, before any dimension work.
        if (!hasRequiredGlideClasses()) {
            widgetBuilderMeta.sdkInstance.logger.log(1) {
                "$tag create() : Image is of gif type, Glide dependency is missing"
            }
            throw UnsupportedOperationException(
                "Library support not found: Image and GIF require Glide library."
            )
        }
        val url = widget.component.content
        // A null content counts as not a GIF, so it takes the bitmap path, which throws
        // ImageNotFoundException.
        val isGif = url != null && CoreUtils.isGif(url)
        val payloadStyle = widgetBuilderMeta.payload.getPrimaryContainerStyle()
        // This one flag is true only for GIFs whose primary container style has a display size. It
        // picks the dimension source, the gravity and whether ImageNudgeBuilder wraps the view.
        val allowResize = isGif && payloadStyle.displaySize != null
        // The cast throws ClassCastException if the component's style is not an ImageStyle.
        val imageStyle = widget.component.style as ImageStyle
        val imageDimensions = getImageDimensions(
            allowResize = allowResize,
            primaryContainerStyle = payloadStyle,
            imageStyle = imageStyle,
            toExclude = toExclude
        )
        val view = ImageView(widgetBuilderMeta.context)
        var imageFile: File? = null
        // Both loaders assign view.layoutParams, and the width and height read below come from
        // that assignment.
        if (isGif) {
            imageFile = loadGif(
                view = view,
                allowResize = allowResize,
                component = widget,
                style = imageStyle,
                imageDimensions = imageDimensions,
                border = imageStyle.border
            )
        } else {
            loadBitmap(
                view = view,
                component = widget,
                viewDimensions = imageDimensions,
                border = imageStyle.border
            )
        }
        // The params are rebuilt as FrameLayout params so that gravity and margins can be set.
        // Only the width and height from the loader's params carry over.
        val layoutParams = FrameLayout.LayoutParams(
            view.layoutParams.width, view.layoutParams.height
        )
        // Resizable GIFs are centred in their container, while other images take their gravity
        // from the parent orientation and the image style.
        if (allowResize) {
            layoutParams.gravity = Gravity.CENTER
        } else {
            layoutParams.setLayoutGravity(parentOrientation, imageStyle)
        }
        // Margins and padding are scaled against the device dimensions before being applied in
        // pixels.
        val marginSpacing = transformMargin(
            widgetBuilderMeta.viewCreationMeta.deviceDimensions,
            imageStyle.margin
        )
        widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : Image marginSpacing: $marginSpacing" }
        layoutParams.setMargins(
            marginSpacing.left, marginSpacing.top, marginSpacing.right, marginSpacing.bottom
        )
        view.layoutParams = layoutParams
        val padding = imageStyle.padding.transformPadding(widgetBuilderMeta.viewCreationMeta.deviceDimensions)
        widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : Image Padding: $padding" }
        view.setPadding(padding.left, padding.top, padding.right, padding.bottom)
        view.contentDescription = widget.component.accessibilityData?.contentDescription
        // For a resizable GIF, the loaded file, the style and toExclude are passed on again, and
        // the returned view is the container built by ImageNudgeBuilder, not the ImageView itself.
        if (allowResize) {
            widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : resizeable gif, creating container" }
            return ImageNudgeBuilder(
                widgetBuilderMeta,
                view,
                imageFile,
                imageStyle
            ).createView(parentOrientation, primaryContainer, toExclude)
        }
        widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : widget: $widget creation completed" }
        return view
    }

    /**
     * Calculates the dimensions of the image based on the properties. Scales the dimensions to
     * match the fullscreen or campaign dimensions if required
     *
     * @param allowResize if the image needs to be centered or not
     * @param primaryContainerStyle primary container style
     * @param imageStyle of the image
     * @param toExclude view dimensions to exclude in calculations
     */
    private fun getImageDimensions(
        allowResize: Boolean,
        primaryContainerStyle: ContainerStyle,
        imageStyle: ImageStyle,
        toExclude: ViewDimension,
    ): ViewDimension {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag getImageDimensions() : " }
        // Three sources are possible: the fullscreen dimension for a FULLSCREEN container, a
        // percentage of the device size from the container style, or, when not resizable, a
        // percentage from the image style.
        val imageDimensions = if (allowResize) {
            if (primaryContainerStyle.displaySize == DisplaySize.FULLSCREEN) {
                val fullscreenDimensions =
                    widgetBuilderMeta.viewCreationMeta.getFullScreenViewDimension(primaryContainerStyle)
                widgetBuilderMeta.sdkInstance.logger.log {
                    "$tag getImageDimensions(): fullscreen Dimensions: $fullscreenDimensions"
                }
                fullscreenDimensions
            } else {
                widgetBuilderMeta.viewCreationMeta.deviceDimensions
                    .getViewDimensionsFromPercentage(primaryContainerStyle)
            }
        } else {
            widgetBuilderMeta.viewCreationMeta.deviceDimensions
                .getViewDimensionsFromPercentage(imageStyle)
        }
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag getImageDimensions(): campaign Dimensions:$imageDimensions"
        }
        // toExclude is subtracted from each side, so 1080 by 1920 minus 40 by 0 gives 1040 by
        // 1920. A fresh ViewDimension is returned, so the loaders can change its height in place.
        return ViewDimension(
            width = imageDimensions.width - toExclude.width,
            height = imageDimensions.height - toExclude.height
        )
    }

    /**
     * Loads the gif file into the image view
     *
     * @param view image view to load the gif into
     * @param allowResize if the image should be loaded to fill the parent or not
     * @param component the model containing gif URl
     * @param style of this image payload
     * @param imageDimensions width and height of the image
     * @param border background and corner properties
     */
    @Throws(ImageNotFoundException::class)
    private fun loadGif(
        view: ImageView,
        allowResize: Boolean,
        component: InAppWidget,
        style: ImageStyle,
        imageDimensions: ViewDimension,
        border: Border,
    ): File? {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag loadGif() : will load gif in ImageView." }

        // create calls this only after the URL is known to be non-null and a GIF, so this null
        // return is not reached from create.
        val url = component.component.content ?: return null
        val gifFile = InAppFileManager(widgetBuilderMeta.context, widgetBuilderMeta.sdkInstance)
            .getGifFromUrl(url, widgetBuilderMeta.payload.campaignId)
        // A null result or a file missing on disk ends creation with ImageNotFoundException before
        // any layout params are set.
        if (gifFile == null || !gifFile.exists()) throw ImageNotFoundException("Gif Download failure")
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag loadGif() : Real dimensions: ViewDimension(width:${style.realWidth.toInt()}, height: ${style.realHeight.toInt()}"
        }
        // The height is rebuilt from the real size to keep the aspect ratio. For example, a real
        // size of 400 by 200 and a width of 1040 gives 200 * 1040 / 400 = 520. The float result is
        // then truncated to an int.
        imageDimensions.height =
            (style.realHeight * imageDimensions.width / style.realWidth).toInt()
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag loadGif() : Final Dimensions: $imageDimensions"
        }
        // The params type chosen here is replaced in create by FrameLayout params that keep only
        // this width and height.
        if (allowResize) {
            val layoutParams = FrameLayout.LayoutParams(
                imageDimensions.width, imageDimensions.height
            )
            layoutParams.gravity = Gravity.CENTER
            view.layoutParams = layoutParams
            // FIT_XY stretches the GIF to the exact box, whose height already matches the aspect
            // ratio. FIT_CENTER fits it inside the box without distortion.
            view.scaleType = ImageView.ScaleType.FIT_XY
        } else {
            view.layoutParams =
                LinearLayout.LayoutParams(imageDimensions.width, imageDimensions.height)
            view.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        // The border and density scale are forwarded so the loader can apply them to the GIF. The
        // file is returned so create can hand it to ImageNudgeBuilder.
        widgetBuilderMeta.sdkInstance.loadGifOnMainThread(
            widgetBuilderMeta.context,
            view,
            gifFile,
            border,
            widgetBuilderMeta.densityScale
        )
        widgetBuilderMeta.sdkInstance.logger.log { "$tag loadGif() : completed" }
        return gifFile
    }

    /**
     * Loads the bitmap file into the image view
     *
     * @param view image view to load the bitmap into
     * @param component model containing image URl
     * @param viewDimensions dimensions of the view; its height is updated to keep the image's aspect ratio
     * @param border background and corner properties
     */
    @Throws(ImageNotFoundException::class)
    private fun loadBitmap(
        view: ImageView,
        component: InAppWidget,
        viewDimensions: ViewDimension,
        border: Border
    ) {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag loadBitmap() : will load bitmap in ImageView." }
        // With no URL, nothing is loaded and widget creation ends with ImageNotFoundException.
        val url = component.component.content ?: throw ImageNotFoundException("Image url missing")
        val imageBitmap = InAppFileManager(widgetBuilderMeta.context, widgetBuilderMeta.sdkInstance)
            .getImageFromUrl(widgetBuilderMeta.context, url, widgetBuilderMeta.payload.campaignId)
        // A null bitmap from the file manager ends creation with ImageNotFoundException.
        if (imageBitmap == null) throw ImageNotFoundException("Image download failure")
        val imageDimensions = ViewDimension(imageBitmap.width, imageBitmap.height)
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag loadBitmap() : Image dimensions: $imageDimensions"
        }
        // This uses integer arithmetic with the multiply done first, so truncation happens only
        // once. For example, a width of 1040 and an 800 by 600 bitmap gives 1040 * 600 / 800 =
        // 780. Because viewDimensions is the object create built, the new height stays there too.
        viewDimensions.height =
            (viewDimensions.width * imageDimensions.height / imageDimensions.width)
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag loadBitmap() : Final dimensions: $viewDimensions"
        }
        view.layoutParams = LinearLayout.LayoutParams(
            viewDimensions.width, viewDimensions.height
        )
        // The bitmap is scaled to the final view size before loading, and the border, density
        // scale and false flag are passed to loadImage unchanged.
        val scaledImage = imageBitmap.getScaledBitmap(viewDimensions)
        loadImage(
            widgetBuilderMeta.context,
            widgetBuilderMeta.sdkInstance,
            view,
            scaledImage,
            border,
            widgetBuilderMeta.densityScale,
            false
        )
        widgetBuilderMeta.sdkInstance.logger.log { "$tag loadBitmap() : completed" }
    }
}
