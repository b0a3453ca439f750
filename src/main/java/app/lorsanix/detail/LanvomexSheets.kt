/*
 * Builds two modal bottom-sheet pickers with Jetpack Compose, one for a language and one for a
 * calendar system, along with the card, icon and selection-indicator composables for single
 * entries. Each sheet seeds a remembered MutableState selection from the list it receives and a
 * preferred code. It wraps the confirm callback around that state and passes a heading, a content
 * lambda and callbacks to showBottomSheet. showBottomSheet remembers the dismiss and
 * confirm-value-change callbacks and shows a Material3 ModalBottomSheet. The content lambda and
 * the confirm handler share the same selection state, so a tap in the list and the confirm action
 * see one value. Every composable follows the same pattern: it starts a restart group, merges
 * per-parameter change bits into a mask, then either runs or skips, and registers a restart block.
 */
package app.lorsanix.detail

import app.ui6.CalendarSystemItem
import app.ui6.CalendarSystems
import app.ui6.LanguageItem
import app.ui6.LocalizationUtils
import androidx.compose.runtime.internal.ComposableLambda
import composable.ComposableLambdas
import app.ui.ContentLambda3
import androidx.compose.ui.draw.ClipKt
import factories.NumberFactory
import app.coroutine.state.ActionDispatcher
import foundation.FoundationKt
import graphics.Color
import graphics.ColorKt
import images.ImageHeader
import app.cart.InputHandler
import app.live.ComposableLambdaInvoker
import layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import layout.SizeKt
import listcontent.CalendarListContent
import app.localities.di.SwitchLambda
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.ui.node.ComposeUiNode
import particles.CalendarSheetRestart
import particles.ParticleContent
import preconditions.PreconditionsKt
import app.puja.common.PujaUiUtils
import resourcetext.ComposeStringKt
import restart.SheetRestartLambda
import app.ui.SwitchLambda2
import app.sharecard.TextStylesKt
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.selection.SelectableKt
import androidx.compose.ui.semantics.Role
import shape.RoundedCornerShapeKt
import sheet.SheetContentLambda
import app.strings.AppStrings
import theme.BrandColors
import app.theme.ChipColors
import app.theme.OpacityColors
import androidx.compose.ui.Alignment.Companion as AlignmentCompanion
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import updaters.NodeUpdaters

/**
 * Outline passed to ModalBottomSheet, with 16 on the first two corners and 0 on the last two.
 */
val SheetShape = RoundedCornerShapeKt.roundedCornerShape(16f, 16f, 0.0f, 0.0f, 12)

/**
 * Shared by calendar cards and language items, both for the clip and for the 1-unit border, so the
 * fill and the stroke follow one edge.
 */
val CardShape = RoundedCornerShapeKt.roundedCornerShapePercent(12)

/**
 * Background of a row whose animate flag is true, in both showItemCard and showLanguageItem;
 * unselected rows use OpacityColors.Surface instead.
 */
val SelectedBackgroundColor: Long = ColorKt.Color(4294897641L)

/**
 * Border of a selected calendar card; language items use SelectedLanguageBorderColor, so the two
 * lists can differ.
 */
val SelectedCalendarBorderColor: Long = ColorKt.Color(4294540878L)

val SelectedLanguageBorderColor: Long = ColorKt.Color(4294611819L)

/**
 * Colour drawn by showSelectionIndicator when its defaults mask contains 4, as it does for
 * calendar cards.
 */
val AccentColor: Long = BrandColors.Accent

/**
 * Text colour of a calendar item's title; its subtitle uses ChipColors.SecondaryText.
 */
val TitleColor: Long = ColorKt.Color(4280099109L)

/**
 * Two-stop gradient whose first stop uses the same literal as SelectedCalendarBorderColor and
 * whose second stop is AccentColor.
 */
val AccentGradient: List<Color> = listOf(
    Color(ColorKt.Color(4294540878L)),
    Color(AccentColor),
)

/**
 * Shows the language picker. The chosen item is held in remembered state, which the content lambda
 * draws from and the confirm handler passes to onProceed.
 */
