/*
 * Emits one product combo card as a composable. The card is a shadowed, clipped, bordered box
 * holding a clickable column with optional media and image, title texts, a description, a price
 * row, and either a quantity control or a call-to-action entry, followed by an optional footer
 * image. An overlay is drawn over the card while a remembered boolean is true. The only entry
 * point first folds the caller's per-argument change bits into a dirty mask and skips its body
 * when every tracked argument is reported unchanged; afterwards it registers a restarter that
 * replays the same arguments. Its state lives in the composer's slot table: that boolean plus
 * remembered callbacks and text-semantics lambdas, read in the same order on every pass, with each
 * optional widget field opening a keyed replace group in both branches so slots line up whichever
 * branch runs.
 */
package com.bumptech.glide

import buttons.ButtonSize
import app.ui.button.ButtonVariant
import app.ui.button.ButtonContent as IconPlacement
import callbacks.QuantityCallback
import clicks.Clickables
import colors.ColorParsing
import draw.Clipping
import effects.ClickForwarder
import effects.StateEffectTask
import foundation.Backgrounds
import gradients.Brushes
import graphics.ColorValue
import graphics.Graphics
import handlers.IncreaseCallback
import icons.IconVector
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Arrangement as Arrangements
import layout.BoxLayout
import layout.BoxScopeImpl
import layout.ColumnLayout
import layout.Paddings
import layout.RowLayout
import layout.Sizing
import media.MediaViews
import node.NodeOps
import platform.TestTags
import runtime.ComposeOps
import runtime.ComposerConstants
import runtime.Composing
import runtime.ComposingImpl
import runtime.ReadableState
import runtime.StateHolder
import shadow.ShadowSpec
import shape.RoundedShapes
import support.ComposeSupport
import text.Texts
import textstyle.Decorations
import theme.AccentColors
import app.theme.AppTheme
import theme.BannerColors
import theme.BrandColors
import themes.ThemeAccess
import net.norvilor.ThemeLocals
import androidx.compose.ui.Alignment.Companion as Alignments
import ui.BaseModifier
import ui.ComposedModifiers
import ui.UiModifier
import visuals.AssetImages
import widget.ComboCardRestarter
import widget.ComboWidget
import widget.TextSemantics

/**
 * Has no instance members; the companion carries the two nullable icon fields and the static card
 * entry point below.
 */
abstract class b_2 {

