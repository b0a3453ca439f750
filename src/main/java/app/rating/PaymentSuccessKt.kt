/*
 * Draws a payment-success card for an amount and booking ID as a Compose node tree built by hand.
 * The outer box holds two children in order: a column with a gradient background showing the
 * "BOOKING ID" label and the ID, then a pill-shaped box with the amount centered in it. Each node
 * follows the same sequence: start or reuse the node, then set its measure policy, composition
 * locals, key hash and materialized modifier, with matching endNode calls closing the nesting. The
 * change bits in dirty decide whether the body runs at all. They are also forwarded so each text
 * call knows whether its string changed.
 */
package app.rating

import anim.NodeUpdates
import brush.Gradients
import draw.Clipping
import foundation.Backgrounds
import graphics.GraphicsDefaults
import graphics.PackedColor
import androidx.compose.foundation.layout.Arrangement as Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.Sizes
import layout.Spacing
import node.UiNodeOps
import palette.HighlightColors
import palette.SurfaceColors
import palette.TextColors
import platform.TestTags
import androidx.compose.runtime.Composer
import runtime.ComposerDefaults
import androidx.compose.runtime.ComposerImpl
import runtime.Updaters
import shape.RoundedShapes
import styles.TextStyleSelector
import text.TextComponents
import textstyle.TextAlignment
import androidx.compose.ui.Alignment.Companion as Alignments
import ui.ComposedModifiers
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier.Companion as ModifierCompanion

/**
 * Packed start color of the card's horizontal gradient; the gradient ends at
 * SurfaceColors.cardBackground.
 */
@JvmField
val cardGradientStartColor: Long = GraphicsDefaults.color(4292272878L)

/**
 * Composable-style entry point taking an explicit composer and caller change bits; amount and
 * bookingId are shown as given, with no formatting.
 */
