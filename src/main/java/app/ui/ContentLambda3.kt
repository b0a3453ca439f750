/*
 * Packs the arguments of one of several composable calls into a single Function2, so the call can
 * be replayed later with a composer and a changed-flags integer. A constructor fills six untyped
 * slots, a boolean and the stored changed bits, and sets kind. invoke then casts the slots back to
 * the types that kind expects and forwards them. Kinds 1 to 5 forward straight to a sheet, a
 * checkbox, a list item, a state control or a story button, and kind 6 and any other unmatched
 * kind go to the live screen. Kind 0 instead emits a layout node inline and then composes the text
 * field's selection and cursor handles.
 */
package app.ui

import app.content.SlotValue
import app.drawing.StrokeStyle
import app.feature.LayoutState
import app.input.AnnotatedText
import androidx.compose.ui.unit.Density
import app.insets.ContentPadding
import app.interaction.SplashAction
import app.lambda.ComposableLambda
import app.livestream2.LiveScreenKt
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxKt
import app.material.ControlState
import app.compose3.DimensionConstants
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.material.ItemColors
import app.compose3.SongState
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import app.modifier.ModifierKt
import app.node.ComposeUiNode
import app.painter.IconPainter
import androidx.navigation.NavController as Navigator
import app.lanvomex.Lanvomex
import app.playback2.PlaybackState
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.state.ToggleState
import app.story.chrome.StoryChromeKt
import app.lorsanix.detail.LanvomexSheetsKt
import app.unit.ScreenDensity
import live.model.LiveResponse

/**
 * A slot holding a different type than its kind expects makes invoke throw at that slot's cast.
 */
