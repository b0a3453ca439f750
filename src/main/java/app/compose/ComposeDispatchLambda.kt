/*
 * Holds a kind code, four untyped captured values and an integer of flags, and on invoke makes one
 * of thirty calls chosen by that code. Every constructor fills the same six fields. Some
 * constructors fix the kind, and some take their parameters in a different order, so the slot a
 * value lands in depends on which overload built the instance. invoke casts each slot to the type
 * its branch expects, treats its first parameter as the Composer, ignores its second and returns
 * Unit. A slot whose runtime type does not match its branch's cast throws ClassCastException only
 * when invoke runs, not at construction.
 */
package app.compose

import androidx.lifecycle.LifecycleOwner
import androidx.room.p0_2
import app.status.RequestParams
import app.status.StatusScreenKt
import com.bumptech.glide.c_2
import com.fennevia.common.navigation.DeeplinkLanding
import teltaza.data.CartLineItem
import teltaza.data.LiveSlotNextV0
import teltaza.data.LiveSlotStatusBottomSheetV0
import app.work2.CloseableUtils
import app.ralmeto.ui.RalmetoTabBar
import app.ralmeto.ui.ZodiacComposables
import androidx.compose.ui.Modifier as Modifier2
import g7.LifecycleEffectsKt
import androidx.navigation.NavController as Navigator
import gj.ImageCard
import app.ordertracker.ChatMessage
import app.ordertracker.OrderStatusTrackerKt
import app.ralmeto.model.HoroscopeGridItem
import app.ralmeto.model.RalmetoTabBarPayload
import i5.ChoiceTextPayload
import i5.OverlayState
import app.puja.AddOnItemCardKt
import j80.ItemCollection
import app.widgets.CartItemRowKt
import app.widgets.LiveSlotStatusBottomSheet
import app.widgets.StoreCardWidget
import app.puja.ui.FilterBarKt
import app.puja.ui.PujaComposables
import app.navigation.LanvomexAnalytics
import app.lorsanix.detail.CalendarDayStyle
import app.lorsanix.detail.MonthCalendarKt
import app.lorsanix.detail.LanvomexColors
import app.lorsanix.detail.LanvomexScreens
import app.lorsanix.detail.LorsanixDetailComponentsKt
import lifecycle.dispatch.WebViewerConfig
import app.compose3.FocusGuard
import app.compose3.OverlayHostKt
import app.lanvomex.model.CalendarDayItem
import app.lanvomex.model.DetailHeaderPayload
import app.lanvomex.model.MediaCarouselPayload
import app.lanvomex.model.QuickActionsPayload
import app.coroutines3.FocusOverlayKt
import app.state4.SpecialsWidget
import qb.ColorInterpolator
import app.reels.Reel
import androidx.compose.runtime.Composer
import app.compose4.MutableState2
import app.compose4.RecomposeFlags
import app.ui6.WebViewerUtils
import app.puja.cart.AddOnItemPayload
import app.story.chrome.StoryChromeKt
import app.components2.ChoiceItemPayload
import t3.IconPainter
import tm.SummaryResult
import puja.model.FilterBarPayload
import app.navigation2.CtaComponent
import app.navigation2.HorizontalListComponent
import app.navigation2.Section
import puja.payload.ReviewItemPayload
import puja.payload.TextBoxPayload
import v70.CallbackFunction
import app.reel.ReelComposables
import app.analytics8.VideoPlayer
import wb.ItemListPayload
import live.model.OptionsPayload
import xb.ComposeStringKt
import app.audio.AudioPolicyResult
import z2.EmojiCallback

// Restart lambda shared by many composables: [kind] selects the target, which is re-invoked with its captured arguments.
class ComposeDispatchLambda : Function2<Any?, Any?, Any?> {
    /**
     * Read only by the when in invoke. Values 0 through 28 each select their own call, and any
     * other value, including negatives and 29 or above, falls to the last branch.
     */
    @JvmField
    val kind: Int

    /**
     * The four slots have no fixed meaning; the cast in each branch gives them one. Several
     * branches pass them out of slot order: kinds 16 and 17 hand fourthArg to the target before
     * thirdArg, and kind 21 passes firstArg as the Modifier.
     */
    @JvmField
    val firstArg: Any?

    @JvmField
    val secondArg: Any?

    @JvmField
    val thirdArg: Any?

    @JvmField
    val fourthArg: Any?

    @JvmField
    val changedFlags: Int