fun PaymentSuccessCard(amount: String, bookingId: String, modifier: Modifier, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(462554058)
    // change bits: amount (0x6), bookingId (0x30), modifier (0x180)
    var dirty: Int
    // When the caller gives no bits for amount, the composer compares it with the last value: 4
    // means changed, 2 means unchanged, e.g. changed=0 and a new amount gives dirty=4.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(amount)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(bookingId)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
    }
    // Unchanged bits for all three parameters add up to 2|16|128=146, so masking with 0x93 yields
    // 146 and the body may be skipped; a new amount gives 4|16|128=148, masked 144, so it runs.
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val cardTopOffset = 38f
        val outerModifier = Sizes.wrapContentHeight(
            Sizes.fillMaxWidth(TestTags.testTag(modifier, "puja_rating_payment_success_amount_card"), 1.0f), 3
        )
        val outerPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
        val outerKeyHash = composerImpl.compoundKeyHash.hashCode()
        val outerLocals = composerImpl.currentCompositionLocalMap()
        val outerMaterialized = ComposedModifiers.materialize(outerModifier, composerImpl)
        val constructor = UiNodeOps.constructor
        // While inserting, a fresh node is created with the shared constructor; otherwise the
        // existing node at this position is reused.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = UiNodeOps.setMeasurePolicy
        // Policy, locals, key hash, check and modifier are pushed onto the node just opened, so
        // this must follow the create or use step above.
        Updaters.set(outerPolicy, setMeasurePolicy, composerImpl)
        val setCompositionLocals = UiNodeOps.setCompositionLocals
        Updaters.set(outerLocals, setCompositionLocals, composerImpl)
        val setCompositeKeyHash = UiNodeOps.setCompositeKeyHash
        Updaters.setKeyHash(composerImpl, outerKeyHash, setCompositeKeyHash)
        val nodeCheck = UiNodeOps.nodeCheck
        Updaters.applyCheck(composerImpl, nodeCheck)
        val setModifier = UiNodeOps.setModifier
        Updaters.set(outerMaterialized, setModifier, composerImpl)
        val centerHorizontally = Alignments.centerHorizontally
        val companion = ModifierCompanion
        // The 38 padding is applied before the clip, so the rounded 12 corners and gradient are
        // drawn only inside that padding.
        val clipped = Clipping.clip(
            Spacing.padding(Sizes.fillMaxWidth(companion, 1.0f), 0.0f, cardTopOffset, 0.0f, 0.0f, 13),
            RoundedShapes.rounded(12)
        )
        val cardBackground = SurfaceColors.cardBackground
        val gradientColors = listOf(PackedColor(cardGradientStartColor), PackedColor(cardBackground))
        // Gradient runs from cardGradientStartColor to cardBackground, the same color the amount
        // pill later fills with.
        val gradientModifier = Backgrounds.brushBackground(
            clipped, Gradients.horizontalGradient(gradientColors, 0.0f, 0.0f, 14), null, 6
        )
        val contentPadding = 20f
        // Adds a second 38 of padding inside the gradient plus 20 of content padding, keeping the
        // texts clear of the padded band.
        val columnModifier = Spacing.padding(gradientModifier, 0.0f, cardTopOffset, 0.0f, contentPadding, 5)
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, centerHorizontally, composerImpl, 48)
        val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
        val columnLocals = composerImpl.currentCompositionLocalMap()
        val columnMaterialized = ComposedModifiers.materialize(columnModifier, composerImpl)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updaters.set(columnPolicy, setMeasurePolicy, composerImpl)
        Updaters.set(columnLocals, setCompositionLocals, composerImpl)
        NodeUpdates.setKeyHashAndCheck(columnKeyHash, composerImpl, setCompositeKeyHash, composerImpl, nodeCheck)
        Updaters.set(columnMaterialized, setModifier, composerImpl)
        Spacing.spacer(Sizes.height(companion, 16f), composerImpl)
        val labelColor = TextColors.secondary
        val labelModifier = TestTags.testTag(companion, "puja_payment_success_amount_card_booking_id")
        // The first composition reads ComposerDefaults.empty, so a TextStyleSelector is built and
        // stored. Later passes reuse it. Slots are read by position, so these three remember
        // blocks must stay in this order.
        var labelStyle: Any? = composerImpl.rememberedValue()
        val empty = ComposerDefaults.empty
        if (labelStyle === empty) {
            labelStyle = TextStyleSelector(24)
            composerImpl.updateRememberedValue(labelStyle)
        }
        TextComponents.styledText(
            "BOOKING ID", null, labelStyle as Function1<*, *>, labelModifier, labelColor, TextAlignment(3),
            0, false, 0, 0, null, composerImpl, 3462, 0, 1986
        )
        Spacing.spacer(Sizes.height(companion, 4f), composerImpl)
        val bookingIdModifier = TestTags.testTag(companion, "puja_payment_success_amount_card_booking_id_2")
        var bookingIdStyle: Any? = composerImpl.rememberedValue()
        if (bookingIdStyle === empty) {
            bookingIdStyle = TextStyleSelector(25)
            composerImpl.updateRememberedValue(bookingIdStyle)
        }
        TextComponents.styledText(
            bookingId, null, bookingIdStyle as Function1<*, *>, bookingIdModifier, labelColor, TextAlignment(3),
            0, false, 0, 0, null, composerImpl, ((dirty shr 3) and 0xe) or 0xd80, 0, 1986
        )
        // Closes the column node, so the amount box that follows becomes the outer box's second
        // child.
        composerImpl.endNode(true)
        val amountBoxModifier = Spacing.symmetricPadding(
            Backgrounds.colorBackground(
                Clipping.clip(
                    Sizes.height(Sizes.widthIn(companion, 148f, 0.0f, 2), cardTopOffset * 2),
                    RoundedShapes.rounded(60)
                ),
                cardBackground,
                GraphicsDefaults.rectangleShape
            ),
            contentPadding, 0.0f, 2
        )
        val amountBoxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false)
        val amountBoxKeyHash = composerImpl.compoundKeyHash.hashCode()
        val amountBoxLocals = composerImpl.currentCompositionLocalMap()
        val amountBoxMaterialized = ComposedModifiers.materialize(amountBoxModifier, composerImpl)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updaters.set(amountBoxPolicy, setMeasurePolicy, composerImpl)
        Updaters.set(amountBoxLocals, setCompositionLocals, composerImpl)
        NodeUpdates.setKeyHashAndCheck(amountBoxKeyHash, composerImpl, setCompositeKeyHash, composerImpl, nodeCheck)
        Updaters.set(amountBoxMaterialized, setModifier, composerImpl)
        val amountColor = HighlightColors.amountText
        val amountModifier = TestTags.testTag(companion, "puja_payment_success_amount_card_amount")
        var amountStyle: Any? = composerImpl.rememberedValue()
        if (amountStyle === empty) {
            amountStyle = TextStyleSelector(26)
            composerImpl.updateRememberedValue(amountStyle)
        }
        TextComponents.styledText(
            amount, null, amountStyle as Function1<*, *>, amountModifier, amountColor, TextAlignment(3),
            0, false, 0, 0, null, composerImpl, (dirty and 0xe) or 0xd80, 0, 1986
        )
        // First endNode closes the amount box and the second closes the outer box, mirroring the
        // two open reusable nodes.
        composerImpl.endNode(true)
        composerImpl.endNode(true)
    } else {
        // Nothing changed and skipping is allowed, so the composer jumps past the whole group and
        // keeps the previous nodes.
        composerImpl.skipToGroupEnd()
    }
    // A non-null scope means this group can be recomposed on its own; the restart block replays
    // the call with the same arguments and caller bits.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = PaymentSuccessCardRestart(amount, bookingId, modifier, changed, 0)
    }
}