class ContentLambda3 : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch of invoke. Values 0 to 5 have their own branch, and every other value
     * falls to the live screen branch, including the 6 set by the last constructor.
     */
    @JvmField val kind: Int
    /**
     * The slots first to sixth carry arguments whose meaning depends on kind, and invoke casts
     * each one back.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val flag: Boolean
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField val changedBits: Int

    /**
     * Both general constructors take kind from the caller and differ only in where flag appears in
     * the parameter list.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: SlotValue?, flag: Boolean, fifth: Any?, sixth: Any?, changedBits: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.flag = flag
        this.fifth = fifth
        this.sixth = sixth
        this.changedBits = changedBits
    }

    constructor(first: Any?, second: Any?, flag: Boolean, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, changedBits: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.flag = flag
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.changedBits = changedBits
    }

    /**
     * Fixes kind to 2, the tri-state checkbox branch, and stores the values in the order that
     * branch reads them back.
     */
    constructor(first: ToggleState, second: () -> Unit, third: StrokeStyle, fourth: StrokeStyle, fifth: Modifier2, flag: Boolean, sixth: CheckboxColors, changedBits: Int) {
        this.kind = 2
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.flag = flag
        this.sixth = sixth
        this.changedBits = changedBits
    }

    /**
     * Fixes kind to 6, which the else branch handles. The (Int) -> Unit callback comes last here
     * but is stored in third, and invoke passes it as the last argument of liveScreen.
     */
    constructor(first: Lanvomex, second: PlaybackState, flag: Boolean, fourth: Navigator, fifth: String, sixth: LiveResponse, third: (Int) -> Unit, changedBits: Int) {
        this.kind = 6
        this.first = first
        this.second = second
        this.flag = flag
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.third = third
        this.changedBits = changedBits
    }

    /**
     * p1 must be the Composer. p2 is cast to Int in every branch, but only kind 0 reads its value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            1 -> {
                val title = first as String
                val desc = second as String
                val onDismiss = third as () -> Unit
                val onConfirm = fourth as () -> Unit
                val label = fifth as String
                val content = sixth as ComposableLambda
                val composer = p1 as Composer
                p2 as Int
                // Each forwarding branch follows the same pattern: it sets bit 0 of the stored
                // changedBits, runs the result through updateChangedFlags and passes it as the
                // final argument.
                val p = ComposeUtils.updateChangedFlags(changedBits or 1)
                LanvomexSheetsKt.showSheet(title, desc, flag, onDismiss, onConfirm, label, content, composer, p)
                return Unit
            }
            0 -> {
                val uiState = first as LayoutState
                val retry = second as GroupedResult
                val navigate = third as (Any?) -> Unit
                val content = fourth as AnnotatedText
                val playback = fifth as Density
                val screenDensity = sixth as ScreenDensity
                val composer = p1 as Composer
                val flags = (p2 as Int)
                var showHandles = true
                // ctx is true unless the low two bits of the incoming flags equal 2, and shouldRun
                // gets it together with bit 0. For example, flags 6 has low bits 2, so ctx is
                // false.
                val ctx = flags and 3 != 2
                val group = flags and 1
                val p = composer as ComposerImpl
                if (p.shouldRun(group, ctx)) {
                    // Emits the layout node that hosts the text field content.
                    val measurePolicy = RetryOwner(retry, navigate, content, playback, screenDensity, changedBits)
                    val keyHash = p.compoundKeyHash.hashCode()
                    val localMap = p.currentCompositionLocalMap()
                    val modifier = ModifierKt.materialize(ModifierCompanion, p)
                    val factory = ComposeUiNode.factory
                    // The existing node is reused on recomposition, and a new one is created only
                    // while inserting. The setters below update its measure policy, locals, key
                    // hash and modifier, and end(true) closes the node group.
                    p.startReusableNode()
                    if (p.inserting) {
                        p.createNode(factory)
                    } else {
                        p.useNode()
                    }
                    ComposeUtils.setNodeValue(measurePolicy, ComposeUiNode.setMeasurePolicy, p)
                    ComposeUtils.setNodeValue(localMap, ComposeUiNode.setLocalMap, p)
                    ComposeUtils.setKeyHash(p, keyHash, ComposeUiNode.setKeyHash)
                    ComposeUtils.initNode(p, ComposeUiNode.initNode)
                    ComposeUtils.setNodeValue(modifier, ComposeUiNode.setModifier, p)
                    p.end(true)
                    // Handles show only when the handle state is not None, layout coordinates
                    // exist and are attached, and flag is true. For example, a Cursor state with
                    // attached coordinates but flag false hides them.
                    val handleState = retry.handleState()
                    val none = HandleState.None
                    if (handleState != none && retry.layoutCoordinates() != null) {
                        val coordinates = retry.layoutCoordinates()!!
                        if (!coordinates.isAttached() || !flag) {
                            showHandles = false
                        }
                    } else {
                        showHandles = false
                    }
                    // Selection handles are composed on every run, and showHandles decides whether
                    // they appear.
                    TextFieldHandles.selectionHandles(uiState, showHandles, p, 0)
                    // Both branches open a replace group with different keys, so the composer
                    // treats the shape with a cursor handle and the shape without one as distinct.
                    // end(false) then closes whichever group was opened.
                    if (retry.handleState() == HandleState.Cursor && flag) {
                        p.startReplaceGroup(-714666198)
                        TextFieldHandles.cursorHandle(uiState, p, 0)
                    } else {
                        p.startReplaceGroup(-747377894)
                    }
                    p.end(false)
                } else {
                    // When shouldRun declines, the rest of this group is skipped and no node or
                    // handles are emitted.
                    p.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val modifier = first as ToggleState
                val alignment = second as () -> Unit
                val fontSize = third as StrokeStyle
                val contentScale = fourth as StrokeStyle
                val contentDesc = fifth as Modifier2
                val alpha = sixth as CheckboxColors
                val composer = p1 as Composer
                p2 as Int
                val p = ComposeUtils.updateChangedFlags(changedBits or 1)
                CheckboxKt.triStateCheckbox(modifier, alignment, fontSize, contentScale, contentDesc, flag, alpha, composer, p)
                return Unit
            }
            3 -> {
                val enabled = first as ComposableLambda
                val containerColor = second as () -> Unit
                val tonalElevation = third as Modifier2
                val shadowElevation = fourth as Function2<Any?, Any?, Any?>
                val border = fifth as ItemColors
                val shape = sixth as ContentPadding
                val songTitle = p1 as Composer
                p2 as Int
                val p = ComposeUtils.updateChangedFlags(changedBits or 1)
                SongState.listItem(enabled, containerColor, tonalElevation, shadowElevation, flag, border, shape, songTitle, p)
                return Unit
            }
            4 -> {
                val checked = first as ControlState
                val onCheckedChange = second as Modifier2
                val border = third as DrawScope
                val colors = fourth as SplashAction
                val interactionSource = fifth as ComposableLambda
                val onDismiss = sixth as ComposableLambda
                val composer = p1 as Composer
                p2 as Int
                val p = ComposeUtils.updateChangedFlags(changedBits or 1)
                DimensionConstants.stateControl(checked, onCheckedChange, flag, border, colors, interactionSource, onDismiss, composer, p)
                return Unit
            }
            5 -> {
                val contentDesc = first as String
                val textColor = second as IconPainter
                val modifier = third as () -> Unit
                val content = fourth as () -> Unit
                val isLoading = fifth as Modifier2
                val text = sixth as String
                val composer = p1 as Composer
                p2 as Int
                val p = ComposeUtils.updateChangedFlags(changedBits or 1)
                StoryChromeKt.storyButton(contentDesc, textColor, modifier, content, flag, isLoading, text, composer, p)
                return Unit
            }
            else -> {
                val songTitle = first as Lanvomex
                val artist = second as PlaybackState
                val onDismiss = fourth as Navigator
                val subtitle = fifth as String
                val isLoading = sixth as LiveResponse
                // third is read last among the slots because liveScreen takes this callback after
                // the LiveResponse argument.
                val backgroundUri = third as (Int) -> Unit
                val composer = p1 as Composer
                p2 as Int
                val p = ComposeUtils.updateChangedFlags(changedBits or 1)
                LiveScreenKt.liveScreen(songTitle, artist, flag, onDismiss, subtitle, isLoading, backgroundUri, composer, p)
                return Unit
            }
        }
    }
}
