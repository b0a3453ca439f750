/*
 * Runs one of three behaviours, chosen by which constructor built the instance. The first keeps a
 * field's focus state, input session and selection in step. The second handles a tapped link
 * either directly or through a once-only reminder flow. The third adds a header, an optional title
 * and one entry per item to a lazy list. Each constructor puts its arguments into the same eight
 * generic slots in its own order, and invoke casts them back by kind. A slot's assignment and its
 * cast must therefore always change together.
 */
package app.ui

import actions.ActionContext
import app.membership.CampaignManager
import app.reels.ui.IndexedMapper
import app.reels.ui.PromptChipItem
import chips.TitleRow
import com.fennevia.common.navigation.DeeplinkHandler
import composables.ComposableLambda
import deeplinks.handleDeepLink
import app.feature.LayoutState
import app.focus.Focusable
import home.SheetEffect
import input.AnnotatedText
import input.ImeConfig
import input.InputProcessor
import input.InputSessionHost
import kotlinx.coroutines.CoroutineScope
import launching.CoroutineLauncher
import lists.LazyListScope
import mappers.ItemTypeMapper
import androidx.navigation.NavController as Navigator
import paging.PageItem
import app.reels.ReelCollection
import app.reels.ReelCollectionSheet
import app.engine.suspend.ReminderSyncer
import app.compose4.MutableState2
import app.status.ComposeScreenLambda
import app.theme.AppColorScheme

/**
 * Callback with three variants selected by [kind]: focus changes (0), link clicks (1)
 * and filling a lazy list (2).
 */
class ScreenCallback : Function1<Any?, Unit> {
    /**
     * Slot meanings differ per kind; for example, seventh is a coroutine scope for kinds 0 and 1
     * but the dismiss callback for kind 2.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField val seventh: Any?
    @JvmField val eighth: Any?
    @JvmField val kind: Int
    /**
     * For kind 0 it gates starting input, for kind 1 it selects the reminder path, and for kind 2
     * it is passed to each chip item.
     */
    @JvmField val bool: Boolean

    // kind=0: focus callback
    constructor(
        target: GroupedResult, isRtl: Boolean,
        shadowStyle: InputSessionHost?, cardShape: AnnotatedText?, elevation: ImeConfig?,
        cornerShape: InputProcessor?, dispatch: LayoutState?,
        focusScope: CoroutineScope?, coroutineScope2: ActionContext?
    ) {
        kind = 0
        this.bool = isRtl
        this.first = target
        this.second = shadowStyle
        this.third = cardShape
        this.fourth = elevation
        this.fifth = cornerShape
        this.sixth = dispatch
        this.seventh = focusScope
        this.eighth = coroutineScope2
    }

    // kind=1: deep link callback
    constructor(
        isLorsanixReminder: Boolean, navigator: Navigator, deeplinkHandler: DeeplinkHandler?,
        source: String?, mandirEventTracker: ReminderSyncer?,
        scope: CoroutineScope?, isLorsanixReminderClicked: MutableState2?,
        memberTier: String?, campaignManager: CampaignManager?
    ) {
        kind = 1
        this.bool = isLorsanixReminder
        this.first = navigator
        this.second = deeplinkHandler
        this.third = source
        this.fourth = mandirEventTracker
        this.fifth = isLorsanixReminderClicked
        this.sixth = memberTier
        this.seventh = scope
        this.eighth = campaignManager
    }

