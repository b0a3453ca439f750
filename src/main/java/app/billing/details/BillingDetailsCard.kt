/*
 * Renders a billing summary card by emitting Compose layout nodes directly through the composer.
 * The nodes are an outer column, a rounded bordered card column, a header row with image, title
 * and subtitle, optional charges and deliverables lists, an optional total row and a clickable
 * download row. invoke reads the BHL2BillingDetailsPayload once and walks it top to bottom. Each
 * node is opened, given its measure policy, locals, position hash and modifier, filled with
 * children, then closed, so opens and closes must stay paired and in this order. Text colours come
 * from payload slots, with theme colours supplied as defaults. The shared downloadEnabled state
 * gates the download row and is handed to the click action together with onDownloadClick.
 */
package app.billing.details

import app.ui2.ToggleStateAction
import androidx.compose.animation.AnimatedVisibilityScope
import animation.HashCombiner
import app.puja.booking.BHL2BillingCharge
import app.puja.booking.BHL2BillingDeliverable
import app.puja.booking.BHL2BillingDetailsPayload
import app.puja.common.PujaUiUtils
import androidx.compose.foundation.ClickableKt
import colors.ColorResolver
import app.coroutine.state.BackgroundKt as DividerBackgroundKt
import androidx.compose.ui.draw.ClipKt
import app.coroutine.state.BackgroundKt
import functions.ActionCallback
import helpers.PaddingKt
import icons.BillIcons
import brush.ImageView2
import androidx.compose.foundation.interaction.InteractionSource
import app.mandir.DispatchFunction1
import layout.Arrangement
import layout.ArrangementSpec
import layout.BoxKt
import layout.BoxKt2
import layout.ColumnMeasure
import layout.SizeKt
import layout.WeightModifier
import net.norvilor.ThemeLocals
import app.compose3.BottomNavIcon
import androidx.compose.material3.DividerKt
import node.ComposeNodeCompanion
import preconditions.PreconditionsKt
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.compose4.MutableState2
import scale.BackgroundColor
import androidx.compose.ui.platform.TestTagKt
import shape.PaddingValues
import app.theme.AppTheme as DefaultTheme
import app.theme.ThemeMarker
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import ui.ModifierKt
import app.auth.otp.LoginUtils
import vector.VectorImage

/**
 * Composable content callback for one billing card. cornerRadius shapes both the card background
 * and its border. dividerColor and showDividers only affect the section dividers after the charges
 * and deliverables lists. textColor is read only to colour the divider above the download row.
 * downloadEnabled is read to decide whether the download row accepts clicks and is also passed to
 * the click action.
 */