fun showLanguageSheet(
    languages: List<LanguageItem>,
    selectedCode: String?,
    animate: Boolean,
    onProceed: (LanguageItem) -> Unit,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val composer2 = composer as ComposerImpl
    composer2.startRestartGroup(983344637)
    // Bit 0 forces execution, and each parameter owns a 3-bit slot above it, where 4 means changed
    // and 2 means same: languages uses bits 1-3, selectedCode 4-6, animate 7-9, onProceed 10-12
    // and onDismiss 13-15.
    val changed1 = changed or
        (if (composer2.changed(languages)) 4 else 2) or
        (if (composer2.changed(selectedCode)) 32 else 16) or
        (if (composer2.changed(animate)) 256 else 128) or
        (if (composer2.changedInstance(onProceed)) 2048 else 1024) or
        (if (composer2.changedInstance(onDismiss)) 16384 else 8192)
    // 9362 is 2+16+128+1024+8192, the value when every slot reads same; only then may the body be
    // skipped.
    if (composer2.shouldExecute(changed1 and 1, changed1 and 0x2493 != 9362)) {
        // True only when the languages slot reports a different value; a new selectedCode alone
        // does not reseed the selection.
        val languagesChanged = changed1 and 0xe == 4
        var cached = composer2.rememberedValue()
        val empty = Composer.Empty
        if (languagesChanged || cached === empty) {
            // Seed order is the item whose code equals selectedCode, then the first item, then
            // null for an empty list; for example, codes [a, b] with selectedCode "c" seed a.
            val seed: LanguageItem? = languages.firstOrNull { it.code == selectedCode }
            cached = ComposeUtils.mutableStateOf(seed ?: languages.firstOrNull())
            composer2.updateRememberedValue(cached)
        }
        val selected = cached as MutableState<LanguageItem?>
        val heading: String = ComposeStringKt.stringResource(AppStrings.languageSheetTitle.value, composer2)
        // The handler is rebuilt when the state object is replaced or the onProceed slot reports
        // 2048, so it never keeps an old callback or state.
        val confirmChanged = composer2.changed(selected) or (changed1 and 0x1c00 == 2048)
        var onConfirm = composer2.rememberedValue()
        if (confirmChanged || onConfirm === empty) {
            onConfirm = InputHandler(onProceed, selected, 3)
            composer2.updateRememberedValue(onConfirm)
        }
        // The animate slot (0x380) and the onDismiss slot (0xe000) are forwarded as they are,
        // because they sit at the same bits in showBottomSheet. 0x30, 0x30000 and 0x180000 mark
        // subtitle, testTag and content as static. Title and action are left at 0, so
        // showBottomSheet compares them itself.
        showBottomSheet(
            heading,
            "",
            animate,
            onConfirm as () -> Unit,
            onDismiss,
            "lanvomex_month_components_language_sheet",
            ComposableLambdas.rememberComposableLambda(-616562697, ContentLambda3(8, languages, selected), composer2),
            composer2,
            changed1 and 0x380 or 0x1b0030 or (changed1 and 0xe000),
        )
    } else {
        // Every input reads same, so the sheet emitted last time is kept.
        composer2.skipToGroupEnd()
    }
    // A non-null scope means the body read state. Its block re-runs this function with the
    // original arguments and the caller's changed mask, not the merged one.
    val endRestart = composer2.endRestartGroup()
    if (endRestart != null) {
        endRestart.block = ComposableLambdaInvoker(languages, selectedCode, animate, onProceed, onDismiss, changed)
    }
}

/**
 * Draws a calendar system's 42-unit icon; a blank iconUrl is replaced by null before it reaches
 * ImageHeader.image.
 */
