/*
 * Builds an Android Button for an in-app button component, taking its text, font and colours from
 * the component's ButtonStyle. Width, height, padding and margins are derived from the device
 * dimensions. A state-list background supplies the pressed and background colours. Height is
 * raised to the style's minimum when it exceeds the measured content height. For non-intrusive
 * templates, the width is reduced by the space passed in toExclude. When the style defines a
 * focused state, the button is handed to updateStartFocusView so the caller can give it initial
 * focus.
 */
package com.moengage.inapp.internal.engine.builder.widgets

import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.internal.utils.transformToPx
import com.moengage.inapp.internal.getUnspecifiedViewDimension
import com.moengage.inapp.internal.engine.applyBackgroundToView
import com.moengage.inapp.internal.engine.getFontColorStateList
import com.moengage.inapp.internal.engine.getStateLisDrawable
import com.moengage.inapp.internal.engine.setLayoutGravity
import com.moengage.inapp.internal.engine.viewAlignmentToGravity
import com.moengage.inapp.internal.engine.utils.getPrimaryContainerStyle
import com.moengage.inapp.internal.engine.utils.getViewDimensionsFromPercentage
import com.moengage.inapp.internal.engine.utils.transformMargin
import com.moengage.inapp.internal.engine.utils.transformPadding
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.style.ButtonStyle
import typefaces.TypefaceLoader

// returns view with created layout to be set and its h and w on screen measured
internal class ButtonWidget(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val updateStartFocusView: (view: View) -> Unit
) : BaseWidget(widgetBuilderMeta) {

    /**
     * Prefix for every log message written by this widget.
     */
    private val tag = "InApp_9.5.0_ButtonWidget"

    override fun create(
        widget: InAppWidget,
        parentOrientation: Orientation,
        toExclude: ViewDimension
    ): View {
        val sdkInstance = widgetBuilderMeta.sdkInstance
        val context = widgetBuilderMeta.context
        sdkInstance.logger.log {
            " $tag create() : Will create button widget: $widget"
        }
        val button = Button(context)
        setTextContent(button, widget.component)

        // Throws ClassCastException unless the component carries a ButtonStyle, so create expects
        // only button components.
        val buttonStyle = widget.component.style as ButtonStyle
        sdkInstance.logger.log {
            " $tag create() : Style: $buttonStyle"
        }
        // The textSize setter interprets the value in scale-independent pixels, so the font size
        // follows the user's text scaling.
        button.textSize = buttonStyle.font.size.toFloat()
        button.setTextColor(getFontColorStateList(sdkInstance, buttonStyle))

        // getIdentifier returns 0 when no font resource has this name, which leaves the button's
        // default typeface in place.
        val typeface =
            context.resources.getIdentifier(buttonStyle.font.name, "font", context.packageName)
        if (typeface > 0) {
            // set font if font exists in resources
            button.typeface = TypefaceLoader.load(typeface, context)
        }

        // The percentage-based dimensions are mutable; height and width may be overwritten below
        // before the layout params are built.
        val deviceDimensions = widgetBuilderMeta.viewCreationMeta.deviceDimensions
        // set width and height
        val buttonDimensions = getViewDimensionsFromPercentage(
            deviceDimensions,
            widget.component.style
        )

        sdkInstance.logger.log {
            " $tag create() : Campaign Dimension: $buttonDimensions"
        }
        // set padding
        val padding = transformPadding(buttonStyle.padding, deviceDimensions)
        sdkInstance.logger.log {
            " $tag create() : Padding: $padding"
        }
        // Padding must be applied before measuring, because the measured size at the next step
        // includes it.
        button.setPadding(padding.left, padding.top, padding.right, padding.bottom)

        // Adjust the height for minimum size
        val calculatedDimension = getUnspecifiedViewDimension(button)
        sdkInstance.logger.log {
            " $tag create() : Calculated Dimensions: $calculatedDimension"
        }

        // The measured dimension reflects the text, font and padding already set on the button.
        val minHeight = transformToPx(context, buttonStyle.minHeight)
        sdkInstance.logger.log {
            " $tag create() : Minimum height for widget: $minHeight"
        }
        // Only the measured height is compared, not the percentage height. For example, measured
        // 90 and minimum 120 sets the height to 120. Measured 150 and minimum 120 keeps the
        // percentage-derived height, even if that is smaller.
        if (minHeight > calculatedDimension.height) buttonDimensions.height = minHeight

        // If non intrusive, button width is the rest of available space after subtracting layout space
        if (widgetBuilderMeta.payload.templateType == "NON_INTRUSIVE") {
            // Example: a width of 600 with toExclude.width of 100 becomes 500.
            buttonDimensions.width -= toExclude.width
        }

        sdkInstance.logger.log {
            " $tag create() : Final Dimensions: $buttonDimensions"
        }
        // When the primary container has a displaySize, the width is MATCH_PARENT and the computed
        // width is ignored, including any non-intrusive reduction.
        val layoutParams = if (getPrimaryContainerStyle(widgetBuilderMeta.payload).displaySize != null) {
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, buttonDimensions.height)
        } else {
            LinearLayout.LayoutParams(buttonDimensions.width, buttonDimensions.height)
        }
        // Layout gravity depends on the parent's orientation as well as the style.
        layoutParams.setLayoutGravity(parentOrientation, buttonStyle)

        // set margins
        val buttonMargin = transformMargin(widgetBuilderMeta.viewCreationMeta.deviceDimensions, buttonStyle.margin)
        // Margins are converted from the style against the device dimensions, the same way padding
        // is.
        layoutParams.setMargins(
            /* left = */ buttonMargin.left,
            /* top = */ buttonMargin.top,
            /* right = */ buttonMargin.right,
            /* bottom = */ buttonMargin.bottom
        )
        button.layoutParams = layoutParams

        // set pressed color and background color
        val drawable = getStateLisDrawable(sdkInstance, widgetBuilderMeta.densityScale, buttonStyle)
        // The drawable is built with the density scale so that its borders and corners match the
        // screen density.
        button.applyBackgroundToView(drawable)

        val gravity = buttonStyle.textAlignment.viewAlignmentToGravity()
        // A null alignment falls back to plain centring; otherwise the alignment's gravity bits
        // are added to CENTER.
        button.gravity = if (gravity != null) Gravity.CENTER or gravity else Gravity.CENTER

        // The callback runs only for buttons with a focused-state style; other buttons are
        // returned without notifying the caller.
        if (buttonStyle.focusedStateStyle != null) {
            updateStartFocusView(button)
        }
        return button
    }

}
