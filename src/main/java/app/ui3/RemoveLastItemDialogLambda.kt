/*
 * Shows one of several two-callback confirmation UIs from a single function object, picked by an
 * integer variant fixed at construction. Most variants pass the cancel and confirm callbacks on to
 * composables elsewhere. Variant 7 builds its dialog inline by driving the composer directly: a
 * full-size dimmed scrim box holding a clickable card column, which holds an icon, a
 * title-and-message column and a two-button row. Nodes are opened and closed in strict nesting
 * order, and remembered values are read in a fixed order on every pass, so slot positions line up
 * between compositions. The scrim tap and the first button call onCancel, and only the second
 * button calls onConfirm.
 */
package app.ui3

import app.actions.IndexedAction
import app.calendar3.SheetScrim
import app.callbacks.DialogCallbackHolder
import app.cart.CartConfirmationDialog
import app.cart.TeltazaTopBar
import app.components.DebouncedClickable
import app.compose3.IconComposables
import app.compose4.ComposeContext
import app.compose4.ComposeContextImpl
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import app.composehelpers.HashCombiner
import app.coroutine.state.Backgrounds
import app.draw.BackgroundHelper
import app.graphics.ColorFactory
import app.graphics.ColorOps
import app.interaction.InteractionState
import app.layout.BoxLayout
import app.layout.ColumnLayout
import app.layout.Paddings
import app.layout.RowLayout
import app.layout.Sizing
import app.layout.Spacing
import app.layout.WeightModifier
import app.modifier.AlignmentCompanion
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import app.modifier.ModifierMaterializer
import app.ordertracker.OrderTrackerDialogs
import app.preconditions.ArgumentChecks
import app.profile2.LogoutConfirmationSheet
import app.puja.common.PujaUiUtils
import app.resources.ComposeStringKt
import app.semantics.TestTags
import app.shape.CornerShapes
import app.strings.TeltazaStrings
import app.text.TextAlignment
import app.theme.ThemeHolder
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import app.uinode.UiNodeSetters
import app.util2.AppHelpers
import org.jetbrains.compose.resources.StringResource
import com.bumptech.glide.e_2
import net.norvilor.ThemeLocals
import org.slf4j.helpers.q_2

/**
 * Composable lambda taking two callbacks; [variant] selects which content is emitted.
 * Variant 7 is the "remove last item" confirmation dialog of the teltaza cart.
 */
