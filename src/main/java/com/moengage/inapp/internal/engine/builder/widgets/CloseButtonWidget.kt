/*
 * Builds the close control of an in-app message as a clickable ImageView. The image is loaded from
 * the component's content through InAppFileManager for the campaign, falling back to a bundled
 * close drawable. It is then scaled down and placed in a fixed-size square with padding. All sizes
 * are density-scaled constants rather than values from the style, and the accessibility content
 * description is copied when present.
 */
package com.moengage.inapp.internal.engine.builder.widgets

import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.R
import com.moengage.inapp.internal.engine.getScaledBitmap
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.Spacing
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.repository.InAppFileManager

internal class CloseButtonWidget(widgetBuilderMeta: WidgetBuilderMeta) :
    BaseWidget(widgetBuilderMeta) {

    private val tag = "InApp_9.5.0_CloseButtonWidget"

    override fun create(
        widget: InAppWidget,
        parentOrientation: Orientation,
        toExclude: ViewDimension
    ): View {
        val sdkInstance = widgetBuilderMeta.sdkInstance
        val context = widgetBuilderMeta.context
        val densityScale = widgetBuilderMeta.densityScale
        sdkInstance.logger.log {
            "$tag create() : Will create close button.$widget"
        }
        // get actual image bitmap, if can't get use the default close icon
        val bitmap = if (widget.component.content != null)
            InAppFileManager(context, sdkInstance).getImageFromUrl(
                context, widget.component.content, widgetBuilderMeta.payload.campaignId
            ) else null
        // The bundled icon is used both when content is null and when no image can be fetched from
        // it.
        val closeBitmap = bitmap ?: BitmapFactory.decodeResource(
            context.resources,
            R.drawable.moengage_inapp_close
        )

        // get image view dimension
        val closeButtonDimensionsDp = ViewDimension(
            (densityScale * 48).toInt(),
            (densityScale * 48).toInt()
        )

        // create close button image view
        val padding = (densityScale * 24).toInt()
        // The bitmap is scaled to a square of 24 × densityScale; at densityScale 2 that is 48 px.
        // If closeBitmap is null, no scaling happens and the view gets no image.
        val scaledImageView = (closeBitmap?.let {
            sdkInstance.logger.log { "$tag create(): scaling close button." }
            getScaledBitmap(
                it,
                ViewDimension(padding, padding)
            )
        })
        val imageView = ImageView(context)
        imageView.setImageBitmap(scaledImageView)
        // The view is a square of 48 × densityScale; at densityScale 2 that is 96 × 96 px.
        val layoutParams = RelativeLayout.LayoutParams(
            closeButtonDimensionsDp.width,
            closeButtonDimensionsDp.height
        )
        // There is 8 × densityScale padding on each side. At densityScale 2 this is 16 px, leaving
        // a 64 px content area for the 48 px scaled image.
        val paddingInt = (densityScale * 8).toInt()
        val imageViewPadding = Spacing(paddingInt, paddingInt, paddingInt, paddingInt)
        imageView.setPadding(
            imageViewPadding.left,
            imageViewPadding.top,
            imageViewPadding.right,
            imageViewPadding.bottom
        )

        imageView.layoutParams = layoutParams
        // Marked clickable so it can receive touches; this method attaches no click listener.
        imageView.isClickable = true
        // The content description is set only when accessibility data exists; otherwise the view
        // has none.
        widget.component.accessibilityData?.let {
            imageView.contentDescription = it.contentDescription
        }
        sdkInstance.logger.log { "$tag create() : widget: $widget creation completed" }
        return imageView
    }
}