    /**
     * General form: each value goes to the slot of the same name, and the caller supplies kind.
     */
    constructor(changedFlags: Int, kind: Int, firstArg: Any?, secondArg: Any?, thirdArg: Any?, fourthArg: Any?) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.changedFlags = changedFlags
    }

    /**
     * Takes the same values as the general form, but stores the fifth parameter in fourthArg and
     * the sixth in thirdArg. The trailing Boolean is never read; it only gives this overload its
     * own arity.
     */
    constructor(changedFlags: Int, kind: Int, firstArg: Any?, secondArg: Any?, fourthArg: Any?, thirdArg: Any?, ignored: Boolean) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.fourthArg = fourthArg
        this.thirdArg = thirdArg
        this.changedFlags = changedFlags
    }

    /**
     * Stores the fifth parameter in fourthArg and the sixth in thirdArg, as the Boolean overload
     * does. Because the last parameter is String?, a six-argument call whose last argument has
     * static type String? resolves here under Kotlin's most-specific-overload rule rather than to
     * the all-Any? form, so that string ends up in thirdArg.
     */
    constructor(changedFlags: Int, kind: Int, firstArg: Any?, secondArg: Any?, fourthArg: Any?, thirdArg: String?) {
        this.kind = kind
        this.thirdArg = thirdArg
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.fourthArg = fourthArg
        this.changedFlags = changedFlags
    }

    /**
     * Fixes kind to 1. That branch passes no Composer, so invoke on such an instance reads neither
     * of its parameters.
     */
    constructor(changedFlags: Int, firstArg: RequestParams?, secondArg: Navigator?, thirdArg: String?, fourthArg: MutableState2?) {
        this.kind = 1
        this.firstArg = firstArg
        this.changedFlags = changedFlags
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * Fixes kind to 26. The trailing Int is never read. Branch 26 passes changedFlags as an
     * ordinary first argument, not through the flag helper.
     */
    constructor(
        changedFlags: Int,
        firstArg: HorizontalListComponent?,
        secondArg: VideoPlayer?,
        thirdArg: VideoPlayer?,
        fourthArg: Function2<*, *, *>?,
        ignored: Int,
    ) {
        this.kind = 26
        this.changedFlags = changedFlags
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * Fixes kind to 2. The second parameter goes to thirdArg and the third to secondArg, which
     * matches branch 2's call order: payload, string, callback, Modifier.
     */
    constructor(firstArg: RalmetoTabBarPayload?, thirdArg: String?, secondArg: Function1<*, *>?, fourthArg: Modifier2?, changedFlags: Int) {
        this.kind = 2
        this.firstArg = firstArg
        this.thirdArg = thirdArg
        this.secondArg = secondArg
        this.fourthArg = fourthArg
        this.changedFlags = changedFlags
    }

    /**
     * Fixes kind to 19 and stores each parameter in its own slot, in the order branch 19 passes
     * them on.
     */
    constructor(firstArg: OverlayState?, secondArg: EmojiCallback?, thirdArg: FocusGuard?, fourthArg: EmojiCallback?, changedFlags: Int) {
        this.kind = 19
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.changedFlags = changedFlags
    }

    /**
     * The caller supplies kind and the unnamed Int is never read. This layout (a value,
     * changedFlags, two callbacks, a Modifier) matches the branches that pass changedFlags as a
     * plain second argument, such as 3, 6 and 8.
     */
    constructor(
        firstArg: Any?,
        changedFlags: Int,
        secondArg: CallbackFunction?,
        thirdArg: CallbackFunction?,
        fourthArg: Modifier2?,
        ignored: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.firstArg = firstArg
        this.changedFlags = changedFlags
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * Fixes kind to 21. The Modifier goes to firstArg, the list to secondArg and the string to
     * thirdArg, which is the slot mapping branch 21 reads back.
     */
    constructor(thirdArg: String?, secondArg: List<*>?, firstArg: Modifier2?, fourthArg: Function1<*, *>?, changedFlags: Int) {
        this.kind = 21
        this.thirdArg = thirdArg
        this.secondArg = secondArg
        this.firstArg = firstArg
        this.fourthArg = fourthArg
        this.changedFlags = changedFlags
    }

    /**
     * p1 is cast to Composer for every branch except 1, and p2 is never read. A null slot passes
     * through as null, because each cast targets a nullable type.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Most branches OR bit 0 into changedFlags before passing it through
            // RecomposeFlags.updateChangedFlags. For example, 6 becomes 7, and 7 stays 7.
            0 -> BhaktiUiComponents.choiceTextList(firstArg as OptionsPayload?, secondArg as List<*>?, thirdArg as String?, fourthArg as ItemCollection?, p1 as Composer?, RecomposeFlags.updateChangedFlags(changedFlags or 1))
            // This branch adds 1 instead of ORing it in, and passes the result as the first
            // argument with no Composer. 6 gives 7 either way, but 7 gives 8 here where the other
            // branches would keep 7.
            1 -> StatusScreenKt.navigateToEditProfile(changedFlags + 1, firstArg as RequestParams?, secondArg as Navigator?, thirdArg as String?, fourthArg as MutableState2?)
            2 -> RalmetoTabBar.tabBar(firstArg as RalmetoTabBarPayload?, thirdArg as String?, secondArg as Function1<Any?, Unit>?, fourthArg as Modifier2?, p1 as Composer?, RecomposeFlags.updateChangedFlags(changedFlags or 1))
            // changedFlags is passed here as an ordinary argument, and the flag helper gets the
            // fixed constant 24585 instead.
            3 -> ZodiacComposables.horoscopeGridItem(
                firstArg as HoroscopeGridItem?,
                changedFlags,
                secondArg as Function0<Unit>?,
                thirdArg as Function0<Unit>?,
                fourthArg as Modifier2?,
                p1 as Composer?,
                RecomposeFlags.updateChangedFlags(24585),
            )
            // secondArg is passed on without a cast, so any value, including null, reaches the
            // call unchanged.
            4 -> LifecycleEffectsKt.lifecycleEffect(firstArg as Boolean?, secondArg, thirdArg as LifecycleOwner?, fourthArg as Function1<Any?, Unit>?, p1 as Composer?, RecomposeFlags.updateChangedFlags(changedFlags or 1))
            5 -> OrderStatusTrackerKt.orderStatusTracker(firstArg as CtaComponent?, secondArg as ChatMessage?, thirdArg as Modifier2?, fourthArg as Function2<Composer?, Int?, Unit?>?, p1 as Composer?, RecomposeFlags.updateChangedFlags(changedFlags or 1))
            // As in branch 3, changedFlags is a plain argument, but the constant given to the
            // helper is 24577 rather than 24585.
            6 -> AddOnItemCardKt.addOnItemCard(
                firstArg as AddOnItemPayload?,
                changedFlags,
                secondArg as Function0<Unit>?,
                thirdArg as Function0<Unit>?,
                fourthArg as Modifier2?,
                p1 as Composer?,
                RecomposeFlags.updateChangedFlags(24577),
            )
            7 -> LiveSlotStatusBottomSheet.NextSlotCard(firstArg as LiveSlotNextV0?, secondArg as LiveSlotStatusBottomSheetV0?, thirdArg as Modifier2?, fourthArg as Function2<Any?, Any?, Unit>?, p1 as Composer?, RecomposeFlags.updateChangedFlags(changedFlags or 1))
            // Uses the same argument pattern and constant as branch 3, but with one-argument
            // callbacks in place of zero-argument ones.
            8 -> CartItemRowKt.cartItemRow(firstArg as CartLineItem?, changedFlags, secondArg as Function1<Any?, Unit>?, thirdArg as Function1<Any?, Unit>?, fourthArg as Modifier2?, p1 as Composer?, RecomposeFlags.updateChangedFlags(24585))
            9 -> c_2.j(firstArg as StoreCardWidget?, secondArg as Modifier2?, thirdArg as Function0<Unit>?, fourthArg as Function0<Unit>?, p1 as Composer?, RecomposeFlags.updateChangedFlags(changedFlags or 1))
            10 -> FilterBarKt.filterBar(firstArg as FilterBarPayload?, secondArg as Map<*, *>?, thirdArg as Function2<String, Boolean, Unit>?, fourthArg as Modifier2?, p1 as Composer?, RecomposeFlags.updateChangedFlags(changedFlags or 1))
            11 -> PujaComposables.textBoxSection(
                firstArg as TextBoxPayload?,
                secondArg as ChoiceItemPayload?,
                thirdArg as Function0<Unit>?,
                fourthArg as Modifier2?,
                p1 as Composer?,
                RecomposeFlags.updateChangedFlags(changedFlags or 1),
            )
            12 -> p0_2.q(firstArg as Navigator?, secondArg as AudioPolicyResult?, thirdArg as LanvomexAnalytics?, fourthArg as DeeplinkLanding?, p1 as Composer?, RecomposeFlags.updateChangedFlags(changedFlags or 1))
            13 -> LanvomexScreens.detailHeader(firstArg as DetailHeaderPayload?, secondArg as Function0<Unit>?, thirdArg as Function1<Any?, Unit>?, fourthArg as Modifier2?, p1 as Composer?, RecomposeFlags.updateChangedFlags(changedFlags or 1))
            14 -> LorsanixDetailComponentsKt.mediaCarousel(firstArg as MediaCarouselPayload?, secondArg as ArrayList<*>?, thirdArg as Function1<Any?, Unit>?, fourthArg as Modifier2?, p1 as Composer?, RecomposeFlags.updateChangedFlags(changedFlags or 1))
            15 -> MonthCalendarKt.calendarDay(firstArg as CalendarDayItem?, secondArg as CalendarDayStyle?, thirdArg as LanvomexColors?, fourthArg as Modifier2?, p1 as Composer?, RecomposeFlags.updateChangedFlags(changedFlags or 1))
            // thirdArg is cast to Modifier and fourthArg to ItemCollection, so an instance for
            // this kind must hold them in those slots.
            16 -> LanvomexScreens.quickActions(firstArg as QuickActionsPayload?, secondArg as Set<*>?, fourthArg as ItemCollection?, thirdArg as Modifier2?, p1 as Composer?, RecomposeFlags.updateChangedFlags(changedFlags or 1))
            17 -> ColorInterpolator.reviewItem(firstArg as ReviewItemPayload?, secondArg as Function2<Int, Boolean, Unit>?, fourthArg as ItemCollection?, thirdArg as Modifier2?, p1 as Composer?, RecomposeFlags.updateChangedFlags(changedFlags or 1))
            18 -> OverlayHostKt.overlayHost(firstArg as Function0<Unit>?, secondArg as Modifier2?, thirdArg as ChoiceTextPayload?, fourthArg as EmojiCallback?, p1 as Composer?, RecomposeFlags.updateChangedFlags(changedFlags or 1))
            19 -> FocusOverlayKt.focusOverlay(firstArg as OverlayState?, secondArg as EmojiCallback?, thirdArg as FocusGuard?, fourthArg as EmojiCallback?, p1 as Composer?, RecomposeFlags.updateChangedFlags(changedFlags or 1))
            20 -> p0_2.h(firstArg as SpecialsWidget?, secondArg as Modifier2?, thirdArg as Function1<List<String>, Unit>?, fourthArg as Function0<Unit>?, p1 as Composer?, RecomposeFlags.updateChangedFlags(changedFlags or 1))
            // The processed flags come first here and the Composer comes last, unlike most
            // branches. The slots are read in the order firstArg, thirdArg, secondArg, fourthArg.
            21 -> CloseableUtils.chipList(RecomposeFlags.updateChangedFlags(changedFlags or 1), firstArg as Modifier2?, thirdArg as String?, secondArg as List<*>?, fourthArg as Function1<Any?, Unit>?, p1 as Composer?)
            22 -> WebViewerUtils.webViewer(thirdArg as String?, firstArg as Modifier2?, secondArg as Function1<Any?, Unit>?, fourthArg as WebViewerConfig?, p1 as Composer?, RecomposeFlags.updateChangedFlags(changedFlags or 1))
            // The processed flags are passed first, the Composer fifth and the IconPainter from
            // firstArg last.
            23 -> StoryChromeKt.storyChrome(RecomposeFlags.updateChangedFlags(changedFlags or 1), fourthArg as Modifier2?, thirdArg as String?, secondArg as Function0<Unit>?, p1 as Composer?, firstArg as IconPainter?)
            24 -> ImageCard.summaryCard(firstArg as SummaryResult?, secondArg as Function0<Unit>?, thirdArg as Function0<Unit>?, fourthArg as Function1<Any?, Unit>?, p1 as Composer?, RecomposeFlags.updateChangedFlags(changedFlags or 1))
            25 -> CloseableUtils.sectionContent(firstArg as Modifier2?, secondArg as Section?, thirdArg as Function2<String, Int?, Unit>?, fourthArg as EmojiCallback?, p1 as Composer?, RecomposeFlags.updateChangedFlags(changedFlags or 1))
            // changedFlags goes in as the first plain argument, and the helper always receives 1,
            // whatever changedFlags holds.
            26 -> CloseableUtils.horizontalList(changedFlags, firstArg as HorizontalListComponent?, secondArg as VideoPlayer?, thirdArg as VideoPlayer?, fourthArg as Function2<String, Any, Unit>?, p1 as Composer?, RecomposeFlags.updateChangedFlags(1))
            27 -> ItemListPayload.itemList(firstArg as ArrayList<*>?, secondArg as Function1<Any?, Unit>?, fourthArg as Modifier2?, thirdArg as String?, p1 as Composer?, RecomposeFlags.updateChangedFlags(changedFlags or 1))
            // The two strings are passed in the order thirdArg then firstArg, so swapping those
            // slots at construction swaps them in the call.
            28 -> ComposeStringKt.labeledContent(thirdArg as String?, firstArg as String?, secondArg as Modifier2?, fourthArg as EmojiCallback?, p1 as Composer?, RecomposeFlags.updateChangedFlags(changedFlags or 1))
            else -> ReelComposables.reelItem(firstArg as Reel?, secondArg as Function2<Int, Boolean, Unit>?, thirdArg as Function0<Unit>?, fourthArg as Modifier2?, p1 as Composer?, RecomposeFlags.updateChangedFlags(changedFlags or 1))
        }
        // Each branch's own return value is discarded, and the lambda always yields Unit.
        return Unit
    }
}