fun showItemTitle(item: CalendarSystemItem, composer: Composer, changed: Int) {
    val composer2 = composer as ComposerImpl
    composer2.startRestartGroup(-1293377920)
    val changed1 = (if (composer2.changed(item)) 4 else 2) or changed
    // With a single slot, changed1 and 3 equals 2 only when item reads same and bit 0 is clear.
    if (composer2.shouldExecute(changed1 and 1, changed1 and 3 != 2)) {
        val iconUrl: String = item.iconUrl
        ImageHeader.image(
            if (iconUrl.isBlank()) null else iconUrl,
            null,
            SizeKt.size(ModifierCompanion, 42f),
            null, null, null, null,
            composer2, 432, 2040,
        )
    } else {
        composer2.skipToGroupEnd()
    }
    val endRestart = composer2.endRestartGroup()
    if (endRestart != null) {
        endRestart.block = SwitchLambda2(item, changed, 26)
    }
}

/**
 * Builds one selectable calendar card as a row: the icon, a weighted title/subtitle column and a
 * trailing indicator. animate switches the card to its selected colours and is also the
 * selectable's selected value.
 */
fun showItemCard(
    item: CalendarSystemItem,
    selectedCode: String,
    animate: Boolean,
    action: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val composer2 = composer as ComposerImpl
    composer2.startRestartGroup(147488104)
    val changed1 = changed or
        (if (composer2.changed(item)) 4 else 2) or
        (if (composer2.changed(selectedCode)) 32 else 16) or
        (if (composer2.changed(animate)) 256 else 128) or
        (if (composer2.changedInstance(action)) 2048 else 1024)
    // 1170 is 2+16+128+1024, which means all four slots read same.
    if (composer2.shouldExecute(changed1 and 1, changed1 and 0x493 != 1170)) {
        // Full width, with a minimum height of 56.
        val sized = SizeKt.heightIn(SizeKt.fillMaxWidth(ModifierCompanion, 1.0f), 56f, 0.0f, 2)
        val shape = CardShape
        // The order matters. Clipping before the background keeps the fill inside CardShape, and
        // the border follows the same shape. selectable covers the whole bordered area, so the
        // edge is tappable. Padding comes last, so it only insets the children, by 12 at the start
        // and 16 at the end.
        val cardModifier = PaddingKt.paddingRelative(
            SelectableKt.selectable(
                FoundationKt.border(
                    FoundationKt.background(
                        ClipKt.clip(sized, shape),
                        if (animate) SelectedBackgroundColor else OpacityColors.Surface,
                        ColorKt.RectangleShape,
                    ),
                    1f,
                    if (animate) SelectedCalendarBorderColor else ChipColors.CalendarBorder,
                    shape,
                ),
                animate, null, true, Role(3), action,
            ),
            12f, 0.0f, 16f, 0.0f, 10,
        )
        val verticalAlignment = AlignmentCompanion.CenterVertically
        // Children are spaced 8 apart and centred vertically.
        val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(8f), verticalAlignment, composer2, 54)
        val hash = composer2.compoundKeyHash.hashCode()
        val localMap = composer2.currentCompositionLocalMap
        val rowModifier = ComposedModifierKt.materializeModifier(cardModifier, composer2)
        val constructor = ComposeUiNode.Constructor
        // Emit the row node
        composer2.startReusableNode()
        // A layout node is created on first composition and reused afterwards; its measure policy,
        // locals, key hash and modifier are set before any child is emitted.
        if (composer2.inserting) {
            composer2.createNode(constructor)
        } else {
            composer2.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        ComposeUtils.set(rowPolicy, setMeasurePolicy, composer2)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        ComposeUtils.set(localMap, setLocals, composer2)
        val hashBoxed: Int = hash
        val setHash = ComposeUiNode.SetCompositeKeyHash
        ComposeUtils.setCompositeKeyHash(composer2, hashBoxed, setHash)
        val applyDeferred = ComposeUiNode.ApplyOnDeferredAttach
        ComposeUtils.applyDeferred(composer2, applyDeferred)
        val setModifier = ComposeUiNode.SetModifier
        ComposeUtils.set(rowModifier, setModifier, composer2)
        // Composed first, so the icon sits at the start of the row; only the item slot of changed1
        // is passed.
        showItemTitle(item, composer2, changed1 and 0xe)
        if (!(1.0f > 0.0)) {
            PreconditionsKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill true gives the text column all the width that the icon and the
        // indicator leave.
        val weight = LayoutWeightElement(1.0f, true)
        val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(2f), AlignmentCompanion.Start, composer2, 6)
        val hash1 = composer2.compoundKeyHash.hashCode()
        val localMap1 = composer2.currentCompositionLocalMap
        val columnModifier = ComposedModifierKt.materializeModifier(weight, composer2)
        // Emit the text column node
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(constructor)
        } else {
            composer2.useNode()
        }
        ComposeUtils.set(columnPolicy, setMeasurePolicy, composer2)
        ComposeUtils.set(localMap1, setLocals, composer2)
        NodeUpdaters.setHashAndUpdate(hash1, composer2, setHash, composer2, applyDeferred)
        ComposeUtils.set(columnModifier, setModifier, composer2)
        // Title and subtitle are localized for selectedCode, so the same item reads differently
        // per language.
        val titleText = TextStylesKt.annotatedString(LocalizationUtils.localized(selectedCode, item.title), composer2)
        // Remembered without keys, so one callback instance is reused on every recomposition.
        var titleCallback = composer2.rememberedValue()
        val empty = Composer.Empty
        if (titleCallback === empty) {
            titleCallback = ActionDispatcher(23)
            composer2.updateRememberedValue(titleCallback)
        }
        PujaUiUtils.styledText(
            null, titleText, titleCallback as (Any?) -> Unit,
            null, TitleColor, null, 0, false, 1, 0, null, composer2, 100688256, 0, 1769,
        )
        val subtitleText = TextStylesKt.annotatedString(LocalizationUtils.localized(selectedCode, item.subtitle), composer2)
        var subtitleCallback = composer2.rememberedValue()
        if (subtitleCallback === empty) {
            subtitleCallback = ActionDispatcher(24)
            composer2.updateRememberedValue(subtitleCallback)
        }
        PujaUiUtils.styledText(
            null, subtitleText, subtitleCallback as (Any?) -> Unit,
            null, ChipColors.SecondaryText, null, 0, false, 1, 0, null, composer2, 100663680, 0, 1769,
        )
        // Closes the column node; the end(true) below closes the row, so the indicator lands in
        // the row after the column.
        composer2.end(true)
        // shr 6 moves the animate slot (bits 7-9) into the indicator's first slot. 0x30 marks size
        // 24 as static, and defaults 4 makes the indicator use AccentColor instead of the 0L
        // passed here.
        showSelectionIndicator(animate, 24f, 0L, composer2, changed1 shr 6 and 0xe or 0x30, 4)
        composer2.end(true)
    } else {
        composer2.skipToGroupEnd()
    }
    val endRestart = composer2.endRestartGroup()
    if (endRestart != null) {
        endRestart.block = ParticleContent(item, selectedCode, animate, action, changed, 10)
    }
}

