/*
 * Builds six unrelated UI pieces behind one ActionCallback: a "coming soon" snackbar, two
 * permission bottom sheets with the same layout, a clickable modifier, and two measure steps that
 * resize their content. invoke picks the piece by caseIndex and casts p1, p2 and p3 to what that
 * case needs. The composition cases drive a ComposerImpl directly. For each layout node they build
 * a measure policy and a modifier, open a reusable node, push the policy, the composition locals,
 * the key hash and the modifier through the UiNodeOps setters, emit the children, and close the
 * node with end(true). Every open therefore needs a matching close. The stored callback is the
 * only outside input: a click handler in some cases, and a supplier of an offset or a minimum
 * height in others.
 */
package app.actions

import animation.ComposeOutlines
import brushes.Brushes
import callbacks.NotificationSheetCallback
import callbacks.RingtoneSheetCallback
import clicks.ClickCallback
import com.fennevia.common.navigation.NavigationCallback
import components.AppTexts
import draw.DrawModifiers
import errors.Preconditions
import foundation.Backgrounds
import foundation.Clickables
import androidx.compose.foundation.Indication
import foundation.IndicationLocals
import functions.ActionCallback
import graphics.Color
import graphics.Graphics
import icons.AppIcons
import androidx.compose.foundation.interaction.MutableInteractionSource
import layout.Arrangements
import layout.BoxPolicies
import layout.BoxScopeInstance
import layout.ColumnPolicies
import androidx.compose.foundation.layout.LayoutWeightElement
import layout.RowPolicies
import layout.Sizes
import layout.Spacing
import material.Icons
import androidx.compose.material3.SwitchDefaults
import material.Switches
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import modifiers.ClickModifiers
import node.UiNodeOps
import placement.PlaceableLambda
import org.jetbrains.compose.resources.StringResource
import app.strings.StringResources
import androidx.compose.runtime.ComposerImpl
import runtime.Composers
import runtime.NodeUpdater
import semantics.TestTags
import shapes.Shapes
import sheetlayout.OffsetPlaceableLambda
import spacers.SpacerOutlines
import spacing.LayoutOutlines
import strings.MusicPlayerStrings
import strings.NotificationStrings
import strings.LanvomexStrings
import strings.RingtoneStrings
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme as AppThemeValues
import theme.FixedColors
import app.theme.ThemeHolder
import ui.Alignments
import ui.ComposedModifiers
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import units.ConstraintFunctions
import androidx.compose.ui.unit.Constraints
import units.Dp

/**
 * One class serves several call sites because caseIndex, fixed at construction, decides both the
 * branch invoke runs and how callback is used. Case 0 wraps callback in a ClickCallback for the
 * dismiss button. Cases 1, 2 and 4 cast it to () -> Unit and run it on click. Case 3 expects it to
 * return a Number. Every other index expects a Dp. If callback returns the wrong type, invoke
 * fails at the cast, not at construction.
 */