class RemoveLastItemDialogLambda(
    ignored: Int,
    @JvmField val variant: Int,
    @JvmField val onCancel: () -> Unit,
    @JvmField val onConfirm: () -> Unit,
) : (ComposeContext, Int) -> Unit {

    /**
     * Secondary constructor that pins variant to 7 and the unused first argument to 0, so a caller
     * that passes just the two callbacks always gets the remove-last-item dialog.
     */
    constructor(onCancel: () -> Unit, onConfirm: () -> Unit) : this(0, 7, onCancel, onConfirm)

    /**
     * Only variant 7 reads changed. Every other branch ignores it and passes its delegate a flag
     * value built by ComposeUtils.updateChangedFlags from a fixed constant.
     */
    override fun invoke(composer: ComposeContext, changed: Int) {
        when (variant) {
            // Variants 0 to 6 and 8 to 11 keep no state here. Each passes onCancel and then
            // onConfirm, unchanged, to another composable.
            0 -> ExitDialogs.exitDialog(onCancel, onConfirm, composer, ComposeUtils.updateChangedFlags(49))
            1 -> ConfirmationSheets.confirmSheet(onCancel, onConfirm, composer, ComposeUtils.updateChangedFlags(49))
            2 -> ConfirmationSheets.cancelSheet(onCancel, onConfirm, composer, ComposeUtils.updateChangedFlags(1))
            3 -> ConfirmationSheets.deleteSheet(onCancel, onConfirm, composer, ComposeUtils.updateChangedFlags(1))
            4 -> ConfirmationSheets.discardSheet(onCancel, onConfirm, composer, ComposeUtils.updateChangedFlags(1))
            5 -> ConfirmationSheets.retrySheet(onCancel, onConfirm, composer, ComposeUtils.updateChangedFlags(1))
            6 -> ConfirmationSheets.leaveSheet(onCancel, onConfirm, composer, ComposeUtils.updateChangedFlags(1))
            7 -> {
                // The low two bits of changed decide whether the body may be skipped. For example,
                // changed = 2 gives false, while 0, 1 or 3 give true. The low bit alone is passed
                // separately to shouldExecute.
                val shouldCompose = (changed and 3) != 2
                // The cast requires the concrete ComposeContextImpl, so any other ComposeContext
                // passed with variant 7 throws ClassCastException.
                val composerImpl = composer as ComposeContextImpl
                // When shouldExecute returns false, nothing below is emitted and the else branch
                // calls skipToGroupEnd instead.
                if (composerImpl.shouldExecute(changed and 1, shouldCompose)) {
                    val modifier = ModifierCompanion
                    // A fill fraction of 1.0 makes the scrim take all of the available width and
                    // height, so taps anywhere outside the card land on it.
                    val scrimModifier = Sizing.fillMaxSize(AppHelpers.withoutAccessibility(modifier), 1.0f)
                    // The scrim color is a fixed ARGB value with its alpha set to 0.7, so content
                    // behind the dialog stays partly visible.
                    val scrimColor = ColorOps.withAlpha(ColorFactory.fromArgb(4280032027L), 0.7f)
                    val rectangleShape = ColorFactory.rectangleShape
                    // rectangleShape is reused later for the card background, because the card's
                    // rounding comes from the clip and not from the background shape.
                    val backgroundModifier = Backgrounds.background(scrimModifier, scrimColor, rectangleShape)
                    // Remembered values come back in the order they were stored. This read, the
                    // card's interaction read and the three remembered callbacks must therefore
                    // keep this sequence. Composer.Empty marks a slot with nothing stored yet.
                    val rememberedScrimSource = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    val scrimInteractionSource = (
                        if (rememberedScrimSource == empty) {
                            // With an empty slot, the interaction state comes from
                            // HashCombiner.rememberInteractionState.
                            HashCombiner.rememberInteractionState(composerImpl)
                        } else {
                            // A non-empty slot is used as it stands, and the cast below expects it
                            // to be an InteractionState.
                            rememberedScrimSource
                        }
                        ) as InteractionState
                    // Tapping the scrim outside the card dismisses the dialog
                    val dialogModifier = TestTags.testTag(
                        DebouncedClickable.debouncedClickable(
                            backgroundModifier,
                            scrimInteractionSource,
                            false,
                            onCancel,
                            composerImpl,
                            432,
                            12,
                        ),
                        "teltaza_cart_remove_last_item_dialog",
                    )

                    // Box node holding the card
                    val boxPolicy = BoxLayout.maybeCachedBoxMeasurePolicy(AlignmentCompanion.boxAlignment, false)
                    // The compound key hash, local map and materialized modifier are captured
                    // before the node starts, then written into it by the setters below.
                    val boxKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val boxLocalMap = composerImpl.currentCompositionLocalMap()
                    val boxModifier = ModifierMaterializer.materializeModifier(dialogModifier, composerImpl)
                    val nodeFactory = UiNodeSetters.nodeFactory
                    // On the first composition inserting is true, and a new node is built from
                    // nodeFactory. On recomposition the node already at this position is reused
                    // and only updated by the setters.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    // Each ComposeUtils.set applies a value through its setter. Every node in this
                    // dialog follows the same order: measure policy, local map, key hash, node
                    // update, modifier.
                    ComposeUtils.set(boxPolicy, setMeasurePolicy, composerImpl)
                    val setLocalMap = UiNodeSetters.setLocalMap
                    ComposeUtils.set(boxLocalMap, setLocalMap, composerImpl)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    ComposeUtils.setKeyHash(composerImpl, boxKeyHash, setKeyHash)
                    val nodeUpdate = UiNodeSetters.nodeUpdate
                    ComposeUtils.applyNodeUpdate(composerImpl, nodeUpdate)
                    val setModifier = UiNodeSetters.setModifier
                    ComposeUtils.set(boxModifier, setModifier, composerImpl)

                    // The value 20 serves as the card's outer padding, its corner radius and one
                    // axis of its inner padding.
                    val cardSpacing = 20f
                    // Padding goes on before fillMaxWidth, so the card fills whatever width is
                    // left after padding. Clipping to the rounded shape before the background is
                    // added keeps the card color inside the rounded corners.
                    val clippedCard = BackgroundHelper.clip(
                        Sizing.fillMaxWidth(Paddings.symmetricPaddingDefault(modifier, cardSpacing, 0.0f, 2), 1.0f),
                        CornerShapes.rounded(cardSpacing),
                    )
                    val themeLocal = ThemeLocals.themeLocal
                    composerImpl.consume(themeLocal) as ThemeHolder
                    val palette = ThemeHolder.palette
                    // The inner padding of 16 and cardSpacing comes after the background. It
                    // therefore insets the icon, texts and buttons inside the colored area rather
                    // than around it.
                    val cardModifier = TestTags.testTag(
                        Paddings.symmetricPadding(
                            Backgrounds.background(clippedCard, palette.cardBackground, rectangleShape),
                            16f,
                            cardSpacing,
                        ),
                        "teltaza_cart_remove_last_item_dialog_card",
                    )
                    // The card gets its own interaction state, read from the next remembered slot
                    // in the same way as the scrim's.
                    val rememberedCardSource = composerImpl.rememberedValue()
                    val cardInteractionSource = (
                        if (rememberedCardSource == empty) {
                            HashCombiner.rememberInteractionState(composerImpl)
                        } else {
                            rememberedCardSource
                        }
                        ) as InteractionState
                    // The card click action is an IndexedAction(9). Storing it with
                    // updateRememberedValue on the empty pass means later recompositions hand the
                    // same instance to debouncedClickable.
                    var cardClickAction = composerImpl.rememberedValue()
                    if (cardClickAction == empty) {
                        cardClickAction = IndexedAction(9)
                        composerImpl.updateRememberedValue(cardClickAction)
                    }
                    // The card consumes its own clicks so they don't reach the scrim
                    @Suppress("UNCHECKED_CAST")
                    val clickableCard = DebouncedClickable.debouncedClickable(
                        cardModifier,
                        cardInteractionSource,
                        false,
                        cardClickAction as () -> Unit,
                        composerImpl,
                        197040,
                        12,
                    )

                    // Card column
                    val columnAlignment = AlignmentCompanion.columnAlignment
                    // The card's children are stacked 24 apart in this order: icon,
                    // title-and-message column, button row.
                    val cardPolicy = ColumnLayout.columnMeasurePolicy(Spacing.spacedBy(24f), columnAlignment, composerImpl, 54)
                    val cardKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val cardLocalMap = composerImpl.currentCompositionLocalMap()
                    val cardMaterialized = ModifierMaterializer.materializeModifier(clickableCard, composerImpl)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.set(cardPolicy, setMeasurePolicy, composerImpl)
                    ComposeUtils.set(cardLocalMap, setLocalMap, composerImpl)
                    // For inner nodes, the key hash and node update are applied in one
                    // HashCombiner.applyKeyHash call instead of the two ComposeUtils calls used
                    // for the box.
                    HashCombiner.applyKeyHash(cardKeyHash, composerImpl, setKeyHash, composerImpl, nodeUpdate)
                    ComposeUtils.set(cardMaterialized, setModifier, composerImpl)

                    // The result of e_2.B() goes to IconComposables.icon at size 40, with null as
                    // its second argument and ColorOps.unspecified as the tint.
                    val stopIcon = e_2.B()
                    val unspecifiedTint = ColorOps.unspecified
                    IconComposables.icon(
                        stopIcon,
                        null,
                        TestTags.testTag(Sizing.size(modifier, 40f), "teltaza_remove_last_item_dialog_ic_stop"),
                        unspecifiedTint,
                        composerImpl,
                        3504,
                        0,
                    )

                    // Title and message column
                    val textPolicy = ColumnLayout.columnMeasurePolicy(Spacing.spacedBy(8f), columnAlignment, composerImpl, 54)
                    // This column gets the bare companion modifier, so it adds no size, padding or
                    // tag of its own. Only the 8 spacing and the shared alignment shape it.
                    val textKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val textLocalMap = composerImpl.currentCompositionLocalMap()
                    val textMaterialized = ModifierMaterializer.materializeModifier(modifier, composerImpl)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.set(textPolicy, setMeasurePolicy, composerImpl)
                    ComposeUtils.set(textLocalMap, setLocalMap, composerImpl)
                    HashCombiner.applyKeyHash(textKeyHash, composerImpl, setKeyHash, composerImpl, nodeUpdate)
                    ComposeUtils.set(textMaterialized, setModifier, composerImpl)

                    // Title and message both go through PujaUiUtils.StyledText with the same
                    // alignment and flags. They differ only in text, palette color, test tag and
                    // remembered callback.
                    val titleText = ComposeStringKt.stringResource(
                        TeltazaStrings.removeLastItemTitle.value as StringResource,
                        composerImpl,
                    )
                    composerImpl.consume(themeLocal) as ThemeHolder
                    val titleColor = palette.titleColor
                    val titleModifier = TestTags.testTag(
                        modifier,
                        "teltaza_remove_last_item_dialog_teltaza_cancel_dialog_title",
                    )
                    var titleLayoutCallback = composerImpl.rememberedValue()
                    if (titleLayoutCallback == empty) {
                        // DialogCallbackHolder(27) is created and stored only on the empty pass,
                        // so the title keeps the same callback object across recompositions.
                        titleLayoutCallback = DialogCallbackHolder(27)
                        composerImpl.updateRememberedValue(titleLayoutCallback)
                    }
                    // The remembered holder is cast to a function type, so it has to be invocable
                    // as (Any?) -> Unit or the call throws ClassCastException.
                    @Suppress("UNCHECKED_CAST")
                    PujaUiUtils.StyledText(
                        titleText,
                        null,
                        titleLayoutCallback as (Any?) -> Unit,
                        titleModifier,
                        titleColor,
                        TextAlignment(3),
                        0,
                        false,
                        0,
                        0,
                        null,
                        composerImpl,
                        3456,
                        0,
                        1986,
                    )
                    val messageText = ComposeStringKt.stringResource(
                        TeltazaStrings.removeLastItemMessage.value as StringResource,
                        composerImpl,
                    )
                    composerImpl.consume(themeLocal) as ThemeHolder
                    val messageColor = palette.messageColor
                    val messageModifier = TestTags.testTag(
                        modifier,
                        "teltaza_remove_last_item_dialog_teltaza_cancel_dialog_message",
                    )
                    // The message uses its own slot and DialogCallbackHolder(28), following the
                    // title's pattern one slot later.
                    var messageLayoutCallback = composerImpl.rememberedValue()
                    if (messageLayoutCallback == empty) {
                        messageLayoutCallback = DialogCallbackHolder(28)
                        composerImpl.updateRememberedValue(messageLayoutCallback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    PujaUiUtils.StyledText(
                        messageText,
                        null,
                        messageLayoutCallback as (Any?) -> Unit,
                        messageModifier,
                        messageColor,
                        TextAlignment(3),
                        0,
                        false,
                        0,
                        0,
                        null,
                        composerImpl,
                        3456,
                        0,
                        1986,
                    )
                    // This end closes only the title-and-message column. The button row that
                    // follows therefore sits beside it inside the card column, not within it.
                    composerImpl.end(true)

                    // Button row
                    val rowModifier = Sizing.fillMaxWidth(modifier, 1.0f)
                    // The row fills the card's content width and spaces its two children 12 apart.
                    val rowPolicy = RowLayout.rowMeasurePolicy(Spacing.spacedBy(12f), AlignmentCompanion.rowAlignment, composerImpl, 6)
                    val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val rowLocalMap = composerImpl.currentCompositionLocalMap()
                    val rowMaterialized = ModifierMaterializer.materializeModifier(rowModifier, composerImpl)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.set(rowPolicy, setMeasurePolicy, composerImpl)
                    ComposeUtils.set(rowLocalMap, setLocalMap, composerImpl)
                    HashCombiner.applyKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl, nodeUpdate)
                    ComposeUtils.set(rowMaterialized, setModifier, composerImpl)

                    val noText = ComposeStringKt.stringResource(
                        TeltazaStrings.removeLastItemNo.value as StringResource,
                        composerImpl,
                    )
                    // Both q_2.h calls share this size, variant and text-only content. Only the
                    // label, callback and test tag differ between them.
                    val buttonSize = ButtonSizeDp.LG_48
                    val buttonVariant = ButtonVariant.Secondary
                    val buttonContent = ButtonContent.TextOnly
                    if (!(1.0f > 0.0)) {
                        ArgumentChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // This call receives noText, onCancel and a weight-1.0 modifier tagged as the
                    // no button.
                    q_2.h(
                        noText,
                        onCancel,
                        TestTags.testTag(
                            WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                            "teltaza_cart_remove_last_item_cta_no",
                        ),
                        buttonVariant,
                        buttonSize,
                        buttonContent,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        null,
                        composerImpl,
                        224256,
                        0,
                        16320,
                    )
                    val yesText = ComposeStringKt.stringResource(
                        TeltazaStrings.removeLastItemYes.value as StringResource,
                        composerImpl,
                    )
                    if (!(1.0f > 0.0)) {
                        ArgumentChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val yesModifier = TestTags.testTag(
                        WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                        "teltaza_cart_remove_last_item_cta_yes",
                    )
                    // Only this call gets onConfirm. The scrim tap and the call above both pass
                    // onCancel, so every other way out of the dialog cancels.
                    q_2.h(
                        yesText,
                        onConfirm,
                        yesModifier,
                        buttonVariant,
                        buttonSize,
                        buttonContent,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        null,
                        composerImpl,
                        224256,
                        0,
                        16320,
                    )
                    // Closes the row, card column and box nodes
                    HashCombiner.endNodes(composerImpl, true, true, true)
                } else {
                    // With nothing to recompose, skipToGroupEnd moves the composer past this
                    // group, so none of its nodes or remembered slots are revisited.
                    composerImpl.skipToGroupEnd()
                }
            }
            // Variants 8 and 11 use a different constant for updateChangedFlags than 9 and 10,
            // matching 0 and 1 rather than 2 to 6.
            8 -> CartConfirmationDialog.confirmationDialog(onCancel, onConfirm, composer, ComposeUtils.updateChangedFlags(55))
            9 -> TeltazaTopBar.topBar(onCancel, onConfirm, composer, ComposeUtils.updateChangedFlags(1))
            10 -> SheetScrim.showSheetScrim(onCancel, onConfirm, composer, ComposeUtils.updateChangedFlags(1))
            // Any variant outside 0 to 11, negatives included, reaches the else branch and shows
            // LogoutConfirmationSheet.logoutSheet.
            11 -> OrderTrackerDialogs.cancelOrderDialog(onCancel, onConfirm, composer, ComposeUtils.updateChangedFlags(55))
            else -> LogoutConfirmationSheet.logoutSheet(onCancel, onConfirm, composer, ComposeUtils.updateChangedFlags(1))
        }
    }
}