/**
 * Shows the calendar-system picker; onProceed receives the selected id as a String rather than the
 * item.
 */
fun showCalendarSheet(
    config: CalendarSystems,
    language: String,
    selectedCode: String?,
    animate: Boolean,
    onProceed: (String) -> Unit,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val composer2 = composer as ComposerImpl
    composer2.startRestartGroup(10696156)
    var changed1: Int
    // Unlike showLanguageSheet, this function trusts a slot the caller already filled and only
    // compares parameters whose slot is 0.
    if (changed and 6 == 0) {
        // Bit 8, the high bit of the config slot, selects identity comparison instead of equality.
        val configChanged = if (changed and 8 == 0) composer2.changed(config) else composer2.changedInstance(config)
        changed1 = (if (configChanged) 4 else 2) or changed
    } else {
        changed1 = changed
    }
    if (changed and 0x30 == 0) {
        changed1 = changed1 or (if (composer2.changed(language)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        changed1 = changed1 or (if (composer2.changed(selectedCode)) 256 else 128)
    }
    if (changed and 0xc00 == 0) {
        changed1 = changed1 or (if (composer2.changed(animate)) 2048 else 1024)
    }
    if (changed and 0x6000 == 0) {
        changed1 = changed1 or (if (composer2.changedInstance(onProceed)) 16384 else 8192)
    }
    if (0x30000 and changed == 0) {
        changed1 = changed1 or (if (composer2.changedInstance(onDismiss)) 131072 else 65536)
    }
    // 74898 is 2+16+128+1024+8192+65536, which means all six slots read same.
    if (composer2.shouldExecute(changed1 and 1, 0x12493 and changed1 != 74898)) {
        // When bit 8 is set, config is compared again, because the slot value alone does not say
        // whether it changed.
        val configChanged = changed1 and 0xe == 4 || (changed1 and 8 != 0 && composer2.changed(config))
        var cachedSystems = composer2.rememberedValue()
        val empty = Composer.Empty
        if (configChanged || cachedSystems === empty) {
            // The list is rebuilt only when config changes, so an unchanged config keeps the same
            // list instance and the selection below is not reset.
            cachedSystems = config.calendarSystems()
            composer2.updateRememberedValue(cachedSystems)
        }
        val systems = cachedSystems as List<CalendarSystemItem>
        // The selection is keyed on the list's identity, so a rebuilt list reseeds it even if its
        // ids are the same.
        val systemsChanged = composer2.changed(systems)
        var cachedSelection = composer2.rememberedValue()
        if (systemsChanged || cachedSelection === empty) {
            // Prefer the given id, then the configured default, then the first entry
            val initialId: String? = systems.firstOrNull { it.id == selectedCode }?.id
                ?: (systems.firstOrNull { it.id == config.defaultId } ?: systems.firstOrNull())?.id
            // For example, ids [a, b] with selectedCode "x" and defaultId "b" give "b"; an empty
            // list gives null.
            cachedSelection = ComposeUtils.mutableStateOf(initialId)
            composer2.updateRememberedValue(cachedSelection)
        }
        val selected = cachedSelection as MutableState<String?>
        // Heading and subheading come from config, localized to language, whereas the language
        // sheet uses a fixed string resource and a constant subtitle.
        val heading = LocalizationUtils.localized(language, config.title)
        val subheading = LocalizationUtils.localized(language, config.subtitle)
        // Here 0xe000 is the onProceed slot (fifth parameter), so 16384 means a new callback.
        val confirmChanged = composer2.changed(selected) or (changed1 and 0xe000 == 16384)
        var onConfirm = composer2.rememberedValue()
        if (confirmChanged || onConfirm === empty) {
            onConfirm = InputHandler(onProceed, selected, 4)
            composer2.updateRememberedValue(onConfirm)
        }
        val confirm = onConfirm as () -> Unit
        val content = ComposableLambdas.rememberComposableLambda(
            1462375970,
            CalendarListContent(systems, language, selected, 12),
            composer2,
        )
        // Shifting by 3 moves animate (bits 10-12) and onDismiss (bits 16-18) onto the matching
        // slots of showBottomSheet. Title and subtitle stay at 0 because they are computed here,
        // and 0x1b0000 marks testTag and content as static.
        val shifted = changed1 shr 3
        showBottomSheet(
            heading, subheading, animate, confirm, onDismiss, "lanvomex_month_components_calendar_sheet", content, composer2,
            shifted and 0x380 or 0x1b0000 or (shifted and 0xe000),
        )
    } else {
        composer2.skipToGroupEnd()
    }
    val endRestart = composer2.endRestartGroup()
    if (endRestart != null) {
        endRestart.block = CalendarSheetRestart(config, language, selectedCode, animate, onProceed, onDismiss, changed)
    }
}

/**
 * Builds one selectable language row, at least 72 tall on top of the caller's modifier. The
 * heading and the native name are stacked in a weighted column, followed by a 20-unit indicator.
 */
fun showLanguageItem(
    item: LanguageItem,
    animate: Boolean,
    action: () -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val composer2 = composer as ComposerImpl
    composer2.startRestartGroup(938813945)
    val changed1 = changed or
        (if (composer2.changed(item)) 4 else 2) or
        (if (composer2.changed(animate)) 32 else 16) or
        (if (composer2.changedInstance(action)) 256 else 128) or
        (if (composer2.changed(modifier)) 2048 else 1024)
    if (composer2.shouldExecute(changed1 and 1, changed1 and 0x493 != 1170)) {
        val sized = SizeKt.heightIn(modifier, 72f, 0.0f, 2)
        val shape = CardShape
        // Padding of 12 on every side comes after selectable, so it insets the text without
        // shrinking the tap area.
        val itemModifier = PaddingKt.padding(
            SelectableKt.selectable(
                FoundationKt.border(
                    FoundationKt.background(
                        ClipKt.clip(sized, shape),
                        if (animate) SelectedBackgroundColor else OpacityColors.Surface,
                        ColorKt.RectangleShape,
                    ),
                    1f,
                    if (animate) SelectedLanguageBorderColor else ChipColors.LanguageBorder,
                    shape,
                ),
                animate, null, true, Role(3), action,
            ),
            12f,
        )
        // Top-aligned row with no added spacing; the gap before the indicator comes from the
        // weighted column.
        val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, AlignmentCompanion.Top, composer2, 0)
        val hash = composer2.compoundKeyHash.hashCode()
        val localMap = composer2.currentCompositionLocalMap
        val rowModifier = ComposedModifierKt.materializeModifier(itemModifier, composer2)
        val constructor = ComposeUiNode.Constructor
        // Emit the row node
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(constructor)
        } else {
            composer2.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        ComposeUtils.set(rowPolicy, setMeasurePolicy, composer2)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        ComposeUtils.set(localMap, setLocals, composer2)
        val hashBoxed: Int = hash
        val setHash = ComposeUiNode.SetCompositeKeyHash
        ComposeUtils.setCompositeKeyHash(composer2, hashBoxed, setHash)
        val applyDeferred = ComposeUiNode.ApplyOnDeferredAttach
        ComposeUtils.applyDeferred(composer2, applyDeferred)
        val setModifier = ComposeUiNode.SetModifier
        ComposeUtils.set(rowModifier, setModifier, composer2)
        if (!(1.0f > 0.0)) {
            PreconditionsKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
        }
        val weight = LayoutWeightElement(1.0f, true)
        val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(4f), AlignmentCompanion.Start, composer2, 6)
        val hash1 = composer2.compoundKeyHash.hashCode()
        val localMap1 = composer2.currentCompositionLocalMap
        val columnModifier = ComposedModifierKt.materializeModifier(weight, composer2)
        // Emit the text column node
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(constructor)
        } else {
            composer2.useNode()
        }
        ComposeUtils.set(columnPolicy, setMeasurePolicy, composer2)
        ComposeUtils.set(localMap1, setLocals, composer2)
        NodeUpdaters.setHashAndUpdate(hash1, composer2, setHash, composer2, applyDeferred)
        ComposeUtils.set(columnModifier, setModifier, composer2)
        val key: String = item.key
        val nativeName: String = item.nativeName
        var heading: String? = null
        // Only these seven keys map to a string resource; any other key leaves resource null.
        val resource = when (key) {
            "english" -> AppStrings.english.value
            "gujarati" -> AppStrings.gujarati.value
            "kannada" -> AppStrings.kannada.value
            "telugu" -> AppStrings.telugu.value
            "rajasthani" -> AppStrings.rajasthani.value
            "hindi" -> AppStrings.hindi.value
            "marathi" -> AppStrings.marathi.value
            else -> null
        }
        // The two branches use separate replace groups because stringResource is called in only
        // one of them. This keeps composition consistent when an item's key moves between having a
        // resource and not.
        if (resource == null) {
            composer2.startReplaceGroup(-1365247861)
        } else {
            composer2.startReplaceGroup(-1365247860)
            heading = ComposeStringKt.stringResource(resource, composer2)
        }
        composer2.end(false)
        // Fall back to the English name, then to the native name
        if (heading == null) {
            heading = item.englishName
            // For example, a key outside the list with a blank englishName ends with nativeName as
            // the heading.
            if (heading.isBlank()) {
                heading = nativeName
            }
        }
        val headingText = TextStylesKt.annotatedString(heading, composer2)
        var headingCallback = composer2.rememberedValue()
        val empty = Composer.Empty
        if (headingCallback === empty) {
            headingCallback = ActionDispatcher(18)
            composer2.updateRememberedValue(headingCallback)
        }
        PujaUiUtils.styledText(
            null, headingText, headingCallback as (Any?) -> Unit,
            null, ChipColors.PrimaryText, null, 0, false, 1, 0, null, composer2, 100663680, 0, 1769,
        )
        val nativeText = TextStylesKt.annotatedString(nativeName, composer2)
        var nativeCallback = composer2.rememberedValue()
        if (nativeCallback === empty) {
            nativeCallback = ActionDispatcher(19)
            composer2.updateRememberedValue(nativeCallback)
        }
        PujaUiUtils.styledText(
            null, nativeText, nativeCallback as (Any?) -> Unit,
            null, ChipColors.SecondaryText, null, 0, false, 1, 0, null, composer2, 100663680, 0, 1769,
        )
        composer2.end(true)
        // shr 3 moves the animate slot (bits 4-6) into the indicator's first slot; defaults 0
        // keeps ChipColors.InactiveCheck as the drawn colour.
        showSelectionIndicator(animate, 20f, ChipColors.InactiveCheck, composer2, changed1 shr 3 and 0xe or 0x30, 0)
        composer2.end(true)
    } else {
        composer2.skipToGroupEnd()
    }
    val endRestart = composer2.endRestartGroup()
    if (endRestart != null) {
        endRestart.block = ParticleContent(item, animate, action, modifier, changed, 9)
    }
}

