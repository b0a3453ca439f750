/*
 * Builds the body of an item-detail bottom sheet by emitting Compose layout nodes directly through
 * a Composer. An outer box holds a sheet column with rounded top corners. Inside it, a
 * height-limited scrollable part shows optional media and tags, the title, an optional subtitle
 * and a benefit list. A footer row below it shows prices and either a quantity selector or an add
 * button. Each node follows the same sequence: start, create or reuse, set policy, locals, key
 * hash and modifier, then a matching end. Each optional part opens a replace group with one key
 * when it is absent and another when it is present. After the footer, the value of the
 * MutableState decides whether a limit message is laid over the bottom of the box.
 */
package app.cart

import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import callbacks.ClickCallbacks
import checks.Preconditions
import colorparse.ColorParser
import colors.BaseColors
import colors.ColorProvider
import colors.DefaultColorProvider
import colors.TagColors
import counters.QuantityCallbacks
import decoration.TextDecorations
import draw.ClipModifiers
import foundation.FoundationModifiers
import gradients.Gradients
import graphics.ColorValue
import graphics.GraphicsDefaults
import groups.GroupHelpers
import helpers.NodeHelpers
import images.MediaViews
import lambdas.ComposableContent
import androidx.compose.foundation.layout.Arrangement as Arrangements
import layout.BoxLayouts
import layout.BoxScopeImpl
import layout.ColumnLayouts
import layout.LayoutModifiers
import layout.LayoutWeight
import layout.RowLayouts
import layout.SheetScope
import layout.Sizes
import material.Dividers
import node.NodeSetters
import androidx.compose.runtime.Composer
import runtime.ComposerDefaults
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import runtime.Updater
import shapes.RoundedShapes
import teltaza.data.SkuBenefit
import teltaza.data.SkuBottomSheetData
import tags.TagChips
import testing.TestTags
import texts.TextViews
import net.norvilor.ThemeLocals
import androidx.compose.ui.Alignment.Companion as Alignments
import ui.ComposedModifiers
import ui.ModifierBase
import ui.UiModifier

/**
 * Composable content object whose fields are read by invoke on each composition. bottomInset is
 * passed as the upper value of the scroll column's height range. quantity chooses between the
 * selector and the add button. onAdd and onRemove are wrapped into remembered actions.
 * visibleState's Boolean value decides whether the limit overlay is emitted.
 */
