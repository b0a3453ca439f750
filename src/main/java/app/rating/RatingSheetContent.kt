/*
 * Fills the animated content of a rating sheet: a full-width column with a tags section and a
 * 56-high submit button below it. Styling and text for the button come from the optional
 * RatingCardPayload, with fallbacks when any part of it is null. The click handler is remembered
 * and rebuilt only when enabled state, rating callback, rating value or selected options change.
 * That keeps one debounced click target across recompositions.
 */
package app.rating

import androidx.compose.animation.AnimatedVisibilityScope
import colors.ColorResolver
import app.components.AppComponentsKt
import foundation.Backgrounds
import functions.ActionCallback
import graphics.PackedColor
import androidx.compose.foundation.layout.Arrangement as Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.Sizes
import layout.Spacing
import app.model2.RatingCardPayload
import node.UiNodeOps
import platform.TestTags
import androidx.compose.runtime.Composer
import runtime.ComposerDefaults
import androidx.compose.runtime.ComposerImpl
import runtime.Updaters
import shape.RoundedShapes
import styles.TextStyleSelector
import text.TextComponents
import androidx.compose.ui.Alignment.Companion as Alignments
import ui.ComposedModifiers
import androidx.compose.ui.Modifier.Companion as ModifierCompanion

class RatingSheetContent(
    @JvmField val sheetState: RatingCardPayload?,
    @JvmField val selectedOptions: Set<*>,
    @JvmField val sheetTitle: String,
    @JvmField val onSubmit: Function1<*, *>,
    @JvmField val onSelect: Function1<*, *>,
    @JvmField val isEnabled: Boolean,
    @JvmField val onRate: Function2<*, *, *>,
    @JvmField val ratingValue: Int,
) : ActionCallback {

    /**
     * p1 and p3 are only type-checked; a non-Int p3 or wrong scope type throws before anything is
     * drawn.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as AnimatedVisibilityScope
        val composer = p2 as Composer
        p3 as Int
        val companion = ModifierCompanion
        val fillWidth = Sizes.fillMaxWidth(companion, 1.0f)
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
        val composerImpl = composer as ComposerImpl
        val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
        val columnLocals = composerImpl.currentCompositionLocalMap()
        val columnMaterialized = ComposedModifiers.materialize(fillWidth, composer)
        val constructor = UiNodeOps.constructor
        // Opens the column node; it stays open until the last endNode, so the tags section and
        // button box become its children.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = UiNodeOps.setMeasurePolicy
        Updaters.set(columnPolicy, setMeasurePolicy, composer)
        val setCompositionLocals = UiNodeOps.setCompositionLocals
        Updaters.set(columnLocals, setCompositionLocals, composer)
        val setCompositeKeyHash = UiNodeOps.setCompositeKeyHash
        Updaters.setKeyHash(composer, columnKeyHash, setCompositeKeyHash)
        val nodeCheck = UiNodeOps.nodeCheck
        Updaters.applyCheck(composer, nodeCheck)
        val setModifier = UiNodeOps.setModifier
        Updaters.set(columnMaterialized, setModifier, composer)
        Spacing.spacer(Sizes.height(companion, 16f), composer)
        // With a null sheetState, recommendation is null, both colors fall back to
        // PackedColor.unspecified, corner radius is 0 and the title is empty.
        val payload = sheetState
        val recommendation = payload?.recommendation
        val options = selectedOptions
        // The same options set is later a key of the remembered click handler, so the tags and the
        // submit action see identical selections.
        tagsSection(recommendation, options, sheetTitle, onSubmit, onSelect, composer, 0)
        Spacing.spacer(Sizes.height(companion, 20f), composer)
        val submitModifier = Sizes.height(
            Sizes.fillMaxWidth(TestTags.testTag(companion, "puja_rating_rating_sheet_submit_cta"), 1.0f), 56f
        )
        val submitBg = payload?.submitButton?.bgColor
        val fallbackColor = PackedColor.unspecified
        val bgColor = ColorResolver.resolve(submitBg, fallbackColor)
        // Corner radius comes from submitButton.border.width and is 0 (square corners) when
        // payload, button or border is null.
        val borderWidth = payload?.submitButton?.border?.width ?: 0
        val buttonModifier = Backgrounds.colorBackground(submitModifier, bgColor, RoundedShapes.rounded(borderWidth))
        val enabled = isEnabled
        val rateCallback = onRate
        val rating = ratingValue
        // Uses non-short-circuit or, so all four changed checks run every pass and their slots
        // stay in step; any single change makes invalid true.
        val invalid = composerImpl.changedBoolean(enabled) or composerImpl.changed(rateCallback) or
            composerImpl.changedInt(rating) or composerImpl.changed(options)
        var onClick: Any? = composerImpl.rememberedValue()
        val empty = ComposerDefaults.empty
        // A new RatingSubmitClick captures the current enabled flag, callback, rating and options;
        // otherwise the remembered one is reused.
        if (invalid || onClick === empty) {
            onClick = RatingSubmitClick(enabled, rateCallback, rating, options)
            composerImpl.updateRememberedValue(onClick)
        }
        // The click goes through debouncedClickable on top of the colored background, so the whole
        // 56-high area is the tap target.
        val clickableModifier = AppComponentsKt.debouncedClickable(
            buttonModifier, null, false, onClick as Function0<*>, composer, 0, 15
        )
        val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false)
        val boxKeyHash = composerImpl.compoundKeyHash.hashCode()
        val boxLocals = composerImpl.currentCompositionLocalMap()
        val boxMaterialized = ComposedModifiers.materialize(clickableModifier, composer)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updaters.set(boxPolicy, setMeasurePolicy, composer)
        Updaters.set(boxLocals, setCompositionLocals, composer)
        Updaters.setKeyHash(composer, boxKeyHash, setCompositeKeyHash)
        Updaters.applyCheck(composer, nodeCheck)
        Updaters.set(boxMaterialized, setModifier, composer)
        // A missing title becomes an empty string, so the text node is still emitted.
        var title: String? = payload?.submitButton?.title?.text
        if (title == null) {
            title = ""
        }
        val titleColor = ColorResolver.resolve(payload?.submitButton?.title?.fgColor, fallbackColor)
        val titleModifier = TestTags.testTag(companion, "puja_sdui_rating_sheet_card_title")
        // No keys guard this style, so it is built on the first pass only and never replaced.
        var titleStyle: Any? = composerImpl.rememberedValue()
        if (titleStyle === empty) {
            titleStyle = TextStyleSelector(27)
            composerImpl.updateRememberedValue(titleStyle)
        }
        TextComponents.styledText(
            title, null, titleStyle as Function1<*, *>, titleModifier, titleColor, null,
            0, false, 0, 0, null, composer, 3456, 0, 2018
        )
        // Closes the button box, then the column, in reverse of their opening order.
        composerImpl.endNode(true)
        composerImpl.endNode(true)
        return Unit
    }
}