/**
 * Draws a square canvas of the given size; the drawing comes from a remembered callback built from
 * animate and the resolved colour.
 */
fun showSelectionIndicator(
    animate: Boolean,
    size: Float,
    selectedColor: Long,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composer2 = composer as ComposerImpl
    composer2.startRestartGroup(489742962)
    var changed1: Int
    if (changed and 6 == 0) {
        changed1 = (if (composer2.changed(animate)) 4 else 2) or changed
    } else {
        changed1 = changed
    }
    if (changed and 0x30 == 0) {
        changed1 = changed1 or (if (composer2.changed(size)) 32 else 16)
    }
    // Bit 4 of defaults: use the accent color
    val useDefaultColor = defaults and 4
    // If the mask contains 4, the colour slot is forced to 0x180 (static) and AccentColor replaces
    // selectedColor. For example, showItemCard passes 0L with 4, while showLanguageItem passes
    // InactiveCheck with 0.
    if (useDefaultColor != 0) {
        changed1 = changed1 or 0x180
    } else if (changed and 0x180 == 0) {
        changed1 = changed1 or (if (composer2.changed(selectedColor)) 256 else 128)
    }
    var color = selectedColor
    // 146 is 2+16+128, which means all three slots read same.
    if (composer2.shouldExecute(changed1 and 1, changed1 and 0x93 != 146)) {
        if (useDefaultColor != 0) {
            color = AccentColor
        }
        val sized = SizeKt.size(ModifierCompanion, size)
        // The draw callback is rebuilt only when animate or the colour slot reports different.
        // With the default colour, the colour slot is static and never triggers a rebuild.
        val inputsChanged = (changed1 and 0xe == 4) or (changed1 and 0x380 == 256)
        var onDraw = composer2.rememberedValue()
        if (inputsChanged || onDraw === Composer.Empty) {
            onDraw = NumberFactory(4, animate, color)
            composer2.updateRememberedValue(onDraw)
        }
        FoundationKt.canvas(sized, onDraw as (Any?) -> Unit, composer2, 0)
    } else {
        composer2.skipToGroupEnd()
    }
    val endRestart = composer2.endRestartGroup()
    if (endRestart != null) {
        // The restart keeps the resolved colour together with the original defaults mask.
        endRestart.block = FaqPujaPayload(animate, size, color, changed, defaults)
    }
}

