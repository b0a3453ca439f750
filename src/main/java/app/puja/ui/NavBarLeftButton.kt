/*
 * Draws the left button of a nav bar as a composable lambda: a box clipped to a 16 radius shape,
 * filled with a background color, clickable and padded by 4, holding either a network image or a
 * tinted icon. The item's iconUrl is tried first, then its media URL. Only when both are missing
 * or blank does it fall back to a vector icon, picked by useCustomIcon.
 */
package app.puja.ui

import backgrounds.Backgrounds
import functions.ActionCallback
import draw.Clips
import graphics.Graphics
import images.NetworkImage
import layout.Boxes
import layout.LayoutModifiers
import layout.Sizes
import material.MaterialIcons
import modifiers.ClickableModifiers
import navicons.MenuIcons
import node.NodeCallbacks
import platform.TestTags
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.components2.IconPayload
import shapes.Shapes
import androidx.compose.ui.Alignment.Companion as Alignments
import ui.ComposedModifiers
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import vectoricons.VectorIcons

/**
 * All settings are vals read on every invoke, so changing the color, the click handler or the icon
 * takes a new instance.
 */
class NavBarLeftButton(
    val backgroundColor: Long,
    val onClick: () -> Unit,
    val navItem: IconPayload?,
    val padding: Float,
    val useCustomIcon: Boolean,
    val iconTint: Long
) : ActionCallback {
    /**
     * Only p1 is used, cast to a Composer; p0 and p2 are ignored, and the result is always Unit.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val roundedShape = Shapes.rounded(16f)
        val base = ModifierCompanion
        val clipped = Clips.clip(base, roundedShape)
        val rectangle = Graphics.RectangleShape
        // The chain runs clip, background, tag, clickable, then padding. The background is
        // therefore drawn inside the rounded shape, and the 4 of padding sits inside the colored,
        // clickable area.
        val buttonModifier = LayoutModifiers.paddingAll(
            ClickableModifiers.clickable(
                TestTags.testTag(
                    Backgrounds.background(clipped, backgroundColor, rectangle),
                    "puja_common_nav_bar_left_button"
                ),
                null,
                false,
                onClick,
                composer,
                0,
                15
            ),
            4f
        )
        val boxPolicy = Boxes.measurePolicy(Alignments.Center, false)
        val composerImpl = composer as ComposerImpl
        val keyHash = composerImpl.compoundKeyHash.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materialize(buttonModifier, composer)
        val factory = NodeCallbacks.Constructor
        // Creates the layout node or reuses it, then sets the measure policy, the composition
        // locals and the key hash, runs init, and sets the modifier; end(true) at the bottom
        // closes the node.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        ComposeUtils.setNodeValue(boxPolicy, NodeCallbacks.SetMeasurePolicy, composer)
        ComposeUtils.setNodeValue(localMap, NodeCallbacks.SetLocalMap, composer)
        ComposeUtils.setKeyHash(composer, keyHash, NodeCallbacks.SetKeyHash)
        ComposeUtils.initNode(composer, NodeCallbacks.InitNode)
        ComposeUtils.setNodeValue(materialized, NodeCallbacks.SetModifier, composer)
        val payload = navItem
        // The item's own icon, else the icon of its media
        val navImage = payload?.iconUrl ?: payload?.media?.url
        // The padding field sets the icon's width and height here; it is not used as spacing.
        val iconSize = padding
        if (navImage != null && !navImage.isBlank()) {
            // Each branch has its own replace group key, so switching between image and icon keeps
            // their slots apart.
            composerImpl.startReplaceGroup(-1719358607)
            NetworkImage.image(
                navImage,
                null,
                TestTags.testTag(
                    Sizes.size(base, iconSize),
                    "puja_sdui_nav_bar_card_left_icon_image"
                ),
                null,
                0f,
                null,
                composer,
                48,
                56
            )
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(-1718986917)
            // The vector icon comes from VectorIcons when useCustomIcon is set, else from
            // MenuIcons; it is tinted with iconTint.
            val drawable = if (useCustomIcon) VectorIcons.defaultIcon() else MenuIcons.menuIcon.value
            MaterialIcons.icon(
                drawable,
                null,
                TestTags.testTag(
                    Sizes.size(base, iconSize),
                    "puja_sdui_nav_bar_card_ic_menu_2"
                ),
                iconTint,
                composer,
                48,
                0
            )
            composerImpl.end(false)
        }
        composerImpl.end(true)
        return Unit
    }
}