class ComposableLambda(
    @JvmField val caseIndex: Int,
    @JvmField val callback: () -> Any?,
) : ActionCallback {

    /**
     * p2 is the composer in cases 0, 1, 2 and 4. Cases 1 and 2 also read their changed flags from
     * p3 as an Int, while cases 0 and 4 ignore p3. The measure cases read a MeasureScope, a
     * Measurable and a Constraints from p1, p2 and p3 in that order. A wrong argument type throws
     * ClassCastException at the first cast. Cases 0–2 return Unit, case 4 returns the built
     * clickable Modifier, and the measure cases return whatever MeasureScope.layout gives back,
     * because that call is the last expression of their branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These three values are read before branching so every case can share them.
        // rectangleShape is the shape passed to background in the composition cases. modifier is
        // the Modifier companion that every chain starts from. empty is the sentinel that each
        // rememberedValue result is compared against with ===, meaning that slot holds nothing
        // yet.
        val rectangleShape = Graphics.rectangleShape
        val modifier = ModifierCompanion
        val empty = Composers.empty
        return when (caseIndex) {
            0 -> {
                // "Coming soon" snackbar content
                val composer = p2 as ComposerImpl
                // The chain is built from the inside out: width 328 comes first, then an 8 shadow
                // in the rounded-4 shape with black at 0.25 alpha, a clip to the same rounded
                // shape, a fixed background colour and a test tag. Padding 8 is the outermost
                // call, so it comes after the width in the chain.
                val snackbarWidth = Sizes.width(modifier, 328f)
                val dp4 = 4f
                val snackbarShape = Shapes.rounded(dp4)
                val shadowColor = Color.copyWithAlpha(Color.black, 0.25f)
                val dp8 = 8f
                val snackbarModifier = Spacing.padding(
                    TestTags.testTag(
                        Backgrounds.background(
                            DrawModifiers.clip(
                                DrawModifiers.shadow(snackbarWidth, dp8, snackbarShape, 0L, shadowColor, 12),
                                Shapes.rounded(dp4),
                            ),
                            Graphics.color(4294401570L),
                            rectangleShape,
                        ),
                        "lanvomex_components_coming_soon_snackbar",
                    ),
                    dp8,
                )
                // The outer row lays its children from the start and centres them vertically. It
                // ends up with two children, the weighted inner row and the dismiss box.
                val centerVertically = Alignments.centerVertically
                val outerRowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                // The key hash and the composition locals are captured before startReusableNode,
                // so they describe the position where this node is emitted. Every node opened in
                // this file repeats the same capture, open, set, close sequence.
                val outerRowKeyHash = composer.compoundKeyHash.hashCode()
                val outerRowLocals = composer.currentCompositionLocalMap()
                val outerRowModifier = ComposedModifiers.materialize(snackbarModifier, composer)
                val nodeFactory = UiNodeOps.factory
                // On first composition composer.inserting is true and a fresh node comes from the
                // factory. On recomposition useNode moves onto the node emitted last time, and the
                // setters below apply their values to that node instead.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // The setters always run in the same order: measure policy, composition locals,
                // key hash, attach update, modifier. Later nodes reuse the setter references
                // fetched here rather than reading UiNodeOps again.
                val measurePolicySetter = UiNodeOps.measurePolicySetter
                NodeUpdater.set(outerRowPolicy, measurePolicySetter, composer)
                val compositionLocalsSetter = UiNodeOps.compositionLocalsSetter
                NodeUpdater.set(outerRowLocals, compositionLocalsSetter, composer)
                val keyHashSetter = UiNodeOps.keyHashSetter
                NodeUpdater.setKeyHash(composer, outerRowKeyHash, keyHashSetter)
                val attachCallback = UiNodeOps.attachCallback
                NodeUpdater.applyUpdate(composer, attachCallback)
                val modifierSetter = UiNodeOps.modifierSetter
                NodeUpdater.set(outerRowModifier, modifierSetter, composer)
                // weight(1f) precondition
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // Weight 1 with fill true lets the inner row take whatever width the dismiss box
                // leaves. With the fixed sizes above, 328 minus 8 of padding on each side is 312,
                // and 312 minus the 61-wide dismiss box leaves 251 for this row.
                val weightModifier = LayoutWeightElement(1.0f, true)
                // Inside the inner row, the leading box and the coming-soon text are kept 4 apart
                // and centred vertically.
                val innerRowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(dp4), centerVertically, composer, 54)
                val innerRowKeyHash = composer.compoundKeyHash.hashCode()
                val innerRowLocals = composer.currentCompositionLocalMap()
                val innerRowModifier = ComposedModifiers.materialize(weightModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(innerRowPolicy, measurePolicySetter, composer)
                NodeUpdater.set(innerRowLocals, compositionLocalsSetter, composer)
                NodeUpdater.setKeyHash(composer, innerRowKeyHash, keyHashSetter)
                NodeUpdater.applyUpdate(composer, attachCallback)
                NodeUpdater.set(innerRowModifier, modifierSetter, composer)
                // The leading box centres its single child, a text with an empty string, inside 4
                // of padding.
                val leadingBoxPadding = Spacing.padding(modifier, dp4)
                val center = Alignments.center
                val leadingBoxPolicy = BoxPolicies.boxMeasurePolicy(center, false)
                val leadingBoxKeyHash = composer.compoundKeyHash.hashCode()
                val leadingBoxLocals = composer.currentCompositionLocalMap()
                val leadingBoxModifier = ComposedModifiers.materialize(leadingBoxPadding, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(leadingBoxPolicy, measurePolicySetter, composer)
                NodeUpdater.set(leadingBoxLocals, compositionLocalsSetter, composer)
                NodeUpdater.setKeyHash(composer, leadingBoxKeyHash, keyHashSetter)
                NodeUpdater.applyUpdate(composer, attachCallback)
                NodeUpdater.set(leadingBoxModifier, modifierSetter, composer)
                val snackbarTextColor = FixedColors.onAccent
                val emptyTextModifier = TestTags.testTag(modifier, "lanvomex_coming_soon_snack_bar_text")
                // This layout callback is built only while the slot still holds empty, and then
                // stored with updateRememberedValue. It is constructed from a constant alone, so
                // unlike the dismiss action it has nothing that could change between compositions.
                var emptyTextLayout = composer.rememberedValue()
                if (emptyTextLayout === empty) {
                    emptyTextLayout = NavigationCallback(25)
                    composer.updateRememberedValue(emptyTextLayout)
                }
                // Every appText call in this file that passes TextAlign(3) also passes 1986 as its
                // last argument, and every call that passes null there passes 2018.
                AppTexts.appText(
                    "", null, emptyTextLayout as (Any?) -> Unit, emptyTextModifier, snackbarTextColor, null, 0, false,
                    0, 0, null, composer, 3462, 0, 2018,
                )
                // This closes the leading box, so the coming-soon text emitted next becomes the
                // second child of the inner row.
                composer.end(true)
                // The string is resolved for the current composition. The cast assumes that the
                // value held by lanvomexComingSoonSnackbar is a StringResource.
                val comingSoonText = StringResources.stringResource(
                    LanvomexStrings.lanvomexComingSoonSnackbar.value as StringResource,
                    composer,
                )
                val comingSoonModifier = TestTags.testTag(
                    modifier,
                    "lanvomex_coming_soon_snack_bar_lanvomex_coming_soon_snackbar",
                )
                var comingSoonLayout = composer.rememberedValue()
                if (comingSoonLayout === empty) {
                    comingSoonLayout = NavigationCallback(26)
                    composer.updateRememberedValue(comingSoonLayout)
                }
                AppTexts.appText(
                    comingSoonText, null, comingSoonLayout as (Any?) -> Unit, comingSoonModifier, snackbarTextColor,
                    null, 0, false, 0, 0, null, composer, 3456, 0, 2018,
                )
                // This closes the inner row, so the dismiss box built next becomes the outer row's
                // second child, after the weighted row.
                composer.end(true)
                val dismissWidth = Sizes.width(modifier, 61f)
                // composer.changed compares callback with the value recorded for this slot in the
                // previous composition. When a different callback arrives, or the slot still holds
                // empty, a new ClickCallback wrapping it is built and remembered. Otherwise the
                // existing wrapper is reused. For example, the first composition finds empty and
                // builds it, and a recomposition with the same callback instance keeps it.
                val callbackChanged = composer.changed(callback)
                var dismissAction = composer.rememberedValue()
                if (callbackChanged || dismissAction === empty) {
                    dismissAction = ClickCallback(14, callback)
                    composer.updateRememberedValue(dismissAction)
                }
                // appClickable is applied to the 61-wide modifier before the test tag and the 4
                // padding are chained onto it.
                val dismissPadding = Spacing.padding(
                    TestTags.testTag(
                        ClickModifiers.appClickable(dismissWidth, null, false, dismissAction as () -> Unit, composer, 6, 15),
                        "lanvomex_components_coming_soon_snackbar_dismiss_button",
                    ),
                    dp4,
                )
                // Like the leading box, the dismiss box centres its one child, here the dismiss
                // label.
                val dismissBoxPolicy = BoxPolicies.boxMeasurePolicy(center, false)
                val dismissBoxKeyHash = composer.compoundKeyHash.hashCode()
                val dismissBoxLocals = composer.currentCompositionLocalMap()
                val dismissBoxModifier = ComposedModifiers.materialize(dismissPadding, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(dismissBoxPolicy, measurePolicySetter, composer)
                NodeUpdater.set(dismissBoxLocals, compositionLocalsSetter, composer)
                NodeUpdater.setKeyHash(composer, dismissBoxKeyHash, keyHashSetter)
                NodeUpdater.applyUpdate(composer, attachCallback)
                NodeUpdater.set(dismissBoxModifier, modifierSetter, composer)
                val dismissText = StringResources.stringResource(
                    LanvomexStrings.lanvomexDismiss.value as StringResource,
                    composer,
                )
                val dismissTextModifier = TestTags.testTag(modifier, "lanvomex_coming_soon_snack_bar_lanvomex_dismiss")
                var dismissLayout = composer.rememberedValue()
                if (dismissLayout === empty) {
                    dismissLayout = NavigationCallback(27)
                    composer.updateRememberedValue(dismissLayout)
                }
                // Only the dismiss label in the snackbar is given TextAlign(3). The two texts in
                // the inner row pass null.
                AppTexts.appText(
                    dismissText, null, dismissLayout as (Any?) -> Unit, dismissTextModifier, snackbarTextColor,
                    TextAlign(3), 0, false, 0, 0, null, composer, 3456, 0, 1986,
                )
                // The first end closes the dismiss box and the second closes the outer row.
                // Together with the ends after the leading box and the inner row, they balance the
                // four startReusableNode calls made in this case.
                composer.end(true)
                composer.end(true)
                Unit
            }
            1 -> {
                // Ringtone permission bottom sheet content
                val composer = p2 as ComposerImpl
                // changed carries the caller's flags. (changed and 0x11) != 16 is false only when
                // the 16 bit is set and the 1 bit is clear. For example, 16 gives false, while 17
                // and 0 give true.
                val changed = p3 as Int
                val shouldRun = (changed and 0x11) != 16
                // When shouldExecute declines, the whole sheet is skipped and skipToGroupEnd moves
                // the composer past this group's recorded contents. That keeps later slots aligned
                // with the previous composition.
                if (composer.shouldExecute(changed and 1, shouldRun)) {
                    // The sheet modifier is full width and clipped with two corners rounded by 16
                    // and two left square. It then gets a surface background and padding of 16,
                    // 20, 16 and 24.
                    val sheetWidth = Sizes.fillMaxWidth(modifier, 1.0f)
                    val dp16 = 16f
                    val sheetClip = DrawModifiers.clip(sheetWidth, Shapes.roundedCorners(dp16, dp16, 0.0f, 0.0f, 12))
                    // reads the current theme from the composition
                    ThemeHolder.current(composer)
                    // colors supplies every theme colour in this sheet: the surface behind the
                    // sheet, the card and the switch, the title, body and disclaimer text colours,
                    // the card border, and the CTA label.
                    val colors = AppThemeValues.colors
                    val sheetBackground = Backgrounds.background(sheetClip, colors.surface, rectangleShape)
                    val dp20 = 20f
                    val dp24 = 24f
                    val sheetModifier = Spacing.paddingSides(sheetBackground, dp16, dp20, dp16, dp24)
                    val centerHorizontally = Alignments.centerHorizontally
                    // The sheet column centres its children horizontally with 4 between them. It
                    // holds the illustration box, then the CTA box, then the disclaimer.
                    val sheetPolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangements.spacedBy(4f), centerHorizontally, composer, 54,
                    )
                    val sheetKeyHash = composer.compoundKeyHash.hashCode()
                    val sheetLocals = composer.currentCompositionLocalMap()
                    val sheetMaterialized = ComposedModifiers.materialize(sheetModifier, composer)
                    val nodeFactory = UiNodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val measurePolicySetter = UiNodeOps.measurePolicySetter
                    NodeUpdater.set(sheetPolicy, measurePolicySetter, composer)
                    val compositionLocalsSetter = UiNodeOps.compositionLocalsSetter
                    NodeUpdater.set(sheetLocals, compositionLocalsSetter, composer)
                    val keyHashSetter = UiNodeOps.keyHashSetter
                    NodeUpdater.setKeyHash(composer, sheetKeyHash, keyHashSetter)
                    val attachCallback = UiNodeOps.attachCallback
                    NodeUpdater.applyUpdate(composer, attachCallback)
                    val modifierSetter = UiNodeOps.modifierSetter
                    NodeUpdater.set(sheetMaterialized, modifierSetter, composer)
                    // The illustration box is full width, clipped to a rounded-16 shape and filled
                    // with a horizontal gradient between two fixed colours. Symmetric padding of
                    // 10 and 24 is chained on last.
                    val illustrationClip = DrawModifiers.clip(Sizes.fillMaxWidth(modifier, 1.0f), Shapes.rounded(dp16))
                    val illustrationModifier = Spacing.paddingSymmetric(
                        Backgrounds.gradientBackground(
                            illustrationClip,
                            Brushes.horizontalGradient(
                                listOf(Color(Graphics.color(4294963163L)), Color(Graphics.color(4294967037L))),
                                0.0f, 0.0f, 14,
                            ),
                            null, 6,
                        ),
                        10f, dp24,
                    )
                    val topStart = Alignments.topStart
                    // A top-start box places its children at the top start unless a child aligns
                    // itself. Its only child here is the content column.
                    val illustrationPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val illustrationKeyHash = composer.compoundKeyHash.hashCode()
                    val illustrationLocals = composer.currentCompositionLocalMap()
                    val illustrationMaterialized = ComposedModifiers.materialize(illustrationModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(illustrationPolicy, measurePolicySetter, composer)
                    NodeUpdater.set(illustrationLocals, compositionLocalsSetter, composer)
                    // setKeyHashAndUpdate receives the same key hash, setter and attach callback
                    // that the sheet node passed separately to setKeyHash and applyUpdate. It
                    // keeps the same place in the setter order.
                    ComposeOutlines.setKeyHashAndUpdate(illustrationKeyHash, composer, keyHashSetter, composer, attachCallback)
                    NodeUpdater.set(illustrationMaterialized, modifierSetter, composer)
                    val contentWidth = Sizes.fillMaxWidth(modifier, 1.0f)
                    // The content column stacks the text group and the card box 16 apart, centred
                    // horizontally.
                    val contentPolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangements.spacedBy(dp16), centerHorizontally, composer, 54,
                    )
                    val contentKeyHash = composer.compoundKeyHash.hashCode()
                    val contentLocals = composer.currentCompositionLocalMap()
                    val contentMaterialized = ComposedModifiers.materialize(contentWidth, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(contentPolicy, measurePolicySetter, composer)
                    NodeUpdater.set(contentLocals, compositionLocalsSetter, composer)
                    ComposeOutlines.setKeyHashAndUpdate(contentKeyHash, composer, keyHashSetter, composer, attachCallback)
                    NodeUpdater.set(contentMaterialized, modifierSetter, composer)
                    // The text group uses the bare modifier, so it has no size of its own. It
                    // keeps the title and body 6 apart.
                    val textsPolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangements.spacedBy(6f), centerHorizontally, composer, 54,
                    )
                    val textsKeyHash = composer.compoundKeyHash.hashCode()
                    val textsLocals = composer.currentCompositionLocalMap()
                    val textsMaterialized = ComposedModifiers.materialize(modifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(textsPolicy, measurePolicySetter, composer)
                    NodeUpdater.set(textsLocals, compositionLocalsSetter, composer)
                    ComposeOutlines.setKeyHashAndUpdate(textsKeyHash, composer, keyHashSetter, composer, attachCallback)
                    NodeUpdater.set(textsMaterialized, modifierSetter, composer)
                    val title = StringResources.stringResource(
                        RingtoneStrings.ringtonePermTitle.value as StringResource,
                        composer,
                    )
                    ThemeHolder.current(composer)
                    val titleColor = colors.textPrimary
                    // The title is the only text in this group given fillMaxWidth, so it spans the
                    // full width of the text group.
                    val titleModifier = TestTags.testTag(
                        Sizes.fillMaxWidth(modifier, 1.0f),
                        "music_player_ringtone_perm_sheet_ringtone_perm_title",
                    )
                    // Like every text layout callback in this file, it is created once per slot
                    // and reused on later recompositions.
                    var titleLayout = composer.rememberedValue()
                    if (titleLayout === empty) {
                        titleLayout = RingtoneSheetCallback(4)
                        composer.updateRememberedValue(titleLayout)
                    }
                    AppTexts.appText(
                        title, null, titleLayout as (Any?) -> Unit, titleModifier, titleColor, TextAlign(3), 0, false,
                        0, 0, null, composer, 3456, 0, 1986,
                    )
                    val body = StringResources.stringResource(
                        RingtoneStrings.ringtonePermBody.value as StringResource,
                        composer,
                    )
                    ThemeHolder.current(composer)
                    val bodyColor = colors.textSecondary
                    val bodyModifier = TestTags.testTag(modifier, "music_player_ringtone_perm_sheet_ringtone_perm_body")
                    var bodyLayout = composer.rememberedValue()
                    if (bodyLayout === empty) {
                        bodyLayout = RingtoneSheetCallback(5)
                        composer.updateRememberedValue(bodyLayout)
                    }
                    AppTexts.appText(
                        body, null, bodyLayout as (Any?) -> Unit, bodyModifier, bodyColor, TextAlign(3), 0, false,
                        0, 0, null, composer, 3456, 0, 1986,
                    )
                    // This closes the text group, so the card box that follows is the content
                    // column's second child.
                    composer.end(true)
                    // The card box takes 0.85 of the available width. For example, with 320
                    // available it is 272 wide.
                    val cardBoxWidth = Sizes.fillMaxWidth(modifier, 0.85f)
                    // Top-start alignment puts the card in the corner. The hand icon added later
                    // aligns itself to the centre end through BoxScopeInstance. Because the icon
                    // is emitted after the card, it is drawn on top of it.
                    val cardBoxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val cardBoxKeyHash = composer.compoundKeyHash.hashCode()
                    val cardBoxLocals = composer.currentCompositionLocalMap()
                    val cardBoxMaterialized = ComposedModifiers.materialize(cardBoxWidth, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(cardBoxPolicy, measurePolicySetter, composer)
                    NodeUpdater.set(cardBoxLocals, compositionLocalsSetter, composer)
                    ComposeOutlines.setKeyHashAndUpdate(cardBoxKeyHash, composer, keyHashSetter, composer, attachCallback)
                    NodeUpdater.set(cardBoxMaterialized, modifierSetter, composer)
                    val cardWidth = Sizes.fillMaxWidth(modifier, 1.0f)
                    ThemeHolder.current(composer)
                    val borderColor = colors.border
                    val dp12 = 12f
                    // A border 2 wide in the theme colour is drawn in the rounded-12 shape and
                    // clipped to the same shape. The surface background and symmetric padding of
                    // 20 and 16 follow.
                    val cardClip = DrawModifiers.clip(
                        Backgrounds.border(cardWidth, 2f, borderColor, Shapes.rounded(dp12)),
                        Shapes.rounded(dp12),
                    )
                    ThemeHolder.current(composer)
                    val cardModifier = Spacing.paddingSymmetric(
                        Backgrounds.background(cardClip, colors.surface, rectangleShape),
                        dp20, dp16,
                    )
                    val cardPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val cardKeyHash = composer.compoundKeyHash.hashCode()
                    val cardLocals = composer.currentCompositionLocalMap()
                    val cardMaterialized = ComposedModifiers.materialize(cardModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(cardPolicy, measurePolicySetter, composer)
                    NodeUpdater.set(cardLocals, compositionLocalsSetter, composer)
                    ComposeOutlines.setKeyHashAndUpdate(cardKeyHash, composer, keyHashSetter, composer, attachCallback)
                    NodeUpdater.set(cardMaterialized, modifierSetter, composer)
                    val settingRowWidth = Sizes.fillMaxWidth(modifier, 1.0f)
                    val centerVertically = Alignments.centerVertically
                    // spaceBetween pushes the label to the start and the switch to the end of the
                    // full-width row. Both are centred vertically.
                    val settingRowPolicy = RowPolicies.rowMeasurePolicy(
                        Arrangements.spaceBetween, centerVertically, composer, 54,
                    )
                    val settingRowKeyHash = composer.compoundKeyHash.hashCode()
                    val settingRowLocals = composer.currentCompositionLocalMap()
                    val settingRowMaterialized = ComposedModifiers.materialize(settingRowWidth, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(settingRowPolicy, measurePolicySetter, composer)
                    NodeUpdater.set(settingRowLocals, compositionLocalsSetter, composer)
                    ComposeOutlines.setKeyHashAndUpdate(settingRowKeyHash, composer, keyHashSetter, composer, attachCallback)
                    NodeUpdater.set(settingRowMaterialized, modifierSetter, composer)
                    val settingText = StringResources.stringResource(
                        MusicPlayerStrings.musicPlayerAllowModifySettings.value as StringResource,
                        composer,
                    )
                    // This label colour is fixed black at 0.55 alpha instead of coming from the
                    // theme.
                    val settingTextColor = Color.copyWithAlpha(Color.black, 0.55f)
                    val settingTextModifier = TestTags.testTag(
                        modifier,
                        "music_player_ringtone_perm_sheet_music_player_allow_modify_settings",
                    )
                    var settingTextLayout = composer.rememberedValue()
                    if (settingTextLayout === empty) {
                        settingTextLayout = RingtoneSheetCallback(6)
                        composer.updateRememberedValue(settingTextLayout)
                    }
                    AppTexts.appText(
                        settingText, null, settingTextLayout as (Any?) -> Unit, settingTextModifier, settingTextColor,
                        null, 0, false, 0, 0, null, composer, 28032, 0, 2018,
                    )
                    ThemeHolder.current(composer)
                    // Only the first two colour slots carry values, the theme surface and a fixed
                    // colour. The three slots after them are passed as 0.
                    val switchColors = SwitchDefaults.colors(
                        colors.surface, Graphics.color(4280982858L), 0L, 0L, 0L, composer, 65532,
                    )
                    // The first two arguments are the constants true and null, so neither callback
                    // nor any remembered state reaches this switch.
                    Switches.toggle(
                        true, null, TestTags.testTag(modifier, "music_player_ringtone_perm_sheet_switch"), false,
                        switchColors, composer, 438,
                    )
                    // The first end closes the setting row and the second closes the card. The
                    // hand icon emitted next is therefore a child of the 0.85-wide card box, not
                    // of the card.
                    composer.end(true)
                    composer.end(true)
                    val handIcon = AppIcons.icHandToggle()
                    val handTint = Color.unspecified
                    val dp52 = 52f
                    // The icon is 52 square, aligned to the centre end of the card box and then
                    // offset by 12 in both directions from that position.
                    val handSize = Sizes.size(modifier, dp52)
                    val centerEnd = Alignments.centerEnd
                    Icons.icon(
                        handIcon, null,
                        TestTags.testTag(
                            Spacing.offset(BoxScopeInstance.instance.align(handSize, centerEnd), dp12, dp12),
                            "music_player_ringtone_perm_sheet_ic_hand_toggle",
                        ),
                        handTint, composer, 3120, 0,
                    )
                    // Just before this call, the open nodes from innermost outward are the card
                    // box, the content column, the illustration box and the sheet column. endNodes
                    // is called with three true flags, and the CTA built next is placed as a
                    // sibling after the illustration box.
                    ComposeOutlines.endNodes(composer, true, true, true)
                    val dp8 = 8f
                    // The CTA modifier starts from spacerThenFillMaxWidth, which is given 8 and a
                    // fraction of 1. It then gets height 52, a rounded-12 clip, a linear gradient
                    // between two fixed colours and a test tag.
                    val ctaClip = DrawModifiers.clip(
                        Sizes.height(SpacerOutlines.spacerThenFillMaxWidth(modifier, dp8, composer, modifier, 1.0f), dp52),
                        Shapes.rounded(dp12),
                    )
                    val ctaModifier = TestTags.testTag(
                        Backgrounds.gradientBackground(
                            ctaClip,
                            Brushes.linearGradient(
                                listOf(Color(Graphics.color(4294401570L)), Color(Graphics.color(4293414927L))),
                            ),
                            null, 6,
                        ),
                        "music_player_ringtone_perm_cta_allow",
                    )
                    // The interaction source is reused from this slot. Only when the slot holds
                    // empty does newInteractionSource supply one.
                    val rememberedSource = composer.rememberedValue()
                    val ctaClickable = ClickModifiers.appClickable(
                        ctaModifier,
                        (if (rememberedSource === empty) ComposeOutlines.newInteractionSource(composer) else rememberedSource)
                            as MutableInteractionSource?,
                        false, callback as () -> Unit, composer, 432, 12,
                    )
                    // The CTA box centres its label inside the 52-high gradient area.
                    val ctaPolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false)
                    val ctaKeyHash = composer.compoundKeyHash.hashCode()
                    val ctaLocals = composer.currentCompositionLocalMap()
                    val ctaMaterialized = ComposedModifiers.materialize(ctaClickable, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(ctaPolicy, measurePolicySetter, composer)
                    NodeUpdater.set(ctaLocals, compositionLocalsSetter, composer)
                    ComposeOutlines.setKeyHashAndUpdate(ctaKeyHash, composer, keyHashSetter, composer, attachCallback)
                    NodeUpdater.set(ctaMaterialized, modifierSetter, composer)
                    val ctaText = StringResources.stringResource(
                        RingtoneStrings.ringtonePermCta.value as StringResource,
                        composer,
                    )
                    ThemeHolder.current(composer)
                    // The label uses the theme surface colour, the same colour as the sheet
                    // background, drawn over the gradient.
                    val ctaTextColor = colors.surface
                    val ctaTextModifier = TestTags.testTag(modifier, "music_player_ringtone_perm_sheet_ringtone_perm_cta")
                    var ctaTextLayout = composer.rememberedValue()
                    if (ctaTextLayout === empty) {
                        ctaTextLayout = RingtoneSheetCallback(7)
                        composer.updateRememberedValue(ctaTextLayout)
                    }
                    AppTexts.appText(
                        ctaText, null, ctaTextLayout as (Any?) -> Unit, ctaTextModifier, ctaTextColor, null, 0, false,
                        0, 0, null, composer, 3456, 0, 2018,
                    )
                    // endNodeThenSpacer is given the same 8 that spaces the CTA from the
                    // illustration box above it.
                    LayoutOutlines.endNodeThenSpacer(composer, true, modifier, dp8, composer)
                    val disclaimer = StringResources.stringResource(
                        RingtoneStrings.ringtonePermDisclaimer.value as StringResource,
                        composer,
                    )
                    ThemeHolder.current(composer)
                    val disclaimerColor = colors.textTertiary
                    val disclaimerModifier = TestTags.testTag(
                        modifier,
                        "music_player_ringtone_perm_sheet_ringtone_perm_disclaimer",
                    )
                    var disclaimerLayout = composer.rememberedValue()
                    if (disclaimerLayout === empty) {
                        disclaimerLayout = RingtoneSheetCallback(8)
                        composer.updateRememberedValue(disclaimerLayout)
                    }
                    // The disclaimer is centred with TextAlign(3), like the title and body of this
                    // sheet.
                    AppTexts.appText(
                        disclaimer, null, disclaimerLayout as (Any?) -> Unit, disclaimerModifier, disclaimerColor,
                        TextAlign(3), 0, false, 0, 0, null, composer, 3456, 0, 1986,
                    )
                    // This closes the sheet column opened at the top of this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                // Alarm notification permission bottom sheet content
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                val shouldRun = (changed and 0x11) != 16
                // skipBit is the low bit of changed. It is passed to shouldExecute with shouldRun
                // exactly as case 1 does inline, so the same worked values apply.
                val skipBit = changed and 1
                if (composer.shouldExecute(skipBit, shouldRun)) {
                    // From here the branch builds the same nodes, sizes and colours as case 1.
                    // Only the string resources, the test tags and the NotificationSheetCallback
                    // values 6 to 10 differ.
                    val sheetWidth = Sizes.fillMaxWidth(modifier, 1.0f)
                    val dp16 = 16f
                    val sheetClip = DrawModifiers.clip(sheetWidth, Shapes.roundedCorners(dp16, dp16, 0.0f, 0.0f, 12))
                    // reads the current theme from the composition
                    ThemeHolder.current(composer)
                    val colors = AppThemeValues.colors
                    val sheetBackground = Backgrounds.background(sheetClip, colors.surface, rectangleShape)
                    val dp20 = 20f
                    val dp24 = 24f
                    val sheetModifier = Spacing.paddingSides(sheetBackground, dp16, dp20, dp16, dp24)
                    val centerHorizontally = Alignments.centerHorizontally
                    val sheetPolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangements.spacedBy(4f), centerHorizontally, composer, 54,
                    )
                    val sheetKeyHash = composer.compoundKeyHash.hashCode()
                    val sheetLocals = composer.currentCompositionLocalMap()
                    val sheetMaterialized = ComposedModifiers.materialize(sheetModifier, composer)
                    val nodeFactory = UiNodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val measurePolicySetter = UiNodeOps.measurePolicySetter
                    NodeUpdater.set(sheetPolicy, measurePolicySetter, composer)
                    val compositionLocalsSetter = UiNodeOps.compositionLocalsSetter
                    NodeUpdater.set(sheetLocals, compositionLocalsSetter, composer)
                    val keyHashSetter = UiNodeOps.keyHashSetter
                    NodeUpdater.setKeyHash(composer, sheetKeyHash, keyHashSetter)
                    val attachCallback = UiNodeOps.attachCallback
                    NodeUpdater.applyUpdate(composer, attachCallback)
                    val modifierSetter = UiNodeOps.modifierSetter
                    NodeUpdater.set(sheetMaterialized, modifierSetter, composer)
                    val illustrationClip = DrawModifiers.clip(Sizes.fillMaxWidth(modifier, 1.0f), Shapes.rounded(dp16))
                    val illustrationModifier = Spacing.paddingSymmetric(
                        Backgrounds.gradientBackground(
                            illustrationClip,
                            Brushes.horizontalGradient(
                                listOf(Color(Graphics.color(4294963163L)), Color(Graphics.color(4294967037L))),
                                0.0f, 0.0f, 14,
                            ),
                            null, 6,
                        ),
                        10f, dp24,
                    )
                    val topStart = Alignments.topStart
                    val illustrationPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val illustrationKeyHash = composer.compoundKeyHash.hashCode()
                    val illustrationLocals = composer.currentCompositionLocalMap()
                    val illustrationMaterialized = ComposedModifiers.materialize(illustrationModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(illustrationPolicy, measurePolicySetter, composer)
                    NodeUpdater.set(illustrationLocals, compositionLocalsSetter, composer)
                    ComposeOutlines.setKeyHashAndUpdate(illustrationKeyHash, composer, keyHashSetter, composer, attachCallback)
                    NodeUpdater.set(illustrationMaterialized, modifierSetter, composer)
                    val contentWidth = Sizes.fillMaxWidth(modifier, 1.0f)
                    val contentPolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangements.spacedBy(dp16), centerHorizontally, composer, 54,
                    )
                    val contentKeyHash = composer.compoundKeyHash.hashCode()
                    val contentLocals = composer.currentCompositionLocalMap()
                    val contentMaterialized = ComposedModifiers.materialize(contentWidth, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(contentPolicy, measurePolicySetter, composer)
                    NodeUpdater.set(contentLocals, compositionLocalsSetter, composer)
                    ComposeOutlines.setKeyHashAndUpdate(contentKeyHash, composer, keyHashSetter, composer, attachCallback)
                    NodeUpdater.set(contentMaterialized, modifierSetter, composer)
                    val textsPolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangements.spacedBy(6f), centerHorizontally, composer, 54,
                    )
                    val textsKeyHash = composer.compoundKeyHash.hashCode()
                    val textsLocals = composer.currentCompositionLocalMap()
                    val textsMaterialized = ComposedModifiers.materialize(modifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(textsPolicy, measurePolicySetter, composer)
                    NodeUpdater.set(textsLocals, compositionLocalsSetter, composer)
                    ComposeOutlines.setKeyHashAndUpdate(textsKeyHash, composer, keyHashSetter, composer, attachCallback)
                    NodeUpdater.set(textsMaterialized, modifierSetter, composer)
                    val title = StringResources.stringResource(
                        NotificationStrings.alarmNotifPermTitle.value as StringResource,
                        composer,
                    )
                    ThemeHolder.current(composer)
                    val titleColor = colors.textPrimary
                    val titleModifier = TestTags.testTag(
                        Sizes.fillMaxWidth(modifier, 1.0f),
                        "music_notification_permission_bottom_sheet_alarm_notif_perm_title",
                    )
                    var titleLayout = composer.rememberedValue()
                    if (titleLayout === empty) {
                        // The text layout callbacks in this sheet use NotificationSheetCallback,
                        // numbered in emission order: title 6, body 7, setting label 8, CTA label
                        // 9, disclaimer 10.
                        titleLayout = NotificationSheetCallback(6)
                        composer.updateRememberedValue(titleLayout)
                    }
                    AppTexts.appText(
                        title, null, titleLayout as (Any?) -> Unit, titleModifier, titleColor, TextAlign(3), 0, false,
                        0, 0, null, composer, 3456, 0, 1986,
                    )
                    val body = StringResources.stringResource(
                        NotificationStrings.alarmNotifPermBody.value as StringResource,
                        composer,
                    )
                    ThemeHolder.current(composer)
                    val bodyColor = colors.textSecondary
                    val bodyModifier = TestTags.testTag(
                        modifier,
                        "music_notification_permission_bottom_sheet_alarm_notif_perm_body",
                    )
                    var bodyLayout = composer.rememberedValue()
                    if (bodyLayout === empty) {
                        bodyLayout = NotificationSheetCallback(7)
                        composer.updateRememberedValue(bodyLayout)
                    }
                    AppTexts.appText(
                        body, null, bodyLayout as (Any?) -> Unit, bodyModifier, bodyColor, TextAlign(3), 0, false,
                        0, 0, null, composer, 3456, 0, 1986,
                    )
                    composer.end(true)
                    val cardBoxWidth = Sizes.fillMaxWidth(modifier, 0.85f)
                    val cardBoxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val cardBoxKeyHash = composer.compoundKeyHash.hashCode()
                    val cardBoxLocals = composer.currentCompositionLocalMap()
                    val cardBoxMaterialized = ComposedModifiers.materialize(cardBoxWidth, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(cardBoxPolicy, measurePolicySetter, composer)
                    NodeUpdater.set(cardBoxLocals, compositionLocalsSetter, composer)
                    ComposeOutlines.setKeyHashAndUpdate(cardBoxKeyHash, composer, keyHashSetter, composer, attachCallback)
                    NodeUpdater.set(cardBoxMaterialized, modifierSetter, composer)
                    val cardWidth = Sizes.fillMaxWidth(modifier, 1.0f)
                    ThemeHolder.current(composer)
                    val borderColor = colors.border
                    val dp12 = 12f
                    val cardClip = DrawModifiers.clip(
                        Backgrounds.border(cardWidth, 2f, borderColor, Shapes.rounded(dp12)),
                        Shapes.rounded(dp12),
                    )
                    ThemeHolder.current(composer)
                    val cardModifier = Spacing.paddingSymmetric(
                        Backgrounds.background(cardClip, colors.surface, rectangleShape),
                        dp20, dp16,
                    )
                    val cardPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val cardKeyHash = composer.compoundKeyHash.hashCode()
                    val cardLocals = composer.currentCompositionLocalMap()
                    val cardMaterialized = ComposedModifiers.materialize(cardModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(cardPolicy, measurePolicySetter, composer)
                    NodeUpdater.set(cardLocals, compositionLocalsSetter, composer)
                    ComposeOutlines.setKeyHashAndUpdate(cardKeyHash, composer, keyHashSetter, composer, attachCallback)
                    NodeUpdater.set(cardMaterialized, modifierSetter, composer)
                    val settingRowWidth = Sizes.fillMaxWidth(modifier, 1.0f)
                    val centerVertically = Alignments.centerVertically
                    val settingRowPolicy = RowPolicies.rowMeasurePolicy(
                        Arrangements.spaceBetween, centerVertically, composer, 54,
                    )
                    val settingRowKeyHash = composer.compoundKeyHash.hashCode()
                    val settingRowLocals = composer.currentCompositionLocalMap()
                    val settingRowMaterialized = ComposedModifiers.materialize(settingRowWidth, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(settingRowPolicy, measurePolicySetter, composer)
                    NodeUpdater.set(settingRowLocals, compositionLocalsSetter, composer)
                    ComposeOutlines.setKeyHashAndUpdate(settingRowKeyHash, composer, keyHashSetter, composer, attachCallback)
                    NodeUpdater.set(settingRowMaterialized, modifierSetter, composer)
                    // The setting row label reads alarmPermIllustrationNotification, next to a
                    // switch with the same fixed arguments as in case 1.
                    val settingText = StringResources.stringResource(
                        NotificationStrings.alarmPermIllustrationNotification.value as StringResource,
                        composer,
                    )
                    val settingTextColor = Color.copyWithAlpha(Color.black, 0.55f)
                    val settingTextModifier = TestTags.testTag(
                        modifier,
                        "music_notification_permission_bottom_sheet_alarm_perm_illustration_notification",
                    )
                    var settingTextLayout = composer.rememberedValue()
                    if (settingTextLayout === empty) {
                        settingTextLayout = NotificationSheetCallback(8)
                        composer.updateRememberedValue(settingTextLayout)
                    }
                    AppTexts.appText(
                        settingText, null, settingTextLayout as (Any?) -> Unit, settingTextModifier, settingTextColor,
                        null, 0, false, 0, 0, null, composer, 28032, 0, 2018,
                    )
                    ThemeHolder.current(composer)
                    val switchColors = SwitchDefaults.colors(
                        colors.surface, Graphics.color(4280982858L), 0L, 0L, 0L, composer, 65532,
                    )
                    Switches.toggle(
                        true, null, TestTags.testTag(modifier, "music_notification_permission_bottom_sheet_switch"),
                        false, switchColors, composer, 438,
                    )
                    composer.end(true)
                    composer.end(true)
                    val handIcon = AppIcons.icHandToggle()
                    val handTint = Color.unspecified
                    val dp52 = 52f
                    val handSize = Sizes.size(modifier, dp52)
                    val centerEnd = Alignments.centerEnd
                    Icons.icon(
                        handIcon, null,
                        TestTags.testTag(
                            Spacing.offset(BoxScopeInstance.instance.align(handSize, centerEnd), dp12, dp12),
                            "music_notification_permission_bottom_sheet_ic_hand_toggle",
                        ),
                        handTint, composer, 3120, 0,
                    )
                    ComposeOutlines.endNodes(composer, true, true, true)
                    val dp8 = 8f
                    val ctaClip = DrawModifiers.clip(
                        Sizes.height(SpacerOutlines.spacerThenFillMaxWidth(modifier, dp8, composer, modifier, 1.0f), dp52),
                        Shapes.rounded(dp12),
                    )
                    // This CTA's test tag has the music_alarm prefix. The other tags in this sheet
                    // start with music_notification_permission_bottom_sheet.
                    val ctaModifier = TestTags.testTag(
                        Backgrounds.gradientBackground(
                            ctaClip,
                            Brushes.linearGradient(
                                listOf(Color(Graphics.color(4294401570L)), Color(Graphics.color(4293414927L))),
                            ),
                            null, 6,
                        ),
                        "music_alarm_notification_perm_cta_allow",
                    )
                    val rememberedSource = composer.rememberedValue()
                    val ctaClickable = ClickModifiers.appClickable(
                        ctaModifier,
                        (if (rememberedSource === empty) ComposeOutlines.newInteractionSource(composer) else rememberedSource)
                            as MutableInteractionSource?,
                        false, callback as () -> Unit, composer, 432, 12,
                    )
                    val ctaPolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false)
                    val ctaKeyHash = composer.compoundKeyHash.hashCode()
                    val ctaLocals = composer.currentCompositionLocalMap()
                    val ctaMaterialized = ComposedModifiers.materialize(ctaClickable, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(ctaPolicy, measurePolicySetter, composer)
                    NodeUpdater.set(ctaLocals, compositionLocalsSetter, composer)
                    ComposeOutlines.setKeyHashAndUpdate(ctaKeyHash, composer, keyHashSetter, composer, attachCallback)
                    NodeUpdater.set(ctaMaterialized, modifierSetter, composer)
                    val ctaText = StringResources.stringResource(
                        NotificationStrings.alarmNotifPermCta.value as StringResource,
                        composer,
                    )
                    ThemeHolder.current(composer)
                    val ctaTextColor = colors.surface
                    val ctaTextModifier = TestTags.testTag(
                        modifier,
                        "music_notification_permission_bottom_sheet_alarm_notif_perm_cta",
                    )
                    var ctaTextLayout = composer.rememberedValue()
                    if (ctaTextLayout === empty) {
                        ctaTextLayout = NotificationSheetCallback(9)
                        composer.updateRememberedValue(ctaTextLayout)
                    }
                    AppTexts.appText(
                        ctaText, null, ctaTextLayout as (Any?) -> Unit, ctaTextModifier, ctaTextColor, null, 0, false,
                        0, 0, null, composer, 3456, 0, 2018,
                    )
                    LayoutOutlines.endNodeThenSpacer(composer, true, modifier, dp8, composer)
                    val disclaimer = StringResources.stringResource(
                        NotificationStrings.alarmNotifPermDisclaimer.value as StringResource,
                        composer,
                    )
                    ThemeHolder.current(composer)
                    val disclaimerColor = colors.textTertiary
                    val disclaimerModifier = TestTags.testTag(
                        modifier,
                        "music_notification_permission_bottom_sheet_alarm_notif_perm_disclaimer",
                    )
                    var disclaimerLayout = composer.rememberedValue()
                    if (disclaimerLayout === empty) {
                        disclaimerLayout = NotificationSheetCallback(10)
                        composer.updateRememberedValue(disclaimerLayout)
                    }
                    // Unlike the disclaimer in case 1, this one passes null instead of
                    // TextAlign(3), and correspondingly 2018 instead of 1986.
                    AppTexts.appText(
                        disclaimer, null, disclaimerLayout as (Any?) -> Unit, disclaimerModifier, disclaimerColor,
                        null, 0, false, 0, 0, null, composer, 3456, 0, 2018,
                    )
                    // This closes the sheet column, ending the notification sheet the same way
                    // case 1 ends.
                    composer.end(true)
                } else {
                    // When shouldExecute declines, the recorded group is skipped, just as in the
                    // ringtone sheet.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                // Measures the content with its height reduced by the callback's offset
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // callback must return a Number, which is truncated with toInt. A negative offset
                // is raised to 0, so the measured height never exceeds the incoming maximum.
                var offset = (callback() as Number).toInt()
                if (offset < 0) {
                    offset = 0
                }
                // The content height is the incoming maximum minus the offset, floored at 0. With
                // max 800: offset 120 gives 680, offset -5 is clamped to 0 and gives 800, and
                // offset 900 gives -100, which is floored to 0.
                var height = Constraints.maxHeight(constraints.value) - offset
                if (height < 0) {
                    height = 0
                }
                // The copied constraints carry the reduced height, passed in two positions, while
                // the other values from constraints.value are copied over.
                val placeable = measurable.measure(Constraints.copy(constraints.value, 0, 0, height, height, 3))
                // The layout reports the placeable's own width but the full incoming maximum
                // height. Its size therefore stays the same while the content is shorter by the
                // offset. For example, with max 800 and offset 120 the content is 680 tall inside
                // an 800-tall layout. OffsetPlaceableLambda receives the clamped offset together
                // with the placeable.
                MeasureScope.layout(
                    scope,
                    placeable.width,
                    Constraints.maxHeight(constraints.value),
                    OffsetPlaceableLambda(offset, 1, placeable),
                )
            }
            4 -> {
                // Clickable modifier using the current indication
                val composer = p2 as ComposerImpl
                // The outer replace group wraps the whole branch and is closed by the end just
                // before the modifier is returned.
                composer.startReplaceGroup(-756081143)
                // The value is cast to a nullable Indication. The is check below is true only when
                // an indication is actually provided.
                val indication = composer.consume(IndicationLocals.localIndication) as Indication?
                val interactionSource: MutableInteractionSource?
                if (indication is Indication) {
                    composer.startReplaceGroup(-1604682242)
                    composer.end(false)
                    interactionSource = null
                } else {
                    // Without an indication, an interaction source is taken from this slot when
                    // one is remembered there, and from newInteractionSource when the slot holds
                    // empty.
                    composer.startReplaceGroup(-1604549624)
                    val remembered = composer.rememberedValue()
                    interactionSource = (if (remembered === empty) ComposeOutlines.newInteractionSource(composer) else remembered)
                        as MutableInteractionSource?
                    composer.end(false)
                }
                // The click always runs the stored callback. The interaction source is null
                // whenever an indication was found. The true and the two nulls after the
                // indication are passed unchanged on every composition.
                val clickable = Clickables.clickable(
                    modifier, interactionSource, indication, true, null, null, callback as () -> Unit,
                )
                composer.end(false)
                clickable
            }
            else -> {
                // Measures the content with a minimum height taken from the callback
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // callback must return a Dp here, and only its float value is kept.
                val minHeightDp = (callback() as Dp).value
                val constraintValue = constraints.value
                // A Dp that is not NaN is rounded to pixels with the scope's density; NaN gives 0.
                // The pixel value is then passed through constrainHeight with the incoming
                // constraints. For example, 48 at density 2 rounds to 96.
                val minHeight = ConstraintFunctions.constrainHeight(
                    if (!Dp.areEqual(minHeightDp, Float.NaN)) scope.roundToPx(minHeightDp) else 0,
                    constraintValue,
                )
                // The computed minimum height is written into a copy of the incoming constraints
                // before the content is measured.
                val placeable = measurable.measure(Constraints.copy(constraints.value, 0, 0, minHeight, 0, 11))
                // Unlike case 3, the layout reports the placeable's own width and height. Any size
                // the content takes within the constraints passes straight through, and
                // PlaceableLambda receives the placeable for placement.
                MeasureScope.layout(scope, placeable.width, placeable.height, PlaceableLambda(placeable, 8))
            }
        }
    }
}
