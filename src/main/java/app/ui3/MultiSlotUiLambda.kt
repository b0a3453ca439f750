/*
 * Holds four composable bodies that share one captured MutableState2 and take a receiver, a
 * Composer and an Int of changed flags. kind picks the body, and each body reads the state's value
 * as a different type. Kind 0 draws a full-screen scrim whose debounced click runs a remembered
 * action on the state. Kind 1 sizes a separator spacer by whether the cart map holds a positive
 * quantity. Kind 2 emits a row and a weighted box that show a placeholder over an empty
 * TextFieldValue before the inner text field. Any other kind picks one of two banner messages from
 * a CalendarSource.
 */
package app.ui3

import app.actions.StateActionLambda
import androidx.compose.animation.AnimatedVisibilityScope
import app.animation.ComposeHelpers
import app.callbacks.TextCallbackLambda
import app.checks.Preconditions
import app.components.AppComponentsKt
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import app.compose4.ComposerConstants
import androidx.compose.runtime.ComposerImpl
import app.compose4.MutableState2
import androidx.compose.runtime.State
import net.norvilor.ThemeLocals
import app.coroutine.state.BackgroundKt
import app.graphics.Colors
import app.graphics.Shapes
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.layout.Arrangements
import app.layout.BoxLayout
import app.layout.LayoutModifiers
import app.layout.RowLayout
import app.layout.SizeModifiers
import app.layout.WeightElement
import app.lazy.LazyItemScope
import teltaza.data.TeltazaCartItem
import app.modifier.Alignment
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import app.modifier.ModifierMaterializer
import app.node.UiNodeSetters
import app.resources.StringResources
import org.jetbrains.compose.resources.StringResource
import app.strings.AppStrings
import app.strings.LorsanixStrings
import app.testing.TestTags
import androidx.compose.material3.TextKt
import androidx.compose.foundation.layout.PaddingValues
import app.theme.ThemeHolder
import app.lorsanix.detail.CalendarSource
import app.lorsanix.detail.LocationSwitchMap
import app.lorsanix.detail.MessageBannerKt
import functions.ActionCallback