class BillingDetailsCard(
    val backgroundColor: Long,
    val cornerRadius: Float,
    val borderColor: Long,
    val details: BHL2BillingDetailsPayload,
    val dividerColor: Long,
    val showDividers: Boolean,
    val textColor: Long,
    val onDownloadClick: () -> Unit,
    val downloadEnabled: MutableState2,
) : ActionCallback {
    /**
     * Emits the whole card in one pass and returns Unit. scope and composerArg arrive untyped and
     * are cast to AnimatedVisibilityScope and Composer, so a caller passing other types gets a
     * ClassCastException before anything is emitted.
     */
    override fun invoke(
        scope: Any,
        composerArg: Any,
        changed: Any,
    ): Any {
        val composer = composerArg as Composer
        changed as Int
        val centerVertically = Alignment.CenterVertically
        val centerHorizontally = Alignment.CenterHorizontally
        val top = Alignment.Top
        scope as AnimatedVisibilityScope
        val topArrangement = Arrangement.Top
        val start = Alignment.Start
        // Measure policy for the outermost column: children stacked from the top and aligned to
        // the start edge.
        val outerPolicy = BoxKt2.columnMeasurePolicy(topArrangement, start, composer, 0)
        val composerImpl = composer as ComposerImpl
        // The composer's current position hash is captured before the node is opened and written
        // into it below, so any state saved for this node is keyed by its place in the
        // composition.
        val outerHash = composerImpl.currentHash.hashCode()
        val outerLocals = composerImpl.currentLocals()
        val modifier = ModifierCompanion
        val outerModifier = ModifierKt.modify(modifier, composerImpl)
        val factory = ComposeNodeCompanion.Ctor
        // Standard node pattern used throughout: on first composition the composer is inserting
        // and a fresh layout node is created, while on recomposition the existing node is reused.
        // The policy, locals, hash, density and modifier setters must follow startNode, and each
        // opened node must be closed later in the same order it was opened.
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        val setPolicy = ComposeNodeCompanion.SetPolicy
        ComposeUtils.set(outerPolicy, setPolicy, composerImpl)
        val setLocals = ComposeNodeCompanion.SetLocals
        ComposeUtils.set(outerLocals, setLocals, composerImpl)
        val setModifier = ComposeNodeCompanion.SetModifier
        ComposeUtils.setHash(composerImpl, outerHash, setModifier)
        val setDensity = ComposeNodeCompanion.SetDensity
        ComposeUtils.applyUpdate(composerImpl, setDensity)
        val setRoot = ComposeNodeCompanion.SetRoot
        ComposeUtils.set(outerModifier, setRoot, composerImpl)

        // Card background and border
        val outerPadding = 16f
        // The card modifier chain starts full width with 16 of outer spacing. It then adds a
        // background in backgroundColor clipped to cornerRadius and a border of width 1 in
        // borderColor with the same radius. Finally it adds 16 of padding inside the border, with
        // 0 as the first padding argument.
        val fullWidth = PaddingKt.fillWidthAfterSpacer(modifier, outerPadding, composerImpl, modifier, 1.0f)
        val shape = PaddingValues.Dp(cornerRadius)
        val background = BackgroundKt.background(fullWidth, backgroundColor, shape)
        val borderShape = PaddingValues.Dp(cornerRadius)
        val rounded =
            ColumnMeasure.paddingWithDefaults(
                BackgroundKt.border(background, 1f, borderColor, borderShape),
                0.0f,
                outerPadding,
                1,
            )
        // Inner card column: children stacked from the top and centred horizontally. The header,
        // lists, total and download row below are all children of this node.
        val rowPolicy = BoxKt2.columnMeasurePolicy(topArrangement, centerHorizontally, composerImpl, 48)
        val cardHash = composerImpl.currentHash.hashCode()
        val localMap = composerImpl.currentLocals()
        val rowModifier = ModifierKt.modify(rounded, composerImpl)
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        ComposeUtils.set(rowPolicy, setPolicy, composerImpl)
        ComposeUtils.set(localMap, setLocals, composerImpl)
        HashCombiner.applyHash(cardHash, composerImpl, setModifier, composerImpl, setDensity)
        ComposeUtils.set(rowModifier, setRoot, composerImpl)

        // Header row: image, title and subtitle
        val headerWidth = SizeKt.fillMaxWidth(modifier, 1.0f)
        val innerPadding = 12f
        // The header row fills the width with 12 of padding on one axis and 0 on the other. Its
        // children are spaced 12 apart and vertically centred.
        val headerModifier = ColumnMeasure.paddingWithDefaults(headerWidth, innerPadding, 0.0f, 2)
        val headerPolicy =
            ArrangementSpec.rowMeasurePolicy(Arrangement.spacedBy(innerPadding), centerVertically, composerImpl, 54)
        val headerHash = composerImpl.currentHash.hashCode()
        val headerLocals = composerImpl.currentLocals()
        val headerMaterialized = ModifierKt.modify(headerModifier, composerImpl)
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        ComposeUtils.set(headerPolicy, setPolicy, composerImpl)
        ComposeUtils.set(headerLocals, setLocals, composerImpl)
        HashCombiner.applyHash(headerHash, composerImpl, setModifier, composerImpl, setDensity)
        ComposeUtils.set(headerMaterialized, setRoot, composerImpl)
        // The payload parts are read once into locals, and every section below uses these locals
        // instead of reading the field again.
        val details = this.details
        val image = details.image
        val downloadCta = details.downloadCta
        val deliverables = details.deliverables
        val charges = details.charges
        val imageUrl = image?.url
        // Missing image size or border width fall back to 56 and 8. For an image object with
        // neither set, the picture is drawn at 56 with a clip and background shape built from 8.
        val imageSize = (image?.size ?: 56).toFloat()
        val borderWidth = (details.image?.border?.width ?: 8).toFloat()
        // A remote image is drawn only when the URL is non-null and not blank. A null image, a
        // null URL or a URL of spaces all take the placeholder branch.
        if (imageUrl != null && !imageUrl.isBlank()) {
            // Each branch opens a replaceable group with its own key, so switching between image
            // and placeholder replaces the group's content rather than reusing slots meant for the
            // other branch.
            composerImpl.startReplaceableGroup(1659342022)
            val circleModifier =
                ClipKt.clip(
                    SizeKt.size(modifier, imageSize),
                    PaddingValues.Dp(borderWidth),
                )
            composerImpl.consume(ThemeLocals.localTheme) as ThemeMarker as DefaultTheme
            // The accent colour fills the clipped area behind the image, so it shows wherever the
            // loaded picture is transparent or has not arrived yet.
            val container =
                BackgroundKt.background(
                    circleModifier,
                    DefaultTheme.colors.accent,
                    PaddingValues.Dp(borderWidth),
                )
            val imageModifier = TestTagKt.testTag(container, "puja_sdui_bhl2_billing_details_card_image")
            ImageView2.asyncImage(
                imageUrl,
                null,
                imageModifier,
                BackgroundColor.defaultScale,
                0.0f,
                null,
                composerImpl,
                3120,
                48,
            )
            composerImpl.endReplaceableGroup(false)
        } else {
            // No image: plain placeholder box
            composerImpl.startReplaceableGroup(1660056851)
            // The placeholder is fixed at 56 with shape 8 and ignores any size or border on the
            // image object.
            val placeholderSize = SizeKt.size(modifier, 56f)
            composerImpl.consume(ThemeLocals.localTheme) as ThemeMarker as DefaultTheme
            val fallbackModifier =
                BackgroundKt.background(
                    placeholderSize,
                    DefaultTheme.colors.accent,
                    PaddingValues.Dp(8f),
                )
            BoxKt.box(fallbackModifier, composerImpl, 0)
            composerImpl.endReplaceableGroup(false)
        }
        // The weight is the constant 1.0, so this check always passes.
        if (!(1.0f > 0.0)) {
            PreconditionsKt.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        // With weight 1.0 and fill enabled, the text column takes all the header width left after
        // the image and the 12 spacing. For a 56 image, that is the row width minus 68.
        val layoutModifier2 = WeightModifier(1.0f, true)
        // Title and subtitle are stacked 4 apart and aligned to the start edge.
        val column = BoxKt2.columnMeasurePolicy(Arrangement.spacedBy(4f), start, composerImpl, 6)
        val textHash = composerImpl.currentHash.hashCode()
        val textLocals = composerImpl.currentLocals()
        val textModifier = ModifierKt.modify(layoutModifier2, composerImpl)
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        ComposeUtils.set(column, setPolicy, composerImpl)
        ComposeUtils.set(textLocals, setLocals, composerImpl)
        HashCombiner.applyHash(textHash, composerImpl, setModifier, composerImpl, setDensity)
        ComposeUtils.set(textModifier, setRoot, composerImpl)

        // Title
        val cardTitleSlot = details.title
        // A missing title slot yields an empty string. The colour then comes from the slot if
        // present, with the theme's primary text colour supplied as the default.
        val titleValue = cardTitleSlot?.text ?: ""
        val titleSlotColor = if (cardTitleSlot != null) cardTitleSlot.color else null
        val localTheme = ThemeLocals.localTheme
        composerImpl.consume(localTheme) as ThemeMarker as DefaultTheme
        val themeColors = DefaultTheme.colors
        val titleColor = ColorResolver.resolve(titleSlotColor, themeColors.primaryText)
        val modifier5 = TestTagKt.testTag(modifier, "puja_sdui_bhl2_billing_details_card_title")
        // Remember pattern: the first composition finds Composer.Empty, creates the callback and
        // stores it, and later recompositions read the same object back. This works only while the
        // remember reads occur in the same sequence on every pass.
        var stringBuilder = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (stringBuilder === empty) {
            stringBuilder = BillingTextCallback(0)
            composerImpl.updateRememberedValue(stringBuilder)
        }
        PujaUiUtils.text(
            titleValue,
            null,
            stringBuilder as Function1<Any?, Unit>,
            modifier5,
            titleColor,
            null,
            0,
            false,
            0,
            0,
            null,
            composerImpl,
            3456,
            0,
            2018,
        )

        // Subtitle
        val subtitleSlot = details.subtitle
        // Subtitle follows the title rules but falls back to the theme's secondary text colour.
        var subtitleValue = subtitleSlot?.text
        if (subtitleValue == null) {
            subtitleValue = ""
        }
        val subtitleSlotColor = if (subtitleSlot != null) subtitleSlot.color else null
        composerImpl.consume(localTheme) as ThemeMarker as DefaultTheme
        val subtitleColor = ColorResolver.resolve(subtitleSlotColor, themeColors.secondaryText)
        val modifier6 = TestTagKt.testTag(modifier, "puja_sdui_bhl2_billing_details_card_subtitle")
        var stringBuilder2 = composerImpl.rememberedValue()
        if (stringBuilder2 === empty) {
            stringBuilder2 = BillingTextCallback(1)
            composerImpl.updateRememberedValue(stringBuilder2)
        }
        PujaUiUtils.text(
            subtitleValue,
            null,
            stringBuilder2 as Function1<Any?, Unit>,
            modifier6,
            subtitleColor,
            null,
            0,
            false,
            0,
            0,
            null,
            composerImpl,
            3456,
            0,
            2018,
        )

        // These two closes pair with the text column and the header row opened above. After them,
        // the spacers and divider sit directly in the card column.
        composerImpl.endReplaceableGroup(true)
        composerImpl.endReplaceableGroup(true)

        // A divider in borderColor with 12 of space on each side separates the header from the
        // lists.
        ColumnMeasure.spacer(SizeKt.height(modifier, innerPadding), composerImpl)
        DividerKt.horizontalDivider(0.0f, 0, 3, borderColor, null, composerImpl)
        ColumnMeasure.spacer(SizeKt.height(modifier, innerPadding), composerImpl)

        // Charges list
        val chargesEmpty = charges.isEmpty()
        val dividerColor = this.dividerColor
        val showDividers = this.showDividers
        if (!chargesEmpty) {
            composerImpl.startReplaceableGroup(1390000916)
            // The list column fills the width with 12 of padding on one axis and stacks rows 8
            // apart.
            val chargeRowModifier =
                ColumnMeasure.paddingWithDefaults(SizeKt.fillMaxWidth(modifier, 1.0f), innerPadding, 0.0f, 2)
            val chargeColumnPolicy =
                BoxKt2.columnMeasurePolicy(
                    Arrangement.spacedBy(8f),
                    start,
                    composerImpl,
                    6,
                )
            val chargeHash = composerImpl.currentHash.hashCode()
            val chargeLocalMap = composerImpl.currentLocals()
            val chargeModifier3 = ModifierKt.modify(chargeRowModifier, composerImpl)
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            ComposeUtils.set(chargeColumnPolicy, setPolicy, composerImpl)
            ComposeUtils.set(chargeLocalMap, setLocals, composerImpl)
            HashCombiner.applyHash(chargeHash, composerImpl, setModifier, composerImpl, setDensity)
            // Applies the column's modifier and returns an iterator over charges, which starts the
            // per-item content. Each element is cast to BHL2BillingDeliverable, so an element of
            // another type throws ClassCastException mid-composition.
            val iterator = PaddingKt.startItems(composerImpl, chargeModifier3, setRoot, 542881490, charges)
            while (iterator.hasNext()) {
                val item = iterator.next() as BHL2BillingDeliverable
                val itemRowModifier = SizeKt.fillMaxWidth(modifier, 1.0f)
                // Each item is one full-width row using SpaceBetween, which pushes the label to
                // the start and the price to the end, both aligned to the top.
                val itemRowPolicy =
                    ArrangementSpec.rowMeasurePolicy(
                        Arrangement.SpaceBetween,
                        top,
                        composerImpl,
                        6,
                    )
                val rowHash = composerImpl.currentHash.hashCode()
                val rowLocals = composerImpl.currentLocals()
                val finalRowModifier = ModifierKt.modify(itemRowModifier, composerImpl)
                val rowFactory = ComposeNodeCompanion.Ctor
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(rowFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUtils.set(itemRowPolicy, ComposeNodeCompanion.SetPolicy, composerImpl)
                ComposeUtils.set(rowLocals, ComposeNodeCompanion.SetLocals, composerImpl)
                ComposeUtils.setHash(composerImpl, rowHash, ComposeNodeCompanion.SetModifier)
                ComposeUtils.applyUpdate(composerImpl, ComposeNodeCompanion.SetDensity)
                ComposeUtils.set(finalRowModifier, ComposeNodeCompanion.SetRoot, composerImpl)

                // Item label
                val itemTitle = item.label
                // A missing label slot or text renders as an empty string, and the colour defaults
                // to secondary text.
                var itemTitleValue = itemTitle?.text
                if (itemTitleValue == null) {
                    itemTitleValue = ""
                }
                val itemTitleSlotColor = if (itemTitle != null) itemTitle.color else null
                val itemTheme = ThemeLocals.localTheme
                composerImpl.consume(itemTheme) as ThemeMarker as DefaultTheme
                val itemColors = DefaultTheme.colors
                val itemTitleColor = ColorResolver.resolve(itemTitleSlotColor, itemColors.secondaryText)
                val modifier7 = TestTagKt.testTag(modifier, "puja_sdui_bhl2_billing_details_card_item")
                var stringBuilder3 = composerImpl.rememberedValue()
                if (stringBuilder3 === empty) {
                    stringBuilder3 = BillingTextCallback(2)
                    composerImpl.updateRememberedValue(stringBuilder3)
                }
                PujaUiUtils.text(
                    itemTitleValue,
                    null,
                    stringBuilder3 as Function1<Any?, Unit>,
                    modifier7,
                    itemTitleColor,
                    null,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composerImpl,
                    3456,
                    0,
                    2018,
                )

                // Price
                val itemPrice = item.value
                // The price follows the same null rules as the label and also defaults to
                // secondary text, so label and price differ only if the payload colours them.
                var itemPriceValue = itemPrice?.text
                if (itemPriceValue == null) {
                    itemPriceValue = ""
                }
                val itemPriceSlotColor = if (itemPrice != null) itemPrice.color else null
                composerImpl.consume(itemTheme) as ThemeMarker as DefaultTheme
                val itemPriceColor = ColorResolver.resolve(itemPriceSlotColor, itemColors.secondaryText)
                val modifier8 = TestTagKt.testTag(modifier, "puja_sdui_bhl2_billing_details_card_price")
                var stringBuilder4 = composerImpl.rememberedValue()
                if (stringBuilder4 === empty) {
                    stringBuilder4 = BillingTextCallback(3)
                    composerImpl.updateRememberedValue(stringBuilder4)
                }
                PujaUiUtils.text(
                    itemPriceValue,
                    null,
                    stringBuilder4 as Function1<Any?, Unit>,
                    modifier8,
                    itemPriceColor,
                    null,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composerImpl,
                    3456,
                    0,
                    2018,
                )

                // Closes this item's row node before the next iteration opens another.
                composerImpl.endReplaceableGroup(true)
            }

            // These closes end the per-item content and then the list column node.
            composerImpl.endReplaceableGroup(false)
            composerImpl.endReplaceableGroup(true)

            // Spacer and divider
            ColumnMeasure.spacer(SizeKt.height(modifier, innerPadding), composerImpl)
            // The section divider takes dividerColor and showDividers and has its own test tag,
            // distinct from the one after the deliverables list.
            DividerBackgroundKt.sectionDivider(
                dividerColor,
                showDividers,
                TestTagKt.testTag(modifier, "puja_sdui_bhl2_billing_details_card_bhl2_internal_divider"),
                composerImpl,
                384,
            )
            // Finishes the charges section with trailing spacing of 12.
            LoginUtils.spacerThenEnd(modifier, innerPadding, composerImpl, false)
        } else {
            // Placeholder group for an empty charges list, keyed differently from the filled
            // branch.
            composerImpl.startReplaceableGroup(1392127609)
            composerImpl.endReplaceableGroup(false)
        }

        // Deliverables list
        if (!deliverables.isEmpty()) {
            composerImpl.startReplaceableGroup(1392334937)
            val deliverableColumnModifier =
                ColumnMeasure.paddingWithDefaults(SizeKt.fillMaxWidth(modifier, 1.0f), innerPadding, 0.0f, 2)
            val deliverableColumnPolicy =
                BoxKt2.columnMeasurePolicy(
                    Arrangement.spacedBy(8f),
                    start,
                    composerImpl,
                    6,
                )
            val deliverableHash = composerImpl.currentHash.hashCode()
            val deliverableLocals = composerImpl.currentLocals()
            val deliverableModifier = ModifierKt.modify(deliverableColumnModifier, composerImpl)
            val deliverableFactory = ComposeNodeCompanion.Ctor
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(deliverableFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeUtils.set(deliverableColumnPolicy, ComposeNodeCompanion.SetPolicy, composerImpl)
            ComposeUtils.set(deliverableLocals, ComposeNodeCompanion.SetLocals, composerImpl)
            ComposeUtils.setHash(composerImpl, deliverableHash, ComposeNodeCompanion.SetModifier)
            ComposeUtils.applyUpdate(composerImpl, ComposeNodeCompanion.SetDensity)
            // Elements here are cast to BHL2BillingCharge, and an element of another type throws
            // ClassCastException.
            val iterator =
                PaddingKt.startItems(composerImpl, deliverableModifier, ComposeNodeCompanion.SetRoot, 1515042937, deliverables)
            while (iterator.hasNext()) {
                val item = iterator.next() as BHL2BillingCharge
                val itemRowModifier = SizeKt.fillMaxWidth(modifier, 1.0f)
                val itemRowPolicy =
                    ArrangementSpec.rowMeasurePolicy(
                        Arrangement.SpaceBetween,
                        top,
                        composerImpl,
                        6,
                    )
                val rowHash = composerImpl.currentHash.hashCode()
                val rowLocals = composerImpl.currentLocals()
                val finalRowModifier = ModifierKt.modify(itemRowModifier, composerImpl)
                val rowFactory = ComposeNodeCompanion.Ctor
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(rowFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUtils.set(itemRowPolicy, ComposeNodeCompanion.SetPolicy, composerImpl)
                ComposeUtils.set(rowLocals, ComposeNodeCompanion.SetLocals, composerImpl)
                ComposeUtils.setHash(composerImpl, rowHash, ComposeNodeCompanion.SetModifier)
                ComposeUtils.applyUpdate(composerImpl, ComposeNodeCompanion.SetDensity)
                ComposeUtils.set(finalRowModifier, ComposeNodeCompanion.SetRoot, composerImpl)

                // Name
                val nameSlot = item.label
                val nameText = nameSlot?.text
                val nameValue = nameText ?: ""
                val nameSlotColor = if (nameSlot != null) nameSlot.color else null
                val itemTheme = ThemeLocals.localTheme
                composerImpl.consume(itemTheme) as ThemeMarker as DefaultTheme
                val itemColors = DefaultTheme.colors
                val nameColor = ColorResolver.resolve(nameSlotColor, itemColors.secondaryText)
                val nameModifier = TestTagKt.testTag(modifier, "puja_sdui_bhl2_billing_details_card_name")
                var nameCallback = composerImpl.rememberedValue()
                if (nameCallback === empty) {
                    nameCallback = BillingTextCallback(4)
                    composerImpl.updateRememberedValue(nameCallback)
                }
                PujaUiUtils.text(
                    nameValue,
                    null,
                    nameCallback as Function1<Any?, Unit>,
                    nameModifier,
                    nameColor,
                    null,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composerImpl,
                    3456,
                    0,
                    2018,
                )

                // Amount
                val amountSlot = item.value
                var amountValue = amountSlot?.text
                if (amountValue == null) {
                    amountValue = ""
                }
                val amountSlotColor = if (amountSlot != null) amountSlot.color else null
                composerImpl.consume(itemTheme) as ThemeMarker as DefaultTheme
                val amountColor = ColorResolver.resolve(amountSlotColor, itemColors.secondaryText)
                val amountModifier = TestTagKt.testTag(modifier, "puja_sdui_bhl2_billing_details_card_amount")
                var amountCallback = composerImpl.rememberedValue()
                if (amountCallback === empty) {
                    amountCallback = BillingTextCallback(5)
                    composerImpl.updateRememberedValue(amountCallback)
                }
                PujaUiUtils.text(
                    amountValue,
                    null,
                    amountCallback as Function1<Any?, Unit>,
                    amountModifier,
                    amountColor,
                    null,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composerImpl,
                    3456,
                    0,
                    2018,
                )

                // Closes this deliverable's row node.
                composerImpl.endReplaceableGroup(true)
            }

            composerImpl.endReplaceableGroup(false)
            composerImpl.endReplaceableGroup(true)

            ColumnMeasure.spacer(SizeKt.height(modifier, innerPadding), composerImpl)
            // The second section divider uses the same colour and visibility inputs but a separate
            // test tag.
            DividerBackgroundKt.sectionDivider(
                dividerColor,
                showDividers,
                TestTagKt.testTag(modifier, "puja_sdui_bhl2_billing_details_card_bhl2_internal_divider_2"),
                composerImpl,
                384,
            )
            LoginUtils.spacerThenEnd(modifier, innerPadding, composerImpl, false)
        } else {
            composerImpl.startReplaceableGroup(1394487577)
            composerImpl.endReplaceableGroup(false)
        }

        // Total section
        val total = details.total
        // A null total emits only an empty group. A present total emits a padded, full-width
        // SpaceBetween row with its label at the start and its value at the end.
        if (total == null) {
            composerImpl.startReplaceableGroup(1394649117)
            composerImpl.endReplaceableGroup(false)
        } else {
            composerImpl.startReplaceableGroup(1394649118)
            val totalRowModifier =
                ColumnMeasure.paddingWithDefaults(SizeKt.fillMaxWidth(modifier, 1.0f), innerPadding, 0.0f, 2)
            val totalRowPolicy = ArrangementSpec.rowMeasurePolicy(Arrangement.SpaceBetween, top, composerImpl, 6)
            val totalHash = composerImpl.currentHash.hashCode()
            val totalLocals = composerImpl.currentLocals()
            val totalModifier = ModifierKt.modify(totalRowModifier, composerImpl)
            val totalFactory = ComposeNodeCompanion.Ctor
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(totalFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeUtils.set(totalRowPolicy, ComposeNodeCompanion.SetPolicy, composerImpl)
            ComposeUtils.set(totalLocals, ComposeNodeCompanion.SetLocals, composerImpl)
            ComposeUtils.setHash(composerImpl, totalHash, ComposeNodeCompanion.SetModifier)
            ComposeUtils.applyUpdate(composerImpl, ComposeNodeCompanion.SetDensity)
            ComposeUtils.set(totalModifier, ComposeNodeCompanion.SetRoot, composerImpl)

            val totalLabel = total.label
            val totalLabelText = totalLabel?.text
            // Missing label text shows as empty. Both label and value fall back to the theme's
            // emphasis colour, unlike the secondary text used for list items.
            val totalLabelValue = totalLabelText ?: ""
            val totalLabelSlotColor = if (totalLabel != null) totalLabel.color else null
            val totalTheme = ThemeLocals.localTheme
            composerImpl.consume(totalTheme) as ThemeMarker as DefaultTheme
            val totalColors = DefaultTheme.colors
            val totalLabelColor = ColorResolver.resolve(totalLabelSlotColor, totalColors.emphasis)
            val totalLabelModifier = TestTagKt.testTag(modifier, "puja_sdui_bhl2_billing_details_card_name_2")
            var totalLabelCallback = composerImpl.rememberedValue()
            if (totalLabelCallback === empty) {
                totalLabelCallback = DispatchFunction1(26)
                composerImpl.updateRememberedValue(totalLabelCallback)
            }
            PujaUiUtils.text(
                totalLabelValue,
                null,
                totalLabelCallback as Function1<Any?, Unit>,
                totalLabelModifier,
                totalLabelColor,
                null,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                3456,
                0,
                2018,
            )
            val totalValueSlot = total.value
            val totalValueText = totalValueSlot?.text
            val totalValue = totalValueText ?: ""
            val totalValueSlotColor = if (totalValueSlot != null) totalValueSlot.color else null
            composerImpl.consume(totalTheme) as ThemeMarker as DefaultTheme
            val totalValueColor = ColorResolver.resolve(totalValueSlotColor, totalColors.emphasis)
            val totalValueModifier = TestTagKt.testTag(modifier, "puja_sdui_bhl2_billing_details_card_amount_2")
            var totalValueCallback = composerImpl.rememberedValue()
            if (totalValueCallback === empty) {
                totalValueCallback = DispatchFunction1(27)
                composerImpl.updateRememberedValue(totalValueCallback)
            }
            PujaUiUtils.text(
                totalValue,
                null,
                totalValueCallback as Function1<Any?, Unit>,
                totalValueModifier,
                totalValueColor,
                null,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                3456,
                0,
                2018,
            )
            // Closes the total row node and then the total group.
            composerImpl.endReplaceableGroup(true)
            composerImpl.endReplaceableGroup(false)
        }

        // Spacing of 12 before the divider that sits above the download row.
        ColumnMeasure.spacer(SizeKt.height(modifier, innerPadding), composerImpl)

        // Divider: 16L means no color was given, so the border color is used
        val textColor = this.textColor
        when {
            textColor != 16L -> {
                composerImpl.startReplaceableGroup(1396142047)
                DividerKt.horizontalDivider(0.0f, 0, 3, textColor, null, composerImpl)
                composerImpl.endReplaceableGroup(false)
            }

            else -> {
                composerImpl.startReplaceableGroup(1396237279)
                DividerKt.horizontalDivider(0.0f, 0, 3, borderColor, null, composerImpl)
                composerImpl.endReplaceableGroup(false)
            }
        }

        // Spacing of 12 between the divider and the download row.
        ColumnMeasure.spacer(SizeKt.height(modifier, innerPadding), composerImpl)

        // Download CTA
        val downloadLabel = downloadCta?.label?.text ?: "Download Your Bill"
        val labelColor = downloadCta?.label?.color
        composerImpl.consume(ThemeLocals.localTheme) as ThemeMarker as DefaultTheme
        val ctaColor = ColorResolver.resolve(labelColor, DefaultTheme.colors.accent)
        val iconUrl = downloadCta?.icon?.payload?.url
        // A missing icon payload size falls back to 20. It applies only to a remote icon, because
        // the bundled icon is always drawn at 20.
        val iconSize = (downloadCta?.icon?.payload?.size ?: 20).toFloat()
        val modifier11 =
            SizeKt.fillMaxWidth(TestTagKt.testTag(modifier, "puja_booking_billing_details_download_cta"), 1.0f)
        // The interaction source is taken from the remembered slot when one exists and otherwise
        // obtained through HashCombiner.
        val rememberedSource = composerImpl.rememberedValue()
        val interactionSource =
            (if (rememberedSource === empty) HashCombiner.rememberInteractionSource(composerImpl) else rememberedSource)
                as InteractionSource
        // The row is enabled only while the state value is false. For example, value true gives
        // enabled false and taps are ignored; the value is cast to Boolean, so a non-Boolean value
        // throws ClassCastException.
        val enabledState = downloadEnabled
        // Clickable only while no download is in progress
        val enabled = !(enabledState.value as Boolean)
        val onClick = onDownloadClick
        // The click action is rebuilt when onDownloadClick changes identity or on first
        // composition. Otherwise the remembered action is reused, so it always wraps the current
        // callback and the shared state.
        val clickChanged = composerImpl.changed(onClick)
        var clickAction = composerImpl.rememberedValue()
        if (clickChanged || clickAction === empty) {
            clickAction = ToggleStateAction(onClick, enabledState, 4)
            composerImpl.updateRememberedValue(clickAction)
        }
        // The full-width download row is made clickable with the remembered interaction source,
        // the enabled flag and the click action. It is then padded by 12 and 10.
        val buttonModifier =
            ColumnMeasure.padding(
                ClickableKt.clickable(
                    modifier11,
                    interactionSource,
                    enabled,
                    clickAction as Function0<Unit>,
                    composerImpl,
                    438,
                    8,
                ),
                innerPadding,
                10f,
            )
        val startArrangement = Arrangement.Start
        // Icon and label are placed 8 apart, centred along the row and vertically centred.
        val buttonPolicy =
            ArrangementSpec.rowMeasurePolicy(Arrangement.spacedByCentered(8f), centerVertically, composerImpl, 54)
        val buttonHash = composerImpl.currentHash.hashCode()
        val buttonLocals = composerImpl.currentLocals()
        val buttonMaterialized = ModifierKt.modify(buttonModifier, composerImpl)
        val buttonFactory = ComposeNodeCompanion.Ctor
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(buttonFactory)
        } else {
            composerImpl.useNode()
        }
        ComposeUtils.set(buttonPolicy, ComposeNodeCompanion.SetPolicy, composerImpl)
        ComposeUtils.set(buttonLocals, ComposeNodeCompanion.SetLocals, composerImpl)
        ComposeUtils.setHash(composerImpl, buttonHash, ComposeNodeCompanion.SetModifier)
        ComposeUtils.applyUpdate(composerImpl, ComposeNodeCompanion.SetDensity)
        ComposeUtils.set(buttonMaterialized, ComposeNodeCompanion.SetRoot, composerImpl)
        // A remote icon is used only for a non-null, non-blank URL, sized by the payload or 20.
        // Otherwise the bundled download vector is drawn.
        if (iconUrl != null && !iconUrl.isBlank()) {
            composerImpl.startReplaceableGroup(-1776180570)
            ImageView2.asyncImage(
                iconUrl,
                null,
                TestTagKt.testTag(
                    SizeKt.size(modifier, iconSize),
                    "puja_sdui_bhl2_billing_details_card_download_icon_image",
                ),
                null,
                0.0f,
                null,
                composerImpl,
                48,
                56,
            )
            composerImpl.endReplaceableGroup(false)
        } else {
            // No remote icon: bundled download icon
            composerImpl.startReplaceableGroup(-1775782592)
            // The bundled icon is tinted with the CTA colour so it matches the label.
            BottomNavIcon.icon(
                BillIcons.download.value as VectorImage,
                null,
                TestTagKt.testTag(SizeKt.size(modifier, 20f), "puja_sdui_bhl2_billing_details_card_ic_download"),
                ctaColor,
                composerImpl,
                432,
                0,
            )
            composerImpl.endReplaceableGroup(false)
        }

        // Download label
        val modifier13 = TestTagKt.testTag(modifier, "puja_sdui_bhl2_billing_details_card_download_label")
        // Remembered callback for the label, created once and then read back like the other text
        // callbacks.
        var stringBuilder5 = composerImpl.rememberedValue()
        if (stringBuilder5 === empty) {
            stringBuilder5 = DispatchFunction1(28)
            composerImpl.updateRememberedValue(stringBuilder5)
        }
        PujaUiUtils.text(
            downloadLabel,
            null,
            stringBuilder5 as Function1<Any?, Unit>,
            modifier13,
            ctaColor,
            null,
            0,
            false,
            0,
            0,
            null,
            composerImpl,
            3456,
            0,
            2018,
        )

        // Closes the three nodes still open: the download row, the card column and the outer
        // column. All must be closed before invoke returns, or the next emitted content would nest
        // inside them.
        HashCombiner.endNodes(composerImpl, true, true, true)
        return Unit
    }
}
