package com.moengage.inapp.internal.engine.builder.nudges

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.engine.setLayoutGravity
import com.moengage.inapp.internal.engine.utils.getFullScreenViewDimension
import com.moengage.inapp.internal.engine.utils.transformMargin
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.model.Margin
import com.moengage.inapp.internal.model.Spacing
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.style.ContainerStyle
import com.moengage.inapp.model.enums.InAppPosition

/**
 * Base class for nudge view builders. It contains common functions that are needed
 * to build nudge views.
 */
internal open class NudgeBuilder(
    // contains necessary dependencies to build the next views
    val widgetBuilderMeta: WidgetBuilderMeta
) {
    /** Tag for the current class. Used for log statements. */
    private val tag = "InApp_9.5.0_NudgeBuilder"

    /**
     * Sets the layout params and margins of the primary container based on its display size.
     */
    @Throws(CouldNotCreateViewException::class)
    fun setPrimaryContainerDimensions(
        containerLayout: RelativeLayout,
        containerStyle: ContainerStyle,
        campaignDimensions: ViewDimension
    ) {
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag setPrimaryContainerDimensions() : will set primary container dimensions for nudges."
        }
        val displaySize = containerStyle.displaySize
        // Assigned in both branches below, so it is always initialised before use.
        lateinit var layoutParams: FrameLayout.LayoutParams
        if (displaySize == DisplaySize.FULLSCREEN) {
            // for full screen fetch device height and width
            val fullScreenDimension =
                widgetBuilderMeta.viewCreationMeta.getFullScreenViewDimension(containerStyle)
            widgetBuilderMeta.sdkInstance.logger.log {
                "$tag setPrimaryContainerDimensions() : fullScreen dimension: $fullScreenDimension"
            }
            // Writes the full-screen size back into the caller's campaignDimensions object.
            campaignDimensions.width = fullScreenDimension.width
            campaignDimensions.height = fullScreenDimension.height
            // In full screen, the width comes from the full-screen dimension and the height fills
            // the parent. Other sizes wrap their content vertically.
            layoutParams = FrameLayout.LayoutParams(campaignDimensions.width, MATCH_PARENT)
        } else {
            layoutParams = FrameLayout.LayoutParams(campaignDimensions.width, WRAP_CONTENT)
        }

        // Spacing already includes the system bar inset for the position: the status bar for TOP,
        // the navigation bar for bottom positions.
        val spacing =
            transformMarginForInAppPosition(containerStyle.margin, widgetBuilderMeta.payload.position)
        // Must run before the when block, because FULLSCREEN ORs TOP into the gravity set here.
        setLayoutGravity(widgetBuilderMeta.sdkInstance, layoutParams, widgetBuilderMeta.payload.position)

        // MINIMISED and FULLSCREEN add the status bar height to the top margin on top of
        // spacing.top, unless spacing.top already includes it (TOP position). For example, a TOP
        // campaign with a resolved top margin of 16 and a status bar of 24 gets 16 + 24 = 40.
        val statusBarTopInset =
            if (widgetBuilderMeta.payload.position == InAppPosition.TOP) 0
            else widgetBuilderMeta.viewCreationMeta.statusBarHeight
        when (containerStyle.displaySize) {
            DisplaySize.MINIMISED -> {
                layoutParams.setMargins(
                    spacing.left, spacing.top + statusBarTopInset,
                    spacing.right, spacing.bottom
                )
            }
            DisplaySize.FULLSCREEN -> {
                layoutParams.gravity = layoutParams.gravity or Gravity.TOP
                layoutParams.setMargins(
                    spacing.left, spacing.top + statusBarTopInset,
                    spacing.right, spacing.bottom
                )
            }
            else -> {
                layoutParams.setMargins(
                    spacing.left, spacing.top, spacing.right,
                    spacing.bottom
                )
            }
        }

        containerLayout.layoutParams = layoutParams
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag setPrimaryContainerDimensions() : "
        }
    }

    /**
     * Transforms in app margin into [Spacing] according to the in-app position.
     *
     * @param position Position of the in-app
     * @return [Spacing] to be applied to the in-app
     */
    @Throws(CouldNotCreateViewException::class)
    fun transformMarginForInAppPosition(margin: Margin, position: InAppPosition): Spacing {
        // Resolves the campaign margin against the device dimensions before the position-specific
        // insets are added.
        val spacing = widgetBuilderMeta.viewCreationMeta.deviceDimensions.transformMargin(margin)
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag transformMarginForInAppPosition() : Position: $position"
        }
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag transformMarginForInAppPosition() : widgetBuilderMeta.viewCreationMeta: $widgetBuilderMeta.viewCreationMeta"
        }
        // Only TOP and the bottom positions are handled. Any other position throws, and the
        // exception propagates out of setPrimaryContainerDimensions().
        return when (position) {
            InAppPosition.TOP -> {
                // Spacing takes its arguments as left, right, top, bottom. This differs from the
                // left, top, right, bottom order of setMargins().
                Spacing(
                    spacing.left, spacing.right, spacing.top +
                            widgetBuilderMeta.viewCreationMeta.statusBarHeight, spacing.bottom
                )
            }
            // Bottom positions add the navigation bar height, so the nudge sits above the
            // navigation bar.
            InAppPosition.BOTTOM, InAppPosition.BOTTOM_LEFT, InAppPosition.BOTTOM_RIGHT -> {
                Spacing(
                    spacing.left,
                    spacing.right,
                    spacing.top,
                    spacing.bottom + widgetBuilderMeta.viewCreationMeta.navigationBarHeight
                )
            }
            else -> throw CouldNotCreateViewException("Unsupported InApp position: $position")
        }
    }
}