/**
 * Wraps a Material3 ModalBottomSheet. The caller's title, subtitle, confirm action, test tag and
 * content go into one remembered sheet-content lambda, and dismissal goes through a remembered
 * wrapper around onDismiss.
 */
fun showBottomSheet(
    title: String,
    subtitle: String,
    animate: Boolean,
    action: () -> Unit,
    onDismiss: () -> Unit,
    testTag: String,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    val composer2 = composer as ComposerImpl
    composer2.startRestartGroup(1369441248)
    var changedVal: Int
    // There are seven slots, and each is compared only when the caller left it at 0.
    if (changed and 6 == 0) {
        changedVal = (if (composer2.changed(title)) 4 else 2) or changed
    } else {
        changedVal = changed
    }
    if (changed and 0x30 == 0) {
        changedVal = changedVal or (if (composer2.changed(subtitle)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        changedVal = changedVal or (if (composer2.changed(animate)) 256 else 128)
    }
    if (changed and 0xc00 == 0) {
        changedVal = changedVal or (if (composer2.changedInstance(action)) 2048 else 1024)
    }
    if (changed and 0x6000 == 0) {
        changedVal = changedVal or (if (composer2.changedInstance(onDismiss)) 16384 else 8192)
    }
    if (0x30000 and changed == 0) {
        changedVal = changedVal or (if (composer2.changed(testTag)) 131072 else 65536)
    }
    if (0x180000 and changed == 0) {
        changedVal = changedVal or (if (composer2.changedInstance(content)) 1048576 else 524288)
    }
    // 599186 is 2+16+128+1024+8192+65536+524288, which means all seven slots read same.
    if (composer2.shouldExecute(changedVal and 1, 0x92493 and changedVal != 599186)) {
        val animateBits = changedVal and 0x380
        // Rebuilt when onDismiss or animate changes, since the wrapper captures both.
        val dismissChanged = (changedVal and 0xe000 == 16384) or (animateBits == 256)
        var onDismissRequest = composer2.rememberedValue()
        val empty = Composer.Empty
        if (dismissChanged || onDismissRequest === empty) {
            onDismissRequest = Lazy2(animate, onDismiss, 0)
            composer2.updateRememberedValue(onDismissRequest)
        }
        val dismissRequest = onDismissRequest as () -> Unit
        val animateChanged = animateBits == 256
        var confirmValueChange = composer2.rememberedValue()
        // Keyed only on animate, the one value this lambda captures.
        if (animateChanged || confirmValueChange === empty) {
            confirmValueChange = SwitchLambda(animate, 13)
            composer2.updateRememberedValue(confirmValueChange)
        }
        // The first argument, true, makes the sheet skip its partially expanded state so it opens
        // fully expanded; confirmValueChange is consulted before each state change.
        val sheetState = ModalBottomSheetKt.rememberModalBottomSheetState(
            true,
            confirmValueChange as (Any?) -> Boolean,
            composer2,
            6,
            0,
        )
        val containerColor = OpacityColors.Surface
        // Captures testTag, title, subtitle, action and content, and is kept as one lambda
        // instance across recompositions.
        val sheetContent = ComposableLambdas.rememberComposableLambda(
            2035192510,
            SheetContentLambda(testTag, title, subtitle, action, content),
            composer2,
        )
        // Uses SheetShape as the outline and OpacityColors.Surface as the container colour, and
        // takes dismissRequest as the dismiss callback.
        ModalBottomSheetKt.ModalBottomSheet(
            dismissRequest, null, sheetState, 0.0f, false, SheetShape, containerColor, 0L, 0.0f, 0L, null, null, null,
            sheetContent, composer2, 196608, 3078, 7066,
        )
    } else {
        composer2.skipToGroupEnd()
    }
    val endRestart = composer2.endRestartGroup()
    if (endRestart != null) {
        endRestart.block = SheetRestartLambda(title, subtitle, animate, action, onDismiss, testTag, content, changed, 1)
    }
}