    // kind=2: lazy list content
    constructor(
        title: String?, disclaimerData: List<*>?, poojaThemeSource: ReelCollection?,
        disclaimerInfo: ReelCollectionSheet?, poojaInfoData: AppColorScheme?,
        codeReelInfo: String?, isLaunchedFromPoojaInfo: Boolean,
        onDismissRequest: Function0<*>, onToggleSelect: Function1<*, *>
    ) {
        kind = 2
        this.bool = isLaunchedFromPoojaInfo
        this.first = title
        this.second = disclaimerData
        this.third = poojaThemeSource
        this.fourth = disclaimerInfo
        this.fifth = poojaInfoData
        this.sixth = codeReelInfo
        this.seventh = onDismissRequest
        this.eighth = onToggleSelect
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Focus callback — first is the GroupedResult
                val focusability = p1 as Focusable
                val target = first as GroupedResult
                // Nothing runs unless focus actually changes, so repeated reports of the same
                // focus state are ignored.
                if (target.hasFocus() != focusability.isFocused) {
                    // Written first so the hasFocus check below reads the new value.
                    target.focusState.value = focusability.isFocused
                    if (target.hasFocus() && bool) {
                        Brush.startInput(
                            second as InputSessionHost, target, third as AnnotatedText?, fourth as ImeConfig?,
                            fifth as InputProcessor?
                        )
                    } else {
                        // Reached both when focus is lost and when focus is gained with the flag
                        // clear.
                        Brush.stopInput(target)
                    }
                    if ((p1 as Focusable).isFocused) {
                        // On gaining focus with an active value, SuspendTask is launched with it
                        // in the stored scope; with no active value nothing is launched.
                        val sel = target.activeValue()
                        if (sel != null) {
                            CoroutineLauncher.launch(
                                seventh as CoroutineScope?, null, null,
                                SuspendTask(
                                    eighth as ActionContext?, third as AnnotatedText?, target, sel,
                                    fifth as InputProcessor?, null
                                ), 3
                            )
                        }
                    }
                    // Losing focus clears the layout's selection.
                    if (!(p1 as Focusable).isFocused) {
                        (sixth as LayoutState).setSelection(null)
                    }
                }
            }
            1 -> {
                // Deep link callback
                val navigator = first as Navigator
                val deeplinkHandler = second as DeeplinkHandler?
                val source = third as String?
                val deeplinkTracker = fourth as ReminderSyncer?
                val deeplinkScope = seventh as CoroutineScope?
                val isReminderClicked = fifth as MutableState2?
                val memberTier = sixth as String?
                val reminderCampaignManager = eighth as CampaignManager?
                val link = p1 as String?
                if (!bool) {
                    // Without the reminder flag the link is handled at once. With the flag, the
                    // link itself is unused and the reminder sheet effect runs instead.
                    handleDeepLink(navigator, link, deeplinkHandler, source, deeplinkTracker)
                } else if (!(isReminderClicked!!.value as Boolean)) {
                    // Reminder callbacks need a non-null clicked state. The flag is set before
                    // launching, so further taps while it stays true launch nothing.
                    isReminderClicked.value = true
                    CoroutineLauncher.launch(
                        deeplinkScope, null, null,
                        SheetEffect(memberTier, deeplinkHandler, navigator, reminderCampaignManager, null, 26), 3
                    )
                }
            }
            else -> {
                // Lazy list content: header, optional title row, then one entry per data item
                val title = first as String
                val data = second as List<*>
                val codeReel = third as ReelCollection?
                val info = fourth as ReelCollectionSheet?
                val poojaName = fifth as AppColorScheme?
                val previousReelCode = sixth as String?
                var onDismiss = seventh as Function0<*>?
                var onToggle = eighth as Function1<*, *>?

                val ctx = p1 as LazyListScope
                // The header is always added, under the key header, before any other item.
                val headerLambda = ComposeScreenLambda(codeReel, info, poojaName, 12)
                LazyListScope.item(
                    ctx,
                    "header",
                    ComposableLambda(headerLambda, true, 1869974416),
                    2
                )

                // A title that is empty or only whitespace adds no title row.
                if (!title.isBlank()) {
                    val titleLambda = TitleRow(1, title, info)
                    LazyListScope.item(
                        ctx,
                        "list_title",
                        ComposableLambda(titleLambda, true, 2124362667),
                        2
                    )
                }
                val mapName = PageItem(4)
                val size = data.size
                val itemsLambda = IndexedMapper(mapName, data, 0)
                // Keys and content come from separate objects over the same data list, so the item
                // count, keys and content stay aligned by index.
                val keyFn = ItemTypeMapper(data, 1)
                // Each chip gets the whole list, the previous reel code, the sheet info, the flag
                // and both callbacks.
                val chipItem = PromptChipItem(data, previousReelCode, info, bool, onDismiss, onToggle)
                ctx.items(
                    size,
                    itemsLambda,
                    keyFn,
                    ComposableLambda(chipItem, true, 2039820996)
                )
            }
        }
    }
}