/** Three-argument composable bodies sharing one captured [state]; [kind] picks the body. */
class MultiSlotUiLambda(
    @JvmField val state: MutableState2,
    @JvmField val kind: Int,
) : ActionCallback {
    /**
     * These values are fetched once per call so that every branch can share them.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val shape = Shapes.defaultShape
        val empty = ComposerConstants.Empty
        val modifier = ModifierCompanion
        val state = this.state
        return when (kind) {
            0 -> {
                // Only the receiver's type is checked here; the scrim does not use the receiver or
                // the flags beyond their casts.
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                // The scrim fills the whole area, uses a half-alpha scrim color with the default
                // shape, and carries a test tag.
                val scrimModifier = TestTags.testTag(
                    BackgroundKt.background(
                        SizeModifiers.fillMaxSize(modifier, 1.0f),
                        Colors.withAlpha(Colors.scrimBase, 0.5f),
                        shape
                    ),
                    "music_player_queue_scrim"
                )
                val composerImpl = composer as ComposerImpl
                val rememberedSource = composerImpl.rememberedValue()
                // An Empty slot means first composition, so a new interaction source is created;
                // later passes reuse the stored instance.
                val interactionSource = (if (rememberedSource === empty) {
                    ComposeHelpers.createInteractionSource(composerImpl)
                } else {
                    rememberedSource
                }) as MutableInteractionSource
                // The composer matches remembered values by position, so this read must stay after
                // the interaction-source read to get the next slot.
                var onClick = composerImpl.rememberedValue()
                if (onClick === empty) {
                    // The action is built once, with code 24 and the shared state, and is reused
                    // on every later composition.
                    onClick = StateActionLambda(state, 24)
                    composerImpl.updateRememberedValue(onClick)
                }
                BoxLayout.box(
                    AppComponentsKt.debouncedClickable(
                        scrimModifier,
                        interactionSource,
                        false,
                        onClick as Function0<*>,
                        composerImpl,
                        197046,
                        12
                    ),
                    composerImpl,
                    0
                )
                Unit
            }
            // State value is expected to be a Map whose values are TeltazaCartItem.
            1 -> {
                val cartState: State<*> = state
                p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = p3 as Int
                // The body may skip only when the masked bits equal 16. For example, flags 16
                // gives 16 and is skippable, while flags 17 gives 17 and must run.
                val changed = (flags and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags and 1, changed)) {
                    // An empty map makes any return false, so the spacer falls back to the 64
                    // height.
                    val items = (cartState.value as Map<*, *>).values
                    // Taller spacer while any cart entry has a positive quantity
                    val hasItems = items.any { (it as TeltazaCartItem).quantity > 0 }
                    val spacerModifier = SizeModifiers.height(modifier, if (hasItems) 80 else 64)
                    composerImpl.consume(ThemeLocals.localColors) as ThemeHolder
                    LayoutModifiers.spacer(
                        BackgroundKt.background(spacerModifier, ThemeHolder.palette.separator, shape),
                        composerImpl
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Lays out a text field decoration: p1 is the inner text field composable and state
            // holds a TextFieldValue.
            2 -> {
                val innerTextField = p1 as Function2<*, *, *>
                val composer = p2 as Composer
                var flags = p3 as Int
                // When the caller left innerTextField's bits unknown, they are filled in: 4 if its
                // instance changed, else 2. For example, flags 16 with an unchanged instance
                // becomes 18.
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as ComposerImpl).changedInstance(innerTextField)) 4 else 2)
                }
                // Skipping needs exactly 18 after masking. For example, 18 and 0x13 is 18, so the
                // body is skipped, while 20 gives 16 and it runs.
                val changed = (flags and 0x13) != 18
                val skipFlag = flags and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, changed)) {
                    val rowBase = SizeModifiers.fillMaxSize(modifier, 1.0f)
                    val spacing = ThemeLocals.localSpacing
                    // Horizontal and vertical padding both come from the local spacing
                    // PaddingValues, which is read twice.
                    val rowModifier = LayoutModifiers.padding(
                        rowBase,
                        (composerImpl.consume(spacing) as PaddingValues).horizontal(),
                        (composerImpl.consume(spacing) as PaddingValues).vertical()
                    )
                    val rowAlignment = Alignment.rowAlignment
                    // The row places children from the start, and each child is aligned by
                    // rowAlignment.
                    val rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, rowAlignment, composerImpl, 48)
                    val rowHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                    val rowLocals = composerImpl.currentCompositionLocalMap()
                    val materializedRow = ModifierMaterializer.materialize(rowModifier, composerImpl)
                    val nodeFactory = UiNodeSetters.nodeFactory
                    // A node is created on first insertion and reused afterwards. The measure
                    // policy, composition locals, key hash, node check and modifier must then be
                    // applied in this order while the node is current.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    ComposeUtils.setNodeValue(rowPolicy, setMeasurePolicy, composerImpl)
                    val setCompositionLocals = UiNodeSetters.setCompositionLocals
                    ComposeUtils.setNodeValue(rowLocals, setCompositionLocals, composerImpl)
                    val setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash
                    ComposeUtils.setCompositeHash(composerImpl, rowHash, setCompositeKeyHash)
                    val nodeCheck = UiNodeSetters.nodeCheck
                    ComposeUtils.applyNodeCheck(composerImpl, nodeCheck)
                    val setModifier = UiNodeSetters.setModifier
                    ComposeUtils.setNodeValue(materializedRow, setModifier, composerImpl)
                    val textState: State<*> = state
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 with fill lets the box take all row width left over, and
                    // fillMaxHeight gives it the full row height.
                    val boxModifier = SizeModifiers.fillMaxHeight(WeightElement(1.0f, true), 1.0f)
                    val boxPolicy = BoxLayout.boxMeasurePolicy(Alignment.contentAlignment, false)
                    val boxHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                    val boxLocals = composerImpl.currentCompositionLocalMap()
                    val materializedBox = ModifierMaterializer.materialize(boxModifier, composerImpl)
                    // The box node opens while the row node is still open, so it becomes the row's
                    // child.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.setNodeValue(boxPolicy, setMeasurePolicy, composerImpl)
                    ComposeUtils.setNodeValue(boxLocals, setCompositionLocals, composerImpl)
                    ComposeHelpers.updateCompoundHash(boxHash, composerImpl, setCompositeKeyHash, composerImpl, nodeCheck)
                    ComposeUtils.setNodeValue(materializedBox, setModifier, composerImpl)
                    // Placeholder is shown only while the field is empty
                    if ((textState.value as TextFieldValue).annotatedString.text.length == 0) {
                        // Each branch opens its own replace group under a distinct key, with an
                        // empty group for the non-empty case. This lets the composer tell the two
                        // shapes apart when the text toggles between empty and non-empty.
                        composerImpl.startReplaceGroup(2136433743)
                        val placeholder = StringResources.stringResource(
                            AppStrings.teltazaNamePlaceholder.value as StringResource,
                            composerImpl
                        )
                        composerImpl.consume(ThemeLocals.localColors) as ThemeHolder
                        val placeholderColor = Colors.withAlpha(ThemeHolder.palette.textPrimary, 0.5f)
                        val placeholderModifier = TestTags.testTag(
                            modifier,
                            "teltaza_name_entry_bottom_sheet_teltaza_name_entry_placeholder"
                        )
                        // The text callback, built with code 17, is remembered once and reused by
                        // the placeholder Text.
                        var textCallback = composerImpl.rememberedValue()
                        if (textCallback === empty) {
                            textCallback = TextCallbackLambda(17)
                            composerImpl.updateRememberedValue(textCallback)
                        }
                        TextKt.Text(
                            placeholder,
                            null,
                            textCallback as Function1<*, *>,
                            placeholderModifier,
                            placeholderColor,
                            null,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composerImpl,
                            3456,
                            0,
                            2018
                        )
                        composerImpl.endGroup(false)
                    } else {
                        composerImpl.startReplaceGroup(2136918180)
                        composerImpl.endGroup(false)
                    }
                    // The inner field is emitted after the placeholder as the box's later child.
                    // The mask 0xe passes on the bits settled above for innerTextField, and the
                    // call then closes the open box and row nodes.
                    ComposeHelpers.invokeAndEndNodes(flags and 0xe, innerTextField, composerImpl, true, true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // State value is read as a nullable CalendarSource, and each message is loaded
                // inside its own replace group.
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                val source = state.value as CalendarSource?
                val message: String
                // A null source maps to -1, so only a source whose ordinalMapping entry is 1 gets
                // the primary message. For example, null or any entry other than 1 falls through
                // to the other message.
                if ((if (source == null) -1 else LocationSwitchMap.ordinalMapping[source.ordinal]) == 1) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-5211318)
                    message = StringResources.stringResource(
                        LorsanixStrings.primarySourceMessage.value as StringResource,
                        composerImpl
                    )
                    composerImpl.endGroup(false)
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-5208790)
                    message = StringResources.stringResource(
                        LorsanixStrings.otherSourceMessage.value as StringResource,
                        composerImpl
                    )
                    composerImpl.endGroup(false)
                }
                // The resolved message is passed to MessageBanner with the original composer.
                MessageBannerKt.MessageBanner(0, null, message, composer)
                Unit
            }
        }
    }
}