class SkuDetailSheetContent(
    @JvmField val bottomInset: Float,
    @JvmField val sheetState: SkuBottomSheetData,
    @JvmField val contentModifier: UiModifier,
    @JvmField val quantity: Int,
    @JvmField val onAdd: Function1<*, *>,
    @JvmField val onRemove: Function1<*, *>,
    @JvmField val visibleState: MutableState<*>
) : ComposableContent {

    /**
     * Casts its three untyped arguments to SheetScope, Composer and Int, so a caller passing other
     * types gets a ClassCastException before anything is emitted. It then either emits the full
     * node tree or skips the group, and returns Unit in both cases.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val sheetScope = scopeArg as SheetScope
        val composerRef = composerArg as Composer
        val changed = changedArg as Int
        val centerAlignment = Alignments.center
        val startAlignment = Alignments.start
        val mustRun = (changed and 0x11) != 16
        val force = changed and 1
        val composer = composerRef as ComposerImpl
        // mustRun and force come from the changed bitmask and are handed to shouldExecute. When it
        // returns false, the final else branch skips to the group end and the nodes emitted
        // earlier stay in place.
        if (composer.shouldExecute(force, mustRun)) {
            // Outer box
            val modifierRoot = ModifierBase.empty
            val boxModifier = Sizes.fillWidth(modifierRoot, 1.0f)
            val boxPolicy = BoxLayouts.measurePolicy(Alignments.topStart, false)
            // Key hash, local map and materialized modifier are read before startReusableNode and
            // written onto the node right after it is created or reused. Every nested node below
            // repeats this order.
            val boxHash = composer.compoundKeyHash.hashCode()
            val boxLocals = composer.currentLocalMap()
            val boxMaterialized = ComposedModifiers.materialize(boxModifier, composer)
            val nodeFactory = NodeSetters.create
            composer.startReusableNode()
            // While the composer is inserting, a new layout node is built from NodeSetters.create.
            // Otherwise the node already at this position is reused, and the Updater.set calls
            // below write policy, locals and modifier onto it.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            Updater.set(boxPolicy, setMeasurePolicy, composer)
            val setLocalMap = NodeSetters.setLocalMap
            Updater.set(boxLocals, setLocalMap, composer)
            val setKeyHash = NodeSetters.setKeyHash
            // Here the key hash is written through updateKeyHash and followed by applyPending. The
            // nested nodes perform the same pair through NodeHelpers.setKeyHashAndApply.
            Updater.updateKeyHash(composer, boxHash, setKeyHash)
            val applyUpdate = NodeSetters.applyUpdate
            Updater.applyPending(composer, applyUpdate)
            val setModifier = NodeSetters.setModifier
            Updater.set(boxMaterialized, setModifier, composer)

            // Sheet surface with rounded top corners
            val sheetModifier = Sizes.fillWidth(modifierRoot, 1.0f)
            val localColors = ThemeLocals.localColors
            // The consumed provider is cast to DefaultColorProvider, which throws if the theme
            // supplies another provider type. Colours are then read from the static
            // DefaultColorProvider.palette. This palette reference serves the lookups through the
            // items section, and the footer reads the same property again.
            composer.consume(localColors) as ColorProvider as DefaultColorProvider
            val palette = DefaultColorProvider.palette
            val sheetBackground = palette.surface
            // The same 20 radius later clips the limit overlay, so changing it reshapes both the
            // sheet's top edge and that message box.
            val cornerRadius = 20f
            val sheetBackgroundModifier = FoundationModifiers.background(
                sheetModifier, sheetBackground, RoundedShapes.corners(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
            )
            val top = Arrangements.top
            val sheetColumnPolicy = ColumnLayouts.measurePolicy(top, startAlignment, composer, 0)
            val sheetHash = composer.compoundKeyHash.hashCode()
            val sheetLocals = composer.currentLocalMap()
            val sheetMaterialized = ComposedModifiers.materialize(sheetBackgroundModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(sheetColumnPolicy, setMeasurePolicy, composer)
            Updater.set(sheetLocals, setLocalMap, composer)
            NodeHelpers.setKeyHashAndApply(sheetHash, composer, setKeyHash, composer, applyUpdate)
            Updater.set(sheetMaterialized, setModifier, composer)

            // Scrollable part, limited to the available height
            val scrollModifier = FoundationModifiers.verticalScroll(
                Sizes.heightRange(Sizes.fillWidth(modifierRoot, 1.0f), 0.0f, this.bottomInset, 1),
                FoundationModifiers.rememberScroll(composer),
                true
            )
            // This is the column bounded by bottomInset: heightRange receives 0 and bottomInset,
            // and verticalScroll with a remembered scroll state lets taller content scroll inside
            // that bound.
            val scrollColumnPolicy = ColumnLayouts.measurePolicy(top, startAlignment, composer, 0)
            val scrollHash = composer.compoundKeyHash.hashCode()
            val scrollLocals = composer.currentLocalMap()
            val scrollMaterialized = ComposedModifiers.materialize(scrollModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(scrollColumnPolicy, setMeasurePolicy, composer)
            Updater.set(scrollLocals, setLocalMap, composer)
            NodeHelpers.setKeyHashAndApply(scrollHash, composer, setKeyHash, composer, applyUpdate)
            Updater.set(scrollMaterialized, setModifier, composer)

            val contentBaseModifier = Sizes.fillWidth(modifierRoot, 1.0f)
            // The value 16 is reused as padding here, as the media clip radius, in the delivery
            // chip corners, as the benefit spacing, for the footer's padding and spacing, and for
            // the overlay's inner padding. Changing it touches all of them.
            val contentPadding = 16f
            val contentPaddedModifier = LayoutModifiers.padding(contentBaseModifier, contentPadding)
            // The 12 spacing separates the direct children of the content column (media, delivery
            // chip, category chip and title column) and also the label and benefit column in the
            // items section.
            val sectionSpacing = 12f
            val contentColumnPolicy =
                ColumnLayouts.measurePolicy(Arrangements.spacedBy(sectionSpacing), startAlignment, composer, 6)
            val contentHash = composer.compoundKeyHash.hashCode()
            val contentLocals = composer.currentLocalMap()
            val contentMaterialized = ComposedModifiers.materialize(contentPaddedModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(contentColumnPolicy, setMeasurePolicy, composer)
            Updater.set(contentLocals, setLocalMap, composer)
            NodeHelpers.setKeyHashAndApply(contentHash, composer, setKeyHash, composer, applyUpdate)
            Updater.set(contentMaterialized, setModifier, composer)

            // Fields of sheetState are read once into locals. items is taken here but is only used
            // after the title and content columns close.
            val data = sheetState
            val media = data.media
            val items = data.items
            // An absent media value still opens and closes a replace group, with a key distinct
            // from the filled case, so the empty and filled cases occupy different groups when
            // media switches between null and a value.
            if (media == null) {
                composer.startReplaceGroup(-806548576)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1082360961)
                val mediaModifier = ClipModifiers.clip(
                    Sizes.fillWidth(contentModifier, 1.0f), RoundedShapes.rounded(contentPadding)
                )
                // Media is widened to full width and clipped to a rounded 16 shape. The remaining
                // arguments are constants.
                MediaViews.MediaView(mediaModifier, null, null, null, media, composer, 36272, 0)
                composer.end(false)
            }
            val deliveryInfo = data.deliveryInfo
            if (deliveryInfo == null) {
                composer.startReplaceGroup(-806133300)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-806133299)
                // The delivery chip takes background and content colours from TagColors. The
                // category chip below passes 0L for both colours and uses a rounded 8 shape
                // instead.
                TagChips.TagChip(
                    deliveryInfo, null, RoundedShapes.corners(contentPadding, 0.0f, contentPadding, 0.0f, 10),
                    TagColors.background, TagColors.content, 20, null, 0.0f, false, false,
                    0.0f, composer, 196608, 1986
                )
                composer.end(false)
            }
            val categoryTag = data.categoryTag
            if (categoryTag == null) {
                composer.startReplaceGroup(-805703640)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-805703639)
                TagChips.TagChip(
                    categoryTag, null, RoundedShapes.rounded(8f), 0L, 0L, 24, null, 0.0f, false, false, 0.0f,
                    composer, 196608, 2010
                )
                composer.end(false)
            }

            // Title and description
            val smallSpacing = 8f
            // Title and subtitle sit in their own column spaced by 8, nested in the 12-spaced
            // content column, and this column gets no width or padding modifier of its own.
            val titleColumnPolicy =
                ColumnLayouts.measurePolicy(Arrangements.spacedBy(smallSpacing), startAlignment, composer, 6)
            val titleHash = composer.compoundKeyHash.hashCode()
            val titleLocals = composer.currentLocalMap()
            val titleMaterialized = ComposedModifiers.materialize(modifierRoot, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(titleColumnPolicy, setMeasurePolicy, composer)
            Updater.set(titleLocals, setLocalMap, composer)
            NodeHelpers.setKeyHashAndApply(titleHash, composer, setKeyHash, composer, applyUpdate)
            Updater.set(titleMaterialized, setModifier, composer)
            val title = data.title
            composer.consume(localColors) as ColorProvider as DefaultColorProvider
            val titleColor = palette.onSurface
            val titleModifier = TestTags.testTag(modifierRoot, "teltaza_sku_detail_bottom_sheet_title")
            // rememberedValue returns ComposerDefaults.empty only when this slot holds nothing
            // yet, so the text callback is created on first composition and reused afterwards. It
            // has no keys, so nothing rebuilds it while the slot persists.
            var titleCallback = composer.rememberedValue()
            val empty = ComposerDefaults.empty
            if (titleCallback === empty) {
                titleCallback = SheetTextLambdas(26)
                composer.updateRememberedValue(titleCallback)
            }
            TextViews.SheetText(
                title, null, titleCallback as Function1<*, *>, titleModifier, titleColor, null, 0, false, 0, 0, null,
                composer, 3456, 0, 2018
            )
            val subtitle = data.subtitle
            // A null subtitle leaves only an empty replace group. Otherwise the text is drawn in
            // the palette's onSurfaceVariant colour, below the title.
            if (subtitle == null) {
                composer.startReplaceGroup(-412029995)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-412029994)
                composer.consume(localColors) as ColorProvider as DefaultColorProvider
                val subtitleColor = palette.onSurfaceVariant
                val subtitleModifier = TestTags.testTag(modifierRoot, "teltaza_sku_detail_bottom_sheet_desc")
                var subtitleCallback = composer.rememberedValue()
                if (subtitleCallback === empty) {
                    subtitleCallback = SheetTextLambdas(28)
                    composer.updateRememberedValue(subtitleCallback)
                }
                TextViews.SheetText(
                    subtitle, null, subtitleCallback as Function1<*, *>, subtitleModifier, subtitleColor, null, 0,
                    false, 0, 0, null, composer, 3456, 0, 2018
                )
                composer.end(false)
            }
            // These two ends close the title column and then the content column. The items section
            // below is therefore a child of the scroll column, placed after the content block.
            composer.end(true)
            composer.end(true)

            // Benefit items
            if (!items.isEmpty()) {
                composer.startReplaceGroup(-1449726686)
                composer.consume(localColors) as ColorProvider as DefaultColorProvider
                // The divider uses the palette's outline colour. The footer draws one in the same
                // colour to separate itself from the scrollable part.
                Dividers.divider(0.0f, 0, 3, palette.outline, null, composer)
                val itemsModifier = LayoutModifiers.padding(Sizes.fillWidth(modifierRoot, 1.0f), contentPadding)
                val itemsColumnPolicy =
                    ColumnLayouts.measurePolicy(Arrangements.spacedBy(sectionSpacing), startAlignment, composer, 6)
                val itemsHash = composer.compoundKeyHash.hashCode()
                val itemsLocals = composer.currentLocalMap()
                val itemsMaterialized = ComposedModifiers.materialize(itemsModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater.set(itemsColumnPolicy, setMeasurePolicy, composer)
                Updater.set(itemsLocals, setLocalMap, composer)
                NodeHelpers.setKeyHashAndApply(itemsHash, composer, setKeyHash, composer, applyUpdate)
                Updater.set(itemsMaterialized, setModifier, composer)
                // The optional offerings label is placed above the benefits, 12 apart from them
                // because of the items column spacing.
                val offeringsText = data.offeringsText
                if (offeringsText == null) {
                    composer.startReplaceGroup(719777789)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(719777790)
                    composer.consume(localColors) as ColorProvider as DefaultColorProvider
                    val labelColor = palette.label
                    val labelModifier = TestTags.testTag(modifierRoot, "teltaza_sku_detail_bottom_sheet_label")
                    var labelCallback = composer.rememberedValue()
                    if (labelCallback === empty) {
                        labelCallback = SheetTextLambdas(29)
                        composer.updateRememberedValue(labelCallback)
                    }
                    TextViews.SheetText(
                        offeringsText, null, labelCallback as Function1<*, *>, labelModifier, labelColor, null, 0,
                        false, 0, 0, null, composer, 3456, 0, 2018
                    )
                    composer.end(false)
                }
                // Benefits are spaced 16 apart, more than the 12 used between the label and this
                // column.
                val benefitsColumnPolicy =
                    ColumnLayouts.measurePolicy(Arrangements.spacedBy(contentPadding), startAlignment, composer, 6)
                val benefitsHash = composer.compoundKeyHash.hashCode()
                val benefitsLocals = composer.currentLocalMap()
                val benefitsMaterialized = ComposedModifiers.materialize(modifierRoot, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater.set(benefitsColumnPolicy, setMeasurePolicy, composer)
                Updater.set(benefitsLocals, setLocalMap, composer)
                NodeHelpers.setKeyHashAndApply(benefitsHash, composer, setKeyHash, composer, applyUpdate)
                // Instead of a separate modifier Updater.set, this call receives the materialized
                // modifier, its setter, a group key and items, and returns an iterator. Each
                // element must be a SkuBenefit or the cast throws, and each becomes one BenefitRow
                // child in list order.
                val benefitIterator =
                    GroupHelpers.setModifierAndIterate(composer, benefitsMaterialized, setModifier, 1974164096, items)
                while (benefitIterator.hasNext()) {
                    val benefit = benefitIterator.next() as SkuBenefit
                    SkuBenefitRow.BenefitRow(benefit, null, composer, 8)
                }
                // The ends performed here must cover the benefits column, the items column and the
                // items replace group, because the following end(true) is matched to the scroll
                // column. Changing the nesting above means changing these flags too.
                NodeHelpers.endNodeGroups(composer, false, true, true, false)
            } else {
                composer.startReplaceGroup(-1448575408)
                composer.end(false)
            }
            // Closes the scroll column. The footer that follows is a sibling of it inside the
            // sheet column, so it is laid out below the scrollable area and is not part of what
            // scrolls.
            composer.end(true)

            // Footer with price and action
            val footerColorsLocal = ThemeLocals.localColors
            // The same provider check is repeated for the footer before the palette is read again
            // into footerPalette.
            composer.consume(footerColorsLocal) as ColorProvider as DefaultColorProvider
            val footerPalette = DefaultColorProvider.palette
            Dividers.divider(0.0f, 0, 3, footerPalette.outline, null, composer)
            // The footer row is full width with 16 padding and 16 between its children, and is
            // wrapped in minIntrinsicHeight.
            val footerModifier = LayoutModifiers.minIntrinsicHeight(
                LayoutModifiers.padding(Sizes.fillWidth(modifierRoot, 1.0f), contentPadding)
            )
            val footerArrangement = Arrangements.spacedBy(contentPadding)
            val centerVertically = Alignments.centerVertically
            // The row centres its children vertically. Its first child is the price column, then a
            // weighted spacer, then the quantity control or add button.
            val footerRowPolicy = RowLayouts.measurePolicy(footerArrangement, centerVertically, composer, 54)
            val footerHash = composer.compoundKeyHash.hashCode()
            val footerLocals = composer.currentLocalMap()
            val footerMaterialized = ComposedModifiers.materialize(footerModifier, composer)
            val footerNodeFactory = NodeSetters.create
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(footerNodeFactory)
            } else {
                composer.useNode()
            }
            val footerSetMeasurePolicy = NodeSetters.setMeasurePolicy
            Updater.set(footerRowPolicy, footerSetMeasurePolicy, composer)
            val footerSetLocalMap = NodeSetters.setLocalMap
            Updater.set(footerLocals, footerSetLocalMap, composer)
            val footerSetKeyHash = NodeSetters.setKeyHash
            Updater.updateKeyHash(composer, footerHash, footerSetKeyHash)
            val footerApplyUpdate = NodeSetters.applyUpdate
            Updater.applyPending(composer, footerApplyUpdate)
            val footerSetModifier = NodeSetters.setModifier
            Updater.set(footerMaterialized, footerSetModifier, composer)

            // The price column stacks the optional frequency label above the price row, 4 apart.
            val priceColumnPolicy =
                ColumnLayouts.measurePolicy(Arrangements.spacedBy(4f), startAlignment, composer, 6)
            val priceColumnHash = composer.compoundKeyHash.hashCode()
            val priceColumnLocals = composer.currentLocalMap()
            val priceColumnMaterialized = ComposedModifiers.materialize(modifierRoot, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(footerNodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(priceColumnPolicy, footerSetMeasurePolicy, composer)
            Updater.set(priceColumnLocals, footerSetLocalMap, composer)
            NodeHelpers.setKeyHashAndApply(priceColumnHash, composer, footerSetKeyHash, composer, footerApplyUpdate)
            Updater.set(priceColumnMaterialized, footerSetModifier, composer)
            val frequencyLabel = data.frequencyLabel
            // A null frequencyLabel emits only an empty group, and the price row moves up to the
            // top of the column.
            if (frequencyLabel == null) {
                composer.startReplaceGroup(290760792)
                composer.end(false)
            } else {
                composer.startReplaceGroup(290760793)
                composer.consume(footerColorsLocal) as ColorProvider as DefaultColorProvider
                val frequencyColor = footerPalette.onSurfaceVariant
                val frequencyModifier = TestTags.testTag(modifierRoot, "teltaza_sku_detail_bottom_sheet_freq")
                var frequencyCallback = composer.rememberedValue()
                if (frequencyCallback === empty) {
                    frequencyCallback = PriceTextLambdas(0)
                    composer.updateRememberedValue(frequencyCallback)
                }
                TextViews.SheetText(
                    frequencyLabel, null, frequencyCallback as Function1<*, *>, frequencyModifier, frequencyColor,
                    null, 0, false, 0, 0, null, composer, 3456, 0, 2018
                )
                composer.end(false)
            }
            // The price row is spaced 8 and vertically centred. It holds the price, the optional
            // original price and the optional discount tag, in that order.
            val priceRowPolicy =
                RowLayouts.measurePolicy(Arrangements.spacedBy(smallSpacing), centerVertically, composer, 54)
            val priceRowHash = composer.compoundKeyHash.hashCode()
            val priceRowLocals = composer.currentLocalMap()
            val priceRowMaterialized = ComposedModifiers.materialize(modifierRoot, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(footerNodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(priceRowPolicy, footerSetMeasurePolicy, composer)
            Updater.set(priceRowLocals, footerSetLocalMap, composer)
            NodeHelpers.setKeyHashAndApply(priceRowHash, composer, footerSetKeyHash, composer, footerApplyUpdate)
            Updater.set(priceRowMaterialized, footerSetModifier, composer)
            // price has no null branch, unlike the neighbouring fields, so it is passed to
            // SheetText on every composition, in the palette's highlight colour.
            val price = data.price
            composer.consume(footerColorsLocal) as ColorProvider as DefaultColorProvider
            val priceColor = footerPalette.highlight
            val priceModifier = TestTags.testTag(modifierRoot, "teltaza_sku_detail_bottom_sheet_price")
            var priceCallback = composer.rememberedValue()
            if (priceCallback === empty) {
                priceCallback = PriceTextLambdas(1)
                composer.updateRememberedValue(priceCallback)
            }
            TextViews.SheetText(
                price, null, priceCallback as Function1<*, *>, priceModifier, priceColor, null, 0, false, 0, 0, null,
                composer, 3456, 0, 2018
            )
            val originalPrice = data.originalPrice
            if (originalPrice == null) {
                composer.startReplaceGroup(-2087167630)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-2087167629)
                composer.consume(footerColorsLocal) as ColorProvider as DefaultColorProvider
                val originalPriceColor = footerPalette.onSurfaceVariant
                val originalPriceModifier = TestTags.testTag(modifierRoot, "teltaza_sku_detail_bottom_sheet_op")
                var originalPriceCallback = composer.rememberedValue()
                if (originalPriceCallback === empty) {
                    originalPriceCallback = SheetTextLambdas(21)
                    composer.updateRememberedValue(originalPriceCallback)
                }
                // The original price is the only text given TextDecorations.lineThrough, so it is
                // drawn struck through next to the current price.
                TextViews.SheetText(
                    originalPrice, null, originalPriceCallback as Function1<*, *>, originalPriceModifier,
                    originalPriceColor, null, 0, false, 0, 0, TextDecorations.lineThrough, composer, 3456, 6, 994
                )
                composer.end(false)
            }
            val discountTag = data.discountTag
            if (discountTag == null) {
                composer.startReplaceGroup(-2086628757)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-2086628756)
                val gradientHexes = discountTag.gradientHex
                val parsedColors = ArrayList<ColorValue>()
                var gradientColors: List<ColorValue>? = parsedColors
                // gradientHex must be non-null here, because a null value fails the cast. Each hex
                // is parsed by ColorParser and wrapped without filtering, so every entry
                // contributes one colour in order.
                for (hex in gradientHexes as Iterable<String>) {
                    val parsed = ColorParser.parse(hex)
                    parsedColors.add(ColorValue(parsed))
                }
                // A gradient needs at least two colours, otherwise the default pair is used
                if (parsedColors.size < 2) {
                    // For example, a single hex yields one parsed colour, so the list is
                    // discarded. Three hexes keep all three as gradient stops.
                    gradientColors = null
                }
                // gradientColors starts as parsedColors, so this fallback runs only when fewer
                // than two colours were parsed, which includes an empty gradientHex.
                if (gradientColors == null) {
                    gradientColors = listOf(
                        ColorValue(BaseColors.gradientStart),
                        ColorValue(ColorValue.defaultGradientEnd)
                    )
                }
                // colorHex sets the tag's text colour. A non-null hex is parsed and used as given.
                // A null one falls back to the palette's highlight, the same colour as the price.
                val tagHex = discountTag.colorHex
                val tagColorValue: ColorValue?
                if (tagHex != null) {
                    val parsed = ColorParser.parse(tagHex)
                    tagColorValue = ColorValue(parsed)
                } else {
                    tagColorValue = null
                }
                val tagTextColor: Long
                if (tagColorValue == null) {
                    // Only the fallback case reads the composition local, inside its own replace
                    // group. The parsed case opens an empty group with a different key, so
                    // switching between them keeps the slots distinct.
                    composer.startReplaceGroup(-445879313)
                    composer.consume(ThemeLocals.localColors) as ColorProvider as DefaultColorProvider
                    tagTextColor = DefaultColorProvider.palette.highlight
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-445881018)
                    composer.end(false)
                    tagTextColor = tagColorValue.value
                }
                val tagBrush = Gradients.fromColors(gradientColors)
                // The 30 radius goes to the first and fourth corner arguments, leaving the other
                // two square. The shaped gradient background is then padded by 8 and 2.
                val tagCorner = 30f
                val tagModifier = LayoutModifiers.paddingSymmetric(
                    FoundationModifiers.backgroundBrush(
                        modifierRoot, tagBrush, RoundedShapes.corners(tagCorner, 0.0f, 0.0f, tagCorner, 6), 4
                    ),
                    smallSpacing, 2f
                )
                // The tag box centres its single text child over the gradient background.
                val tagPolicy = BoxLayouts.measurePolicy(centerAlignment, false)
                val tagHash = composer.compoundKeyHash.hashCode()
                val tagLocals = composer.currentLocalMap()
                val tagMaterialized = ComposedModifiers.materialize(tagModifier, composer)
                val tagNodeFactory = NodeSetters.create
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(tagNodeFactory)
                } else {
                    composer.useNode()
                }
                Updater.set(tagPolicy, NodeSetters.setMeasurePolicy, composer)
                Updater.set(tagLocals, NodeSetters.setLocalMap, composer)
                Updater.updateKeyHash(composer, tagHash, NodeSetters.setKeyHash)
                Updater.applyPending(composer, NodeSetters.applyUpdate)
                Updater.set(tagMaterialized, NodeSetters.setModifier, composer)
                val tagText = discountTag.text
                val tagTextModifier = TestTags.testTag(modifierRoot, "teltaza_sku_detail_bottom_sheet_dl")
                var tagCallback = composer.rememberedValue()
                if (tagCallback === empty) {
                    tagCallback = SheetTextLambdas(22)
                    composer.updateRememberedValue(tagCallback)
                }
                TextViews.SheetText(
                    tagText, null, tagCallback as Function1<*, *>, tagTextModifier, tagTextColor, null, 0, false, 0,
                    0, null, composer, 3456, 0, 2018
                )
                // Closes the tag box, then the discount tag's replace group.
                composer.end(true)
                composer.end(false)
            }
            // These ends close the price row and then the price column, returning to the footer
            // row.
            composer.end(true)
            composer.end(true)
            if (!(1.0f > 0.0)) {
                Preconditions.illegalArgument("invalid weight; must be greater than zero")
            }
            // The weighted spacer in the footer row takes the width left over after the price
            // column, pushing the quantity control or add button to the row's end.
            LayoutModifiers.spacer(LayoutWeight(1.0f, true), composer)

            // Quantity selector once the item is in the cart, add button otherwise
            val currentQuantity = quantity
            val onAddRef = this.onAdd
            val visibleRef = this.visibleState
            // Every branch below assigns visibleState to this val, so the overlay check after the
            // footer reads visibleState whichever control is shown.
            val maxReachedState: State<*>
            // A positive quantity shows the selector. Zero or a negative quantity falls through to
            // the add button branch.
            if (currentQuantity > 0) {
                composer.startReplaceGroup(-785034706)
                // The first action is keyed on onAdd and the quantity. For example, a change from
                // 2 to 3 rebuilds QuantityCallbacks with 3, while an unchanged onAdd and quantity
                // reuse the stored object.
                val decrementChanged = composer.changed(onAddRef) or composer.changedInt(currentQuantity)
                var decrementAction = composer.rememberedValue()
                if (decrementChanged || decrementAction === empty) {
                    decrementAction = QuantityCallbacks(onAddRef, currentQuantity, 1)
                    composer.updateRememberedValue(decrementAction)
                }
                val onDecrement = decrementAction as Function0<*>
                val dataChanged = composer.changedInstance(data) or composer.changedInt(currentQuantity)
                val onRemoveRef = onRemove
                // The second action is rebuilt when data (compared by instance), the quantity,
                // onRemove or onAdd changes. The checks are combined with a non-short-circuit or,
                // so each changed call runs on every composition and the slot reads stay in a
                // fixed order.
                val incrementChanged = dataChanged or composer.changed(onRemoveRef) or composer.changed(onAddRef)
                var incrementAction = composer.rememberedValue()
                val selectorQuantity: Int
                // Both paths set the same quantity and state. They differ only in whether a new
                // IncreaseQuantityAction is built from data, quantity, onRemove, onAdd and
                // visibleState and then stored.
                if (!incrementChanged && incrementAction !== empty) {
                    maxReachedState = visibleRef
                    selectorQuantity = currentQuantity
                } else {
                    selectorQuantity = currentQuantity
                    incrementAction =
                        IncreaseQuantityAction(data, selectorQuantity, onRemoveRef, onAddRef, visibleRef, 0)
                    maxReachedState = visibleRef
                    composer.updateRememberedValue(incrementAction)
                }
                // Receives the quantity, then the first remembered action, then the second, with a
                // wrap-content modifier.
                android.support.v4.media.session.b_2.O(
                    selectorQuantity, onDecrement, incrementAction as Function0<*>, Sizes.wrapContent(modifierRoot),
                    composer, 3072, 0
                )
                composer.end(false)
            } else {
                maxReachedState = visibleRef
                composer.startReplaceGroup(-784281437)
                val cta = data.cta
                // Without a cta, nothing follows the spacer in the footer row, and only empty
                // groups are recorded.
                if (cta == null) {
                    composer.startReplaceGroup(-784281438)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-784281437)
                    var ctaText = cta.text
                    // A null cta text is replaced by an empty label, so the button is still
                    // emitted with its icon.
                    if (ctaText == null) {
                        ctaText = ""
                    }
                    // The button is medium size, Success variant, with the icon leading. Its
                    // modifier passes 84 as the first widthRange bound and carries a test tag.
                    val buttonSize = ButtonSizeDp.MD_40
                    val buttonVariant = ButtonVariant.Success
                    val buttonContent = ButtonContent.IconLeading
                    val ctaIcon = cta.icon
                    val ctaModifier = TestTags.testTag(
                        Sizes.widthRange(modifierRoot, 84f, 0.0f, 2), "teltaza_sku_detail_sheet_cta_add"
                    )
                    // The click action is keyed only on onAdd. A new onAdd instance rebuilds
                    // ClickCallbacks, and otherwise the stored one is reused.
                    val addChanged = composer.changed(onAddRef)
                    var addAction = composer.rememberedValue()
                    if (addChanged || addAction === empty) {
                        addAction = ClickCallbacks(5, onAddRef)
                        composer.updateRememberedValue(addAction)
                    }
                    // Receives the label, the remembered click action, the tagged modifier,
                    // variant, size, content type and the cta's icon.
                    org.slf4j.helpers.q_2.h(
                        ctaText, addAction as Function0<*>, ctaModifier, buttonVariant, buttonSize, buttonContent,
                        null, ctaIcon, false, false, null, null,
                        null, composer, 224640, 0, 16192
                    )
                    composer.end(false)
                }
                composer.end(false)
            }
            // These ends close the footer row and then the sheet column, so the overlay below is a
            // direct child of the outer box.
            composer.end(true)
            composer.end(true)

            // Overlay shown when the maximum quantity has been reached
            if (maxReachedState.value as Boolean) {
                composer.startReplaceGroup(-1816380633)
                val bottomCenter = Alignments.bottomCenter
                // The overlay is aligned to the bottom centre of the outer box, with 80 as the
                // fourth paddingEach value, clipped to the 20 radius, and filled with a fixed
                // colour. It is then padded 16 and 8 inside. Because it is emitted after the sheet
                // column, the box draws it on top of the sheet.
                val overlayModifier = LayoutModifiers.paddingSymmetric(
                    FoundationModifiers.background(
                        ClipModifiers.clip(
                            LayoutModifiers.paddingEach(
                                BoxScopeImpl.instance.align(modifierRoot, bottomCenter), 0.0f, 0.0f, 0.0f, 80f, 7
                            ),
                            RoundedShapes.rounded(cornerRadius)
                        ),
                        GraphicsDefaults.color(3422552064L), GraphicsDefaults.rectangle
                    ),
                    contentPadding, smallSpacing
                )
                val overlayPolicy = BoxLayouts.measurePolicy(centerAlignment, false)
                val overlayHash = composer.compoundKeyHash.hashCode()
                val overlayLocals = composer.currentLocalMap()
                val overlayMaterialized = ComposedModifiers.materialize(overlayModifier, composer)
                val overlayNodeFactory = NodeSetters.create
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(overlayNodeFactory)
                } else {
                    composer.useNode()
                }
                Updater.set(overlayPolicy, NodeSetters.setMeasurePolicy, composer)
                Updater.set(overlayLocals, NodeSetters.setLocalMap, composer)
                Updater.updateKeyHash(composer, overlayHash, NodeSetters.setKeyHash)
                Updater.applyPending(composer, NodeSetters.applyUpdate)
                Updater.set(overlayMaterialized, NodeSetters.setModifier, composer)
                val limitText = data.sizeLimitHelper
                // A null sizeLimitHelper falls back to the fixed English message. Any non-null
                // text is shown as given.
                val message = if (limitText == null) "Max quantity reached" else limitText
                val messageColor = ColorValue.white
                val messageModifier = TestTags.testTag(modifierRoot, "teltaza_sku_detail_bottom_sheet_reached")
                var messageCallback = composer.rememberedValue()
                if (messageCallback === empty) {
                    messageCallback = SheetTextLambdas(27)
                    composer.updateRememberedValue(messageCallback)
                }
                // The message is drawn in white over the overlay's fixed background, independent
                // of the theme palette.
                TextViews.SheetText(
                    message, null, messageCallback as Function1<*, *>, messageModifier, messageColor, null, 0, false,
                    0, 0, null, composer, 28032, 0, 2018
                )
                // Closes the overlay box, then its replace group.
                composer.end(true)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1815683908)
                composer.end(false)
            }
            // Closes the outer box opened at the start, matching its startReusableNode.
            composer.end(true)
        } else {
            // When shouldExecute declines, nothing in this content is re-read or re-emitted, and
            // the existing nodes stay as they are.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