    companion object {
        @JvmField
        var c: IconVector? = null

        @JvmField
        var d: IconVector? = null

        /**
         * Builds the card from widget and quantity in a single pass over the composer. Parameter
         * changed packs what the caller already knows about each argument into 3-bit slots
         * starting at bit 1, in parameter order: widget 0xe, quantity 0x70, onCardClick 0x380,
         * onQuantityChange 0x1c00, onQuantityUpdate 0xe000, modifier 0x70000. Bit 0x10 of defaults
         * means onQuantityUpdate was not supplied, and the body then treats it as null. The body
         * must open and close exactly the groups and nodes it starts, because later slot reads
         * depend on that structure.
         */
        @JvmStatic
        fun k(
            widget: ComboWidget,
            quantity: Int,
            onCardClick: () -> Unit,
            onQuantityChange: (Int) -> Unit,
            onQuantityUpdate: ((Int) -> Unit)?,
            modifier: UiModifier?,
            onOutage: ((String?) -> Unit)?,
            composer: Composing,
            changed: Int,
            defaults: Int,
        ) {
            // Shared by the outer card box and the delivery label box; both measure children from
            // the top-start corner.
            val topStart = Alignments.topStart
            val composing = composer as ComposingImpl
            // Opens the group that endRestartGroup closes at the end; every path in between,
            // including the skip path, has to leave the group stack balanced.
            composing.startRestartGroup(-228502655)
            var dirty: Int
            // Only runs when the caller left the widget slot empty. Bit 8 selects identity
            // comparison instead of equality, and the result is 4 when the value differs from the
            // stored one or 2 when it matches, so a changed widget puts 4 into slot 0xe.
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) composing.changed(widget) else composing.changedInstance(widget)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // Same scheme for quantity: changedInt compares with the value stored last pass,
            // giving 32 when different and 16 when equal. For example, going from 2 to 3 puts 32
            // into slot 0x70.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composing.changedInt(quantity)) 32 else 16)
            }
            // Lambdas are compared by identity, so a caller that builds a new lambda each pass
            // marks this slot as changed (256) every time.
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composing.changedInstance(onCardClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composing.changedInstance(onQuantityChange)) 2048 else 1024)
            }
            // Non-zero only when onQuantityUpdate was left to its default.
            val updateDefaulted = defaults and 0x10
            var quantityUpdate: ((Int) -> Unit)?
            if (updateDefaulted != 0) {
                // Sets both 8192 and 16384, so the skip test below, which looks only at 8192,
                // counts this slot as unchanged. The increase-callback check, which looks for
                // exactly 16384, never invalidates on it.
                dirty = dirty or 0x6000
                quantityUpdate = onQuantityUpdate
            } else if ((changed and 0x6000) == 0) {
                quantityUpdate = onQuantityUpdate
                dirty = dirty or (if (composing.changedInstance(onQuantityUpdate)) 16384 else 8192)
            } else {
                quantityUpdate = onQuantityUpdate
            }
            // Modifier slot: 131072 when the modifier differs from the stored one, 65536 when
            // equal.
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composing.changed(modifier)) 131072 else 65536)
            }
            // The mask 0x12493 keeps bit 0 and the low "unchanged" bit of each slot. These bits
            // sum to 74898 (2+16+128+1024+8192+65536) only when every tracked slot reported
            // unchanged and bit 0 is clear, so the second argument is true as soon as any slot was
            // not marked unchanged.
            if (composing.shouldExecute(dirty and 1, (dirty and 0x12493) != 74898)) {
                // Nulling happens only on the executing path. When the body is skipped, the
                // restarter still receives whatever the caller passed.
                if (updateDefaulted != 0) {
                    quantityUpdate = null
                }
                // First slot of the body: a boolean state created as false on the first pass and
                // reused afterwards. It drives both the effect below and the overlay at the end of
                // the card.
                var remembered = composing.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // EMPTY is compared by identity because a remembered value can legitimately be
                // null or false.
                if (remembered === empty) {
                    remembered = ComposeOps.mutableStateOf(false)
                    composing.updateRememberedValue(remembered)
                }
                val showMaxReached = remembered as StateHolder
                // While the flag is true, a task holding the same state object is remembered once
                // and launched with Unit as its key. The two replace groups use different keys so
                // switching branches replaces the slots instead of misreading them.
                if (showMaxReached.value as Boolean) {
                    composing.startReplaceGroup(201081239)
                    var effect = composing.rememberedValue()
                    if (effect === empty) {
                        effect = StateEffectTask(showMaxReached, null, 19)
                        composing.updateRememberedValue(effect)
                    }
                    ComposeOps.launchedEffect(Unit, effect as Function2<Any?, Any?, Any?>, composing)
                    composing.endGroup(false)
                } else {
                    composing.startReplaceGroup(201213857)
                    composing.endGroup(false)
                }

                // Outer card box
                val boxPolicy = BoxLayout.policy(topStart, false)
                // Each layout node follows the same sequence: capture the key hash, the current
                // locals and the materialized modifier, then create a node when inserting or reuse
                // the existing one, and finally push policy, locals, hash, init and modifier into
                // it.
                val boxHash = composing.compoundKeyHash.hashCode()
                val boxLocals = composing.currentLocalMap()
                val boxModifier = ComposedModifiers.materialize(modifier, composing)
                val nodeFactory = NodeOps.nodeFactory
                composing.startReusableNode()
                // inserting is true on the first pass through this position and on a branch that
                // was not present before. Otherwise the existing node is reused and only its
                // properties are updated.
                if (composing.inserting) {
                    composing.createNode(nodeFactory)
                } else {
                    composing.useNode()
                }
                val setPolicy = NodeOps.setMeasurePolicy
                ComposeOps.set(boxPolicy, setPolicy, composing)
                val setLocals = NodeOps.setLocalMap
                ComposeOps.set(boxLocals, setLocals, composing)
                val setHash = NodeOps.setKeyHash
                ComposeOps.setHash(composing, boxHash, setHash)
                val initNode = NodeOps.initNode
                ComposeOps.init(composing, initNode)
                val setModifier = NodeOps.setModifier
                ComposeOps.set(boxModifier, setModifier, composing)

                val base = BaseModifier.INSTANCE
                // Test tags let UI tests locate each part of the card; they do not affect layout.
                val cardTagged = TestTags.tag(base, "teltaza_widgets_sku_combo_card")
                val corner = 16f
                // The shadow is applied before the clip, both with a 16 radius, so the shadow
                // follows the same rounded outline that then clips the content.
                val cardShaped = Clipping.clip(
                    Clipping.shadow(
                        cardTagged,
                        RoundedShapes.rounded(corner),
                        ShadowSpec(corner, 60f, ColorValue.withAlpha(ColorValue.black, 0.1f), 0L)
                    ),
                    RoundedShapes.rounded(corner)
                )
                ThemeAccess.current(composing) as AppTheme
                val palette = AppTheme.palette
                val surfaceColor = palette.surface
                val rectangle = Graphics.rectangle
                // The background is filled with a plain rectangle shape, which the preceding
                // rounded clip already trims to 16-radius corners.
                val cardBackground = Backgrounds.background(cardShaped, surfaceColor, rectangle)
                ThemeAccess.current(composing) as AppTheme
                // The border is added after the background, so it draws over the fill: 1 unit
                // wide, in the outline color, with the same 16 radius.
                val cardBordered = Backgrounds.border(cardBackground, 1f, palette.outline, RoundedShapes.rounded(corner))
                // Reuses an interaction source from this slot when one is present; otherwise one
                // is obtained through rememberInteractionSource.
                val interaction = composing.rememberedValue()
                // Shifting dirty left by 9 moves the onCardClick slot 0x380 into 0x70000, so the
                // callee learns whether the click lambda changed. For example, 256 becomes 131072.
                // The 0x1b0 bits describe the other arguments.
                val cardClickable = Clickables.clickable(
                    cardBordered,
                    (if (interaction === empty) ComposeSupport.rememberInteractionSource(composing) else interaction) as InteractionSource,
                    false,
                    onCardClick,
                    composing,
                    ((dirty shl 9) and 0x70000) or 0x1b0,
                    12
                )

                // Main card column
                val top = Arrangements.top
                val start = Alignments.start
                // The main column stacks media, image, content and footer from the top, aligned to
                // the start edge, inside the clickable card modifier.
                val columnPolicy = ColumnLayout.policy(top, start, composing, 0)
                val columnHash = composing.compoundKeyHash.hashCode()
                val columnLocals = composing.currentLocalMap()
                val columnModifier = ComposedModifiers.materialize(cardClickable, composing)
                composing.startReusableNode()
                if (composing.inserting) {
                    composing.createNode(nodeFactory)
                } else {
                    composing.useNode()
                }
                ComposeOps.set(columnPolicy, setPolicy, composing)
                ComposeOps.set(columnLocals, setLocals, composing)
                // Takes the same setHash and initNode that the outer box passed to two separate
                // calls.
                ComposeSupport.applyKeyHash(columnHash, composing, setHash, composing, initNode)
                ComposeOps.set(columnModifier, setModifier, composing)

                // Optional full-width media; the empty branch still opens a keyed group so later
                // slots keep their positions.
                val media = widget.media
                if (media == null) {
                    composing.startReplaceGroup(-49778085)
                    composing.endGroup(false)
                } else {
                    composing.startReplaceGroup(-1387079066)
                    val mediaModifier = Sizing.fillWidth(base, 1.0f)
                    MediaViews.show(mediaModifier, null, null, null, media, composing, 36278, 0)
                    composing.endGroup(false)
                }
                // Optional image with a muted surface color and a 16 value in one corner argument
                // of its shape.
                val image = widget.image
                if (image == null) {
                    composing.startReplaceGroup(-49577949)
                    composing.endGroup(false)
                } else {
                    composing.startReplaceGroup(-49577948)
                    AssetImages.render(
                        image, null, RoundedShapes.roundedCorners(0.0f, 0.0f, corner, 0.0f, 11), BrandColors.surfaceMuted, 0L,
                        16f, null, 0.0f, false, false, 0.0f, composing, 196608, 2002
                    )
                    composing.endGroup(false)
                }

                // Content column
                val contentModifier = Paddings.all(Sizing.fillWidth(base, 1.0f), 12f)
                val gap = 8f
                val contentPolicy = ColumnLayout.policy(Arrangements.spacedBy(gap), start, composing, 6)
                val contentHash = composing.compoundKeyHash.hashCode()
                val contentLocals = composing.currentLocalMap()
                val contentMaterialized = ComposedModifiers.materialize(contentModifier, composing)
                composing.startReusableNode()
                if (composing.inserting) {
                    composing.createNode(nodeFactory)
                } else {
                    composing.useNode()
                }
                ComposeOps.set(contentPolicy, setPolicy, composing)
                ComposeOps.set(contentLocals, setLocals, composing)
                ComposeSupport.applyKeyHash(contentHash, composing, setHash, composing, initNode)
                ComposeOps.set(contentMaterialized, setModifier, composing)

                // Title column
                val titlePolicy = ColumnLayout.policy(Arrangements.spacedBy(4f), start, composing, 6)
                val titleHash = composing.compoundKeyHash.hashCode()
                val titleLocals = composing.currentLocalMap()
                val titleMaterialized = ComposedModifiers.materialize(base, composing)
                composing.startReusableNode()
                if (composing.inserting) {
                    composing.createNode(nodeFactory)
                } else {
                    composing.useNode()
                }
                ComposeOps.set(titlePolicy, setPolicy, composing)
                ComposeOps.set(titleLocals, setLocals, composing)
                ComposeSupport.applyKeyHash(titleHash, composing, setHash, composing, initNode)
                ComposeOps.set(titleMaterialized, setModifier, composing)

                // The title has no null check, unlike every other text on the card.
                val title = widget.title
                ThemeAccess.current(composing) as AppTheme
                val titleColor = palette.textPrimary
                val titleModifier = TestTags.tag(base, "teltaza_sku_combo_card_item_title")
                // Each semantics lambda is created once in its own slot and then reused, so later
                // passes do not allocate a new one.
                var titleSemantics = composing.rememberedValue()
                if (titleSemantics === empty) {
                    titleSemantics = TextSemantics(17)
                    composing.updateRememberedValue(titleSemantics)
                }
                Texts.label(
                    title, null, titleSemantics as Function1<Any?, Unit>, titleModifier, titleColor, null, 0, false, 0, 0, null,
                    composing, 3456, 0, 2018
                )
                val itemName = widget.itemName
                if (itemName == null) {
                    composing.startReplaceGroup(89899175)
                    composing.endGroup(false)
                } else {
                    composing.startReplaceGroup(89899176)
                    val nameColor = BrandColors.textMuted
                    val nameModifier = TestTags.tag(base, "teltaza_sku_combo_card_item_name")
                    var nameSemantics = composing.rememberedValue()
                    if (nameSemantics === empty) {
                        nameSemantics = TextSemantics(20)
                        composing.updateRememberedValue(nameSemantics)
                    }
                    Texts.label(
                        itemName, null, nameSemantics as Function1<Any?, Unit>, nameModifier, nameColor, null, 0, false, 0, 0, null,
                        composing, 3456, 0, 2018
                    )
                    composing.endGroup(false)
                }
                // The subtitle is read from the widget twice. The suffix is only considered when a
                // subtitle exists, so a suffix without a subtitle is never shown.
                if (widget.subtitle != null) {
                    composing.startReplaceGroup(90178362)
                    val subtitle = widget.subtitle
                    ThemeAccess.current(composing) as AppTheme
                    val subtitleColor = palette.textSecondary
                    val subtitleModifier = TestTags.tag(base, "teltaza_sku_combo_card_item_subtitle")
                    var subtitleSemantics = composing.rememberedValue()
                    if (subtitleSemantics === empty) {
                        subtitleSemantics = TextSemantics(21)
                        composing.updateRememberedValue(subtitleSemantics)
                    }
                    Texts.label(
                        subtitle, null, subtitleSemantics as Function1<Any?, Unit>, subtitleModifier, subtitleColor, null, 2, false, 2, 0,
                        null, composing, 102239616, 0, 1698
                    )
                    val subtitleSuffix = widget.subtitleSuffix
                    if (subtitleSuffix == null) {
                        composing.startReplaceGroup(90655296)
                        composing.endGroup(false)
                    } else {
                        composing.startReplaceGroup(90655297)
                        // Surrounding whitespace is dropped before display, so a suffix like " 2
                        // pcs " renders as "2 pcs".
                        val trimmed = subtitleSuffix.trim()
                        ThemeAccess.current(composing) as AppTheme
                        val trimColor = palette.textSecondary
                        val trimModifier = TestTags.tag(base, "teltaza_sku_combo_card_item_trim")
                        var trimSemantics = composing.rememberedValue()
                        if (trimSemantics === empty) {
                            trimSemantics = TextSemantics(22)
                            composing.updateRememberedValue(trimSemantics)
                        }
                        Texts.label(
                            trimmed, null, trimSemantics as Function1<Any?, Unit>, trimModifier, trimColor, null, 0, false, 0, 0, null,
                            composing, 3456, 0, 2018
                        )
                        composing.endGroup(false)
                    }
                    composing.endGroup(false)
                } else {
                    composing.startReplaceGroup(91069209)
                    composing.endGroup(false)
                }
                // Closes the title column node; the details column that follows is its sibling
                // inside the content column.
                composing.endGroup(true)

                // Details column
                val detailsPolicy = ColumnLayout.policy(Arrangements.spacedBy(gap), start, composing, 6)
                val detailsHash = composing.compoundKeyHash.hashCode()
                val detailsLocals = composing.currentLocalMap()
                val detailsMaterialized = ComposedModifiers.materialize(base, composing)
                composing.startReusableNode()
                if (composing.inserting) {
                    composing.createNode(nodeFactory)
                } else {
                    composing.useNode()
                }
                ComposeOps.set(detailsPolicy, setPolicy, composing)
                ComposeOps.set(detailsLocals, setLocals, composing)
                ComposeSupport.applyKeyHash(detailsHash, composing, setHash, composing, initNode)
                ComposeOps.set(detailsMaterialized, setModifier, composing)

                // The description is optional and shares the secondary text color with the
                // subtitle.
                val description = widget.description
                if (description == null) {
                    composing.startReplaceGroup(-792613885)
                    composing.endGroup(false)
                } else {
                    composing.startReplaceGroup(-792613884)
                    ThemeAccess.current(composing) as AppTheme
                    val descriptionColor = palette.textSecondary
                    val descriptionModifier = TestTags.tag(base, "teltaza_sku_combo_card_item_text")
                    var descriptionSemantics = composing.rememberedValue()
                    if (descriptionSemantics === empty) {
                        descriptionSemantics = TextSemantics(23)
                        composing.updateRememberedValue(descriptionSemantics)
                    }
                    Texts.label(
                        description, null, descriptionSemantics as Function1<Any?, Unit>, descriptionModifier, descriptionColor, null, 0,
                        false, 0, 0, null, composing, 3456, 0, 2018
                    )
                    composing.endGroup(false)
                }

                // Price row with the quantity controls at its end
                val priceRowModifier = Sizing.fillWidth(base, 1.0f)
                val spaceBetween = Arrangements.spaceBetween
                val centerVertically = Alignments.centerVertically
                val priceRowPolicy = RowLayout.policy(spaceBetween, centerVertically, composing, 54)
                val priceRowHash = composing.compoundKeyHash.hashCode()
                val priceRowLocals = composing.currentLocalMap()
                val priceRowMaterialized = ComposedModifiers.materialize(priceRowModifier, composing)
                composing.startReusableNode()
                if (composing.inserting) {
                    composing.createNode(nodeFactory)
                } else {
                    composing.useNode()
                }
                ComposeOps.set(priceRowPolicy, setPolicy, composing)
                ComposeOps.set(priceRowLocals, setLocals, composing)
                ComposeSupport.applyKeyHash(priceRowHash, composing, setHash, composing, initNode)
                ComposeOps.set(priceRowMaterialized, setModifier, composing)

                // The inner row keeps the price, original price and delivery label 8 apart.
                val pricesPolicy = RowLayout.policy(Arrangements.spacedBy(gap), centerVertically, composing, 54)
                val pricesHash = composing.compoundKeyHash.hashCode()
                val pricesLocals = composing.currentLocalMap()
                val pricesMaterialized = ComposedModifiers.materialize(base, composing)
                composing.startReusableNode()
                if (composing.inserting) {
                    composing.createNode(nodeFactory)
                } else {
                    composing.useNode()
                }
                ComposeOps.set(pricesPolicy, setPolicy, composing)
                ComposeOps.set(pricesLocals, setLocals, composing)
                ComposeSupport.applyKeyHash(pricesHash, composing, setHash, composing, initNode)
                ComposeOps.set(pricesMaterialized, setModifier, composing)

                val price = widget.price
                ThemeAccess.current(composing) as AppTheme
                val priceColor = palette.textHighlight
                val priceModifier = TestTags.tag(base, "teltaza_sku_combo_card_item_price")
                var priceSemantics = composing.rememberedValue()
                if (priceSemantics === empty) {
                    priceSemantics = TextSemantics(24)
                    composing.updateRememberedValue(priceSemantics)
                }
                Texts.label(
                    price, null, priceSemantics as Function1<Any?, Unit>, priceModifier, priceColor, null, 0, false, 0, 0, null,
                    composing, 3456, 0, 2018
                )
                val originalPrice = widget.originalPrice
                if (originalPrice == null) {
                    composing.startReplaceGroup(172374980)
                    composing.endGroup(false)
                } else {
                    composing.startReplaceGroup(172374981)
                    ThemeAccess.current(composing) as AppTheme
                    val originalPriceColor = palette.textSecondary
                    val originalPriceModifier = TestTags.tag(base, "teltaza_sku_combo_card_item_op")
                    var originalPriceSemantics = composing.rememberedValue()
                    if (originalPriceSemantics === empty) {
                        originalPriceSemantics = TextSemantics(25)
                        composing.updateRememberedValue(originalPriceSemantics)
                    }
                    // The original price, when present, is drawn with a line-through decoration in
                    // the secondary color.
                    Texts.label(
                        originalPrice, null, originalPriceSemantics as Function1<Any?, Unit>, originalPriceModifier, originalPriceColor,
                        null, 0, false, 0, 0, Decorations.lineThrough, composing, 3456, 6, 994
                    )
                    composing.endGroup(false)
                }
                val deliveryLabel = widget.deliveryLabel
                if (deliveryLabel == null) {
                    composing.startReplaceGroup(172940575)
                    composing.endGroup(false)
                } else {
                    composing.startReplaceGroup(172940576)
                    // gradientColors starts out as the same list that is being filled, so it
                    // carries the parsed colors unless the size check below replaces it.
                    val colors = ArrayList<ColorValue>()
                    var gradientColors: List<ColorValue>? = colors
                    for (code in deliveryLabel.colors) {
                        val parsed = ColorParsing.parse(code)
                        colors.add(ColorValue(parsed))
                    }
                    // A gradient needs at least two colors, otherwise fall back to the defaults
                    if ((if (colors.size >= 2) 1 else 0) == 0) {
                        gradientColors = null
                    }
                    if (gradientColors == null) {
                        gradientColors = listOf(ColorValue(AccentColors.primary), ColorValue(ColorValue.transparent))
                    }
                    // An explicit text color string is parsed; a missing one leaves
                    // parsedTextColor null so the theme decides.
                    val textColorCode = deliveryLabel.textColor
                    val parsedTextColor: ColorValue?
                    if (textColorCode != null) {
                        val parsed = ColorParsing.parse(textColorCode)
                        parsedTextColor = ColorValue(parsed)
                    } else {
                        parsedTextColor = null
                    }
                    val labelColor: Long
                    // Without an explicit color, the highlight color is taken from the palette
                    // after consuming the theme local. The two branches use separate group keys so
                    // that switching between them replaces their slots.
                    if (parsedTextColor == null) {
                        composing.startReplaceGroup(1699869533)
                        composing.consume(ThemeLocals.localTheme) as AppTheme
                        labelColor = AppTheme.palette.textHighlight
                        composing.endGroup(false)
                    } else {
                        composing.startReplaceGroup(1699867828)
                        composing.endGroup(false)
                        labelColor = parsedTextColor.value
                    }
                    // A horizontal brush spreads the chosen colors across the label's width.
                    val gradient = Brushes.horizontal(gradientColors)
                    val labelInset = 30f
                    // The gradient background is drawn with a 30 value in two of the shape's
                    // corner arguments, then padded 8 and 2 so the text does not touch the rounded
                    // edges.
                    val labelModifier = Paddings.symmetric(
                        Backgrounds.gradientBackground(
                            base, gradient, RoundedShapes.roundedCorners(labelInset, 0.0f, 0.0f, labelInset, 6), 4
                        ),
                        gap,
                        2f
                    )
                    val labelPolicy = BoxLayout.policy(topStart, false)
                    val labelHash = composing.compoundKeyHash.hashCode()
                    val labelLocals = composing.currentLocalMap()
                    val labelMaterialized = ComposedModifiers.materialize(labelModifier, composing)
                    val labelFactory = NodeOps.nodeFactory
                    composing.startReusableNode()
                    if (composing.inserting) {
                        composing.createNode(labelFactory)
                    } else {
                        composing.useNode()
                    }
                    ComposeOps.set(labelPolicy, NodeOps.setMeasurePolicy, composing)
                    ComposeOps.set(labelLocals, NodeOps.setLocalMap, composing)
                    ComposeOps.setHash(composing, labelHash, NodeOps.setKeyHash)
                    ComposeOps.init(composing, NodeOps.initNode)
                    ComposeOps.set(labelMaterialized, NodeOps.setModifier, composing)
                    val labelText = deliveryLabel.text
                    val labelTextModifier = TestTags.tag(base, "teltaza_sku_combo_card_item_dl")
                    var labelSemantics = composing.rememberedValue()
                    if (labelSemantics === empty) {
                        labelSemantics = TextSemantics(18)
                        composing.updateRememberedValue(labelSemantics)
                    }
                    Texts.label(
                        labelText, null, labelSemantics as Function1<Any?, Unit>, labelTextModifier, labelColor, null, 0, false, 0, 0,
                        null, composing, 3456, 0, 2018
                    )
                    // Closes the label box node, then its replace group; both closes are needed to
                    // return to the prices row.
                    composing.endGroup(true)
                    composing.endGroup(false)
                }
                // Closes the inner prices row, so the quantity control or call-to-action becomes
                // the second child of the outer price row.
                composing.endGroup(true)

                // Quantity Selector UI
                val maxReachedState: ReadableState
                // A positive quantity shows the quantity control. Zero or a negative value shows
                // the call-to-action instead, or nothing when the widget has none.
                if (quantity > 0) {
                    composing.startReplaceGroup(1674464431)
                    val changeBits = dirty and 0x1c00
                    val quantityBits = dirty and 0x70
                    // The decrease callback captures both onQuantityChange and quantity, so it is
                    // rebuilt when either slot holds exactly its "changed" value. For example,
                    // quantity going from 2 to 3 gives slot value 32 and a new callback capturing
                    // 3.
                    val decreaseInvalid = (if (quantityBits == 32) 1 else 0) or (if (changeBits == 2048) 1 else 0)
                    var onDecrease = composing.rememberedValue()
                    if (decreaseInvalid != 0 || onDecrease === empty) {
                        onDecrease = QuantityCallback(onQuantityChange, quantity, 6)
                        composing.updateRememberedValue(onDecrease)
                    }
                    val decrease = onDecrease as Function0<Unit>
                    // The increase callback also captures widget and onQuantityUpdate, so it is
                    // rebuilt when any of the four slots reports a change. For a widget with bit 8
                    // set, it is rebuilt when identity comparison says it changed.
                    val increaseInvalid = (if (changeBits == 2048) 1 else 0) or ((if (quantityBits == 32) 1 else 0)
                        or (if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composing.changedInstance(widget))) 0 else 1)
                        or (if ((0xe000 and dirty) == 16384) 1 else 0))
                    var increase = composing.rememberedValue()
                    // Both branches point maxReachedState at the same remembered flag. Only the
                    // remembered callback differs, and IncreaseCallback receives that flag.
                    if (increaseInvalid == 0 && increase !== empty) {
                        maxReachedState = showMaxReached
                    } else {
                        val increaseHandler = IncreaseCallback(widget, quantity, quantityUpdate, onQuantityChange, showMaxReached, 5)
                        maxReachedState = showMaxReached
                        composing.updateRememberedValue(increaseHandler)
                        increase = increaseHandler
                    }
                    // Shifting dirty right by 3 moves the quantity slot 0x70 into 0xe, so a
                    // changed quantity (32) reaches the callee as 4.
                    android.support.v4.media.session.b_2.O(
                        quantity, decrease, increase as Function0<Unit>, Sizing.wrapContentWidth(base), composing,
                        ((dirty shr 3) and 0xe) or 0xc00, 0
                    )
                    composing.endGroup(false)
                } else {
                    maxReachedState = showMaxReached
                    composing.startReplaceGroup(1675348799)
                    val cta = widget.cta
                    if (cta == null) {
                        composing.startReplaceGroup(1675348798)
                        composing.endGroup(false)
                    } else {
                        composing.startReplaceGroup(1675348799)
                        // A missing label becomes an empty string, so the call still receives
                        // non-null text.
                        var ctaText = cta.label
                        if (ctaText == null) {
                            ctaText = ""
                        }
                        val size = ButtonSize.MD_40
                        val variant = ButtonVariant.Success
                        val placement = IconPlacement.IconLeading
                        val icon = cta.icon
                        val ctaModifier = TestTags.tag(Sizing.wrapContentWidth(base), "teltaza_widgets_sku_combo_cta_add")
                        // The add callback only captures onQuantityChange, so only that slot
                        // decides whether it is rebuilt.
                        val changeInvalid = if ((dirty and 0x1c00) == 2048) 1 else 0
                        var onAdd = composing.rememberedValue()
                        if (changeInvalid != 0 || onAdd === empty) {
                            onAdd = ClickForwarder(12, onQuantityChange)
                            composing.updateRememberedValue(onAdd)
                        }
                        org.slf4j.helpers.q_2.h(
                            ctaText, onAdd as Function0<Unit>, ctaModifier, variant, size, placement, null, icon, false, false, null,
                            null, null, composing, 224640, 0, 16192
                        )
                        composing.endGroup(false)
                    }
                    composing.endGroup(false)
                }
                // Follows the outer price row, details column and content column; the footer image
                // after it is placed in the main column, which is closed further down.
                ComposeSupport.endNodes(composing, true, true, true)

                // The optional footer image fills the width, with the same 16 value in two corner
                // arguments of its shape and the banner colors passed alongside.
                val footerImage = widget.footerImage
                if (footerImage == null) {
                    composing.startReplaceGroup(-43270906)
                    composing.endGroup(false)
                } else {
                    composing.startReplaceGroup(-43270905)
                    AssetImages.render(
                        footerImage, Sizing.fillWidth(base, 1.0f), RoundedShapes.roundedCorners(0.0f, 0.0f, corner, corner, 3),
                        BannerColors.primary, BannerColors.secondary, 16f, Arrangements.center, 0.0f, true, true, 0.0f, composing,
                        907739184, 1152
                    )
                    composing.endGroup(false)
                }
                // Closes the main column node; anything emitted after this is a sibling inside the
                // outer card box.
                composing.endGroup(true)

                // Overlay shown once the maximum quantity is reached
                if (maxReachedState.value as Boolean) {
                    composing.startReplaceGroup(1858196777)
                    val bottomCenter = Alignments.bottomCenter
                    // The alignment to bottom center and a bottom padding of 8 are applied before
                    // the 20-radius clip and the dark fill, then an inner padding of 16 and 8
                    // surrounds the text.
                    val overlayModifier = Paddings.symmetric(
                        Backgrounds.background(
                            Clipping.clip(
                                Paddings.sides(BoxScopeImpl.INSTANCE.align(base, bottomCenter), 0.0f, 0.0f, 0.0f, gap, 7),
                                RoundedShapes.rounded(20f)
                            ),
                            Graphics.fromArgb(3422552064L),
                            rectangle
                        ),
                        corner,
                        gap
                    )
                    // Centers the message inside the overlay pill.
                    val overlayPolicy = BoxLayout.policy(Alignments.center, false)
                    val overlayHash = composing.compoundKeyHash.hashCode()
                    val overlayLocals = composing.currentLocalMap()
                    val overlayMaterialized = ComposedModifiers.materialize(overlayModifier, composing)
                    val overlayFactory = NodeOps.nodeFactory
                    composing.startReusableNode()
                    if (composing.inserting) {
                        composing.createNode(overlayFactory)
                    } else {
                        composing.useNode()
                    }
                    ComposeOps.set(overlayPolicy, NodeOps.setMeasurePolicy, composing)
                    ComposeOps.set(overlayLocals, NodeOps.setLocalMap, composing)
                    ComposeOps.setHash(composing, overlayHash, NodeOps.setKeyHash)
                    ComposeOps.init(composing, NodeOps.initNode)
                    ComposeOps.set(overlayMaterialized, NodeOps.setModifier, composing)
                    // Falls back to a fixed English message when the widget provides no text.
                    var reachedText = widget.maxQuantityText
                    if (reachedText == null) {
                        reachedText = "Max quantity reached"
                    }
                    val reachedColor = ColorValue.white
                    val reachedModifier = TestTags.tag(base, "teltaza_sku_combo_card_item_reached")
                    var reachedSemantics = composing.rememberedValue()
                    if (reachedSemantics === empty) {
                        reachedSemantics = TextSemantics(19)
                        composing.updateRememberedValue(reachedSemantics)
                    }
                    Texts.label(
                        reachedText, null, reachedSemantics as Function1<Any?, Unit>, reachedModifier, reachedColor, null, 0, false, 0, 0,
                        null, composing, 28032, 0, 2018
                    )
                    // Closes the overlay node and then its replace group.
                    composing.endGroup(true)
                    composing.endGroup(false)
                } else {
                    composing.startReplaceGroup(1858890619)
                    composing.endGroup(false)
                }
                // Closes the outer card box node that was opened right after the effect logic.
                composing.endGroup(true)
            } else {
                // Taken when no tracked argument changed; the whole body's groups are skipped and
                // the previous output is kept.
                composing.skipToGroupEnd()
            }
            // A non-null scope means this group can be recomposed on its own. Its block is set to
            // a restarter carrying the same arguments, including changed and defaults, so a later
            // rerun starts from the same inputs.
            val scope = composing.endRestartGroup()
            if (scope != null) {
                scope.block = ComboCardRestarter(
                    widget, quantity, onCardClick, onQuantityChange, quantityUpdate, modifier, onOutage, changed, defaults, 1
                )
            }
        }
    }
}
