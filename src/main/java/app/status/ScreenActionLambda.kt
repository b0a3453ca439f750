/*
 * Packs the arguments of one of many calls into six untyped slots and an integer, so a single
 * Function2 type can replay any of them later. Each constructor fixes classId and assigns its
 * parameters to the slots in its own order. invoke switches on classId, casts every slot back to
 * the type that branch expects and makes the call, passing p1 as the Composer. Branch 1 differs:
 * p1 is the clicked CtaComponent, and the branch reports a banner click and follows its deeplink.
 * A constructor's slot mapping must match its branch exactly, or a cast fails when invoke runs.
 */
package app.status

import addon.packageInfoSection
import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.lifecycle.j1_2
import androidx.room.p0_2
import batch.renderPayloadCard
import app.lastviewed.AstroSuggestionChip
import app.lastviewed.CartStore
import dralarix.model.CartPackageInfo
import dralarix.model.CartSpecialSuggestions
import app.analytics2.TeltazaAnalytics
import checkout.PujaPaymentGatewayScreen
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import com.google.android.gms.measurement.internal.a_2
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import app.navigation2.ScreenElement
import cta.CtaUtils
import app.ui.customwidget.CustomWidgetHolder
import app.audio.FeedState
import app.navigation.FestivalFormatter
import app.navigation.FestivalTracker
import app.navigation.LanvomexAnalytics
import androidx.navigation.NavController as p_2
import lastviewed.LastViewedEntry
import lastviewed.LastViewedTracker
import mandir.network.response.MandirStreakSection
import media.MediaSource
import app.compose3.b5_2
import options.OptionsState
import app.lanvomex.model.AudioGuidePayload
import app.lanvomex.model.LanvomexMonthPage
import app.lanvomex.model.UpcomingEventsPayload
import paywall.PaywallUi
import paywall.model.SkuSelection
import player.MediaState
import puja.model.SuggestedPujaSectionPayload
import app.payment2.PaymentViewModel
import r1.y2_2
import r4.t0_2
import app.reels3.ReelsUiState
import app.timer.ReelsAnalytics
import reelsui.reelContent
import sheets.OptionsSheet
import style.WidgetStyle
import app.ui9.SunMoonTimesUi
import androidx.compose.foundation.lazy.LazyListState as w_2
import lorsanix.AudioGuideContent
import app.lorsanix.detail.PlayerMode
import app.sync2.ReelsViewModel
import app.widgets.BannerList
import app.widgets.SkuCartSectionWidget
import z2.d_2

/**
 * Restart lambda shared by several composables; [classId] selects the call that
 * [invoke] repeats with the captured arguments.
 */
class ScreenActionLambda : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch of invoke. Constructors fix it at 0, 1, 2, 4, 6, 7, 8, 9, 12 or 13.
     * Branches 3, 5, 10, 11, 14, 15, 16 and the else branch are reached only through the two
     * constructors that take classId as a parameter. Any value without its own branch, such as 17
     * or a negative number, runs the payment gateway screen.
     */
    val classId: Int
    /**
     * Most branches merge this into the changed-flags argument. In branch 1 it is the reported
     * section position, in branch 8 it is passed as the first argument, and in branch 12 it is
     * passed after the flags as a separate argument.
     */
    val number: Int
    /**
     * The six slots are untyped, and their meaning depends on classId; each name fits only some
     * branches. A slot that holds the wrong type, or null where a non-null cast is made, throws
     * when invoke runs, not when the object is built.
     */
    val fallbackTitle: Any?
    val template: Any?
    val builtEntityResult: Any?
    val viewModel: Any?
    val parentEntityId: Any?
    val spEntityKey: Any?

    constructor(
            number: Int,
            fallbackTitle: Function2<*, *, *>,
            template: d_2,
            builtEntityResult: Function2<*, *, *>,
            viewModel: Function2<*, *, *>,
            parentEntityId: y2_2,
            spEntityKey: Function2<*, *, *>,
            flags: Int) {
        // Branch 8 forwards number as a plain first argument and builds its own flags from the
        // constant 1 alone.
        this.classId = 8
        this.number = number
        this.fallbackTitle = fallbackTitle
        this.template = template
        this.builtEntityResult = builtEntityResult
        this.viewModel = viewModel
        this.parentEntityId = parentEntityId
        this.spEntityKey = spEntityKey
    }

    /**
     * General form in which the caller supplies classId. It is the only way to reach branches 3,
     * 5, 10, 11, 14, 15, 16 and the else branch. Each parameter lands in the slot of the same
     * name, so the caller must place values where the chosen branch casts them.
     */
    constructor(
            fallbackTitle: Any?,
            template: Any?,
            builtEntityResult: Any?,
            viewModel: Any?,
            parentEntityId: Any?,
            spEntityKey: Any?,
            number: Int,
            classId: Int) {
        this.classId = classId
        this.fallbackTitle = fallbackTitle
        this.template = template
        this.builtEntityResult = builtEntityResult
        this.viewModel = viewModel
        this.parentEntityId = parentEntityId
        this.spEntityKey = spEntityKey
        this.number = number
    }

    /**
     * Same as the previous constructor, except that spEntityKey and parentEntityId come in the
     * opposite order and are typed v70.g. They still land in the slots of the same names, so
     * swapping them at the call site would swap them in the replayed call.
     */
    constructor(
            fallbackTitle: Any?,
            template: Any?,
            builtEntityResult: Any?,
            viewModel: Any?,
            spEntityKey: v70.g,
            parentEntityId: v70.g,
            number: Int,
            classId: Int) {
        this.classId = classId
        this.fallbackTitle = fallbackTitle
        this.template = template
        this.builtEntityResult = builtEntityResult
        this.viewModel = viewModel
        this.spEntityKey = spEntityKey
        this.parentEntityId = parentEntityId
        this.number = number
    }

    /**
     * Builds branch 0, the text input dialog. invoke passes the slots back in the order
     * fallbackTitle, template, parentEntityId, spEntityKey, builtEntityResult, viewModel, which
     * differs from how the slots are declared.
     */
    constructor(
            fallbackTitle: String,
            template: String,
            parentEntityId: Function1<*, *>,
            spEntityKey: Function0<*>,
            builtEntityResult: String,
            viewModel: String,
            number: Int) {
        this.classId = 0
        this.fallbackTitle = fallbackTitle
        this.template = template
        this.parentEntityId = parentEntityId
        this.spEntityKey = spEntityKey
        this.builtEntityResult = builtEntityResult
        this.viewModel = viewModel
        this.number = number
    }

    /**
     * Builds branch 12. The three lists go to builtEntityResult, viewModel and parentEntityId, and
     * number is later passed after the flags instead of being merged into them.
     */
    constructor(
            builtEntityResult: ArrayList<*>,
            viewModel: ArrayList<*>,
            parentEntityId: ArrayList<*>,
            spEntityKey: Modifier,
            fallbackTitle: String,
            template: String,
            flags: Int,
            number: Int) {
        this.classId = 12
        this.builtEntityResult = builtEntityResult
        this.viewModel = viewModel
        this.parentEntityId = parentEntityId
        this.spEntityKey = spEntityKey
        this.fallbackTitle = fallbackTitle
        this.template = template
        this.number = number
    }

    /**
     * Builds branch 2. spEntityKey, fallbackTitle and template hold the three no-argument
     * callbacks, which invoke passes first, in that order.
     */
    constructor(
            spEntityKey: Function0<*>,
            fallbackTitle: Function0<*>,
            template: Function0<*>,
            builtEntityResult: OptionsState,
            viewModel: List<*>,
            parentEntityId: Modifier,
            number: Int) {
        this.classId = 2
        this.spEntityKey = spEntityKey
        this.fallbackTitle = fallbackTitle
        this.template = template
        this.builtEntityResult = builtEntityResult
        this.viewModel = viewModel
        this.parentEntityId = parentEntityId
        this.number = number
    }

    /**
     * Builds branch 7. The payload sits in fallbackTitle and the player mode in template; the
     * three callbacks are later passed as spEntityKey, builtEntityResult, viewModel.
     */
    constructor(
            fallbackTitle: AudioGuidePayload,
            template: PlayerMode,
            spEntityKey: Function0<*>,
            builtEntityResult: Function0<*>,
            viewModel: Function0<*>,
            parentEntityId: Modifier,
            number: Int) {
        this.classId = 7
        this.fallbackTitle = fallbackTitle
        this.template = template
        this.spEntityKey = spEntityKey
        this.builtEntityResult = builtEntityResult
        this.viewModel = viewModel
        this.parentEntityId = parentEntityId
        this.number = number
    }

    /**
     * Builds branch 9. The SkuSelection is stored in template through a cast to BaseWidget, which
     * throws here if it is not one. invoke later casts it back to SkuSelection.
     */
    constructor(
            skuSelection: SkuSelection,
            builtEntityResult: List<*>,
            parentEntityId: Function1<*, *>,
            fallbackTitle: String,
            viewModel: Function1<*, *>,
            spEntityKey: Modifier,
            number: Int) {
        this.classId = 9
        this.template = skuSelection as BaseWidget
        this.builtEntityResult = builtEntityResult
        this.parentEntityId = parentEntityId
        this.fallbackTitle = fallbackTitle
        this.viewModel = viewModel
        this.spEntityKey = spEntityKey
        this.number = number
    }

    /**
     * Builds branch 6. The Modifier is stored in template, the two one-argument callbacks go to
     * parentEntityId and builtEntityResult, and the two no-argument callbacks go to spEntityKey
     * and viewModel.
     */
    constructor(
            fallbackTitle: SuggestedPujaSectionPayload,
            template: Modifier,
            parentEntityId: Function1<*, *>,
            builtEntityResult: Function1<*, *>,
            spEntityKey: Function0<*>,
            viewModel: Function0<*>,
            number: Int) {
        this.classId = 6
        this.fallbackTitle = fallbackTitle
        this.template = template
        this.parentEntityId = parentEntityId
        this.builtEntityResult = builtEntityResult
        this.spEntityKey = spEntityKey
        this.viewModel = viewModel
        this.number = number
    }

    /**
     * Builds branch 13. The reels state, view model and analytics fill the first three slots in
     * the order the call expects them.
     */
    constructor(
            fallbackTitle: ReelsUiState,
            template: ReelsViewModel,
            builtEntityResult: ReelsAnalytics,
            parentEntityId: Function1<*, *>,
            spEntityKey: Function0<*>,
            viewModel: Function1<*, *>,
            number: Int) {
        this.classId = 13
        this.fallbackTitle = fallbackTitle
        this.template = template
        this.builtEntityResult = builtEntityResult
        this.parentEntityId = parentEntityId
        this.spEntityKey = spEntityKey
        this.viewModel = viewModel
        this.number = number
    }

    /**
     * Builds branch 1, the banner click handler. Unlike the other branches, it expects the
     * CtaComponent, not a Composer, as the first argument of invoke. viewModel holds the filter
     * position, and spEntityKey holds the selected-filter state.
     */
    constructor(
            template: ScreenElement,
            builtEntityResult: TeltazaAnalytics,
            number: Int,
            viewModel: Int?,
            fallbackTitle: String,
            parentEntityId: DeeplinkHandler,
            spEntityKey: MutableState<*>) {
        this.classId = 1
        this.template = template
        this.builtEntityResult = builtEntityResult
        this.number = number
        this.viewModel = viewModel
        this.fallbackTitle = fallbackTitle
        this.parentEntityId = parentEntityId
        this.spEntityKey = spEntityKey
    }

    /**
     * Builds branch 4. The lazy list state goes to viewModel, the FestivalTracker to
     * parentEntityId and the NavController to spEntityKey.
     */
    constructor(
            builtEntityResult: FeedState,
            viewModel: w_2,
            parentEntityId: FestivalTracker,
            spEntityKey: p_2,
            fallbackTitle: String,
            template: String,
            number: Int) {
        this.classId = 4
        this.builtEntityResult = builtEntityResult
        this.viewModel = viewModel
        this.parentEntityId = parentEntityId
        this.spEntityKey = spEntityKey
        this.fallbackTitle = fallbackTitle
        this.template = template
        this.number = number
    }

    /**
     * Casts each slot to the type its branch needs and makes the call. p2 is never read, and Unit
     * is returned on every path. A mismatched cast throws out of invoke.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                // Like most branches, this passes on number with bit 0 set, run through the
                // Compose runtime's updateChangedFlags. For example, a number of 6 becomes 7
                // before that call.
                TextInputDialog.show(
                        fallbackTitle as String,
                        template as String,
                        parentEntityId as Function1<*, *>,
                        spEntityKey as Function0<*>,
                        builtEntityResult as String,
                        viewModel as String,
                        p1 as Composer,
                        updateChangedFlags(number or 1))
            }
            1 -> {
                // Banner click: report it and open the banner's deeplink.
                val screenElement = template as ScreenElement
                val analytics = builtEntityResult as TeltazaAnalytics
                // May be null, in which case the event reports NA for the filter position.
                val filterPosition = viewModel as Int?
                val previousScreen = fallbackTitle as String
                val deeplinkHandler = parentEntityId as DeeplinkHandler
                // Read on each click, so the filter reported is whatever the state holds at that
                // moment.
                val filterState: State<*> = spEntityKey as MutableState<*>
                val cta = p1 as CtaComponent
                val banners = (screenElement as BannerList).items
                // Matches by equality against the clicked CtaComponent and gives -1 when no banner
                // carries it.
                var index = banners.indexOfFirst { it.cta == cta }
                // The name is looked up before index is clamped, so an unmatched click reports an
                // empty name rather than the first banner's name.
                val bannerName = banners.getOrNull(index)?.name ?: ""
                // An unmatched click is reported at position 0. For example, with three banners
                // and no match, index goes from -1 to 0.
                if (index < 0) {
                    index = 0
                }
                // A null state value becomes an empty string, which is later reported as NA.
                val filterSelected = filterState.value as String? ?: ""
                a_2.v(analytics, bannerName, "bannerName", filterSelected, "filterSelected")
                val tracker = analytics.tracker
                // Keys are typed Any because EventProperty and ScreenProperty constants are mixed.
                // The element, section and screen names are the same for every banner click.
                val properties = buildMap<Any, String> {
                    put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                    put(EventProperty.ELEMENT_TYPE, "Banner")
                    put(EventProperty.ELEMENT_NAME, "Teltaza L1")
                    put(EventProperty.SECTION_NAME, "Populars Banner")
                    put(EventProperty.CURRENT_SCREEN, "Teltaza_L1")
                    // Blank values, including whitespace-only ones, are replaced by NA here and
                    // for the selected filter below.
                    put(ScreenProperty.PREVIOUS_SCREEN, if (previousScreen.isBlank()) "NA" else previousScreen)
                    // The section position is taken from number; for example, 3 is sent as "3".
                    put(EventProperty.SECTION_POSITION, number.toString())
                    put(EventProperty.FILTER_POSITION, filterPosition?.toString() ?: "NA")
                    put(EventProperty.FILTER_SELECTED, if (filterSelected.isBlank()) "NA" else filterSelected)
                    // Inside buildMap, this refers to the map being built. BANNER_NAME is added
                    // only when this call returns false.
                    if (!a_2.C(index, this, EventProperty.BANNER_POSITION, bannerName)) {
                        put(EventProperty.BANNER_NAME, bannerName)
                    }
                }
                (tracker as CamAnalyticsTracker).trackEvent(ScreenName.TELTAZA_L1, Widget.WIDGET, Action.CLICK, properties)
                // A null deeplink counts as empty, so the click is still tracked but nothing is
                // recorded or opened.
                val deeplink = cta.deeplink ?: ""
                if (deeplink.length > 0) {
                    // A last-viewed entry is recorded only when the tracker accepts this deeplink,
                    // and always before the deeplink is handled.
                    if (LastViewedTracker.shouldTrack(deeplink)) {
                        LastViewedTracker.record(LastViewedEntry("teltaza", "l1", "last_viewed", 1))
                    }
                    // Runs last, after both the click event and any last-viewed record.
                    deeplinkHandler.handle(deeplink, false)
                }
            }
            2 -> {
                // The callbacks come first in this call, taken from spEntityKey, fallbackTitle and
                // template in that order.
                OptionsSheet.Content(
                        spEntityKey as Function0<*>,
                        fallbackTitle as Function0<*>,
                        template as Function0<*>,
                        builtEntityResult as OptionsState,
                        viewModel as List<*>,
                        parentEntityId as Modifier,
                        p1 as Composer,
                        updateChangedFlags(1 or number))
            }
            3 -> {
                // No dedicated constructor builds this branch. The widget must sit in
                // fallbackTitle and the map in builtEntityResult.
                CtaUtils.SkuCartSection(
                        fallbackTitle as SkuCartSectionWidget,
                        template as Function2<*, *, *>,
                        builtEntityResult as Map<*, *>,
                        viewModel as Function2<*, *, *>,
                        spEntityKey as Function2<*, *, *>,
                        parentEntityId as Function1<*, *>,
                        p1 as Composer,
                        updateChangedFlags(1 or number))
            }
            4 -> {
                // Mirrors the branch 4 constructor: the feed state comes from builtEntityResult
                // and the two Strings from fallbackTitle and template.
                FestivalFormatter.Feed(
                        builtEntityResult as FeedState,
                        viewModel as w_2,
                        parentEntityId as FestivalTracker,
                        spEntityKey as p_2,
                        fallbackTitle as String,
                        template as String,
                        p1 as Composer,
                        updateChangedFlags(1 or number))
            }
            5 -> {
                // Reached only through the general constructors, with a lazy list state in
                // fallbackTitle and a Set in builtEntityResult.
                p0_2.p(
                        fallbackTitle as w_2,
                        template as LanvomexMonthPage,
                        builtEntityResult as Set<*>,
                        viewModel as LanvomexAnalytics,
                        parentEntityId as UpcomingEventsPayload,
                        spEntityKey as MandirStreakSection,
                        p1 as Composer,
                        updateChangedFlags(1 or number))
            }
            6 -> {
                renderPayloadCard(
                        fallbackTitle as SuggestedPujaSectionPayload,
                        template as Modifier,
                        parentEntityId as Function1<*, *>,
                        builtEntityResult as Function1<*, *>,
                        spEntityKey as Function0<*>,
                        viewModel as Function0<*>,
                        p1 as Composer,
                        updateChangedFlags(1 or number))
            }
            7 -> {
                AudioGuideContent(
                        fallbackTitle as AudioGuidePayload,
                        template as PlayerMode,
                        spEntityKey as Function0<*>,
                        builtEntityResult as Function0<*>,
                        viewModel as Function0<*>,
                        parentEntityId as Modifier,
                        p1 as Composer,
                        updateChangedFlags(1 or number))
            }
            8 -> {
                // number is forwarded as a plain argument and the flags are built from 1 alone, so
                // they carry no bits of number.
                b5_2.b(
                        number,
                        fallbackTitle as Function2<*, *, *>,
                        template as d_2,
                        builtEntityResult as Function2<*, *, *>,
                        viewModel as Function2<*, *, *>,
                        parentEntityId as y2_2,
                        spEntityKey as Function2<*, *, *>,
                        p1 as Composer,
                        updateChangedFlags(1))
            }
            9 -> {
                // Casting to BaseWidget and then to SkuSelection recovers the value that the
                // branch 9 constructor stored.
                val widget = template as BaseWidget
                PaywallUi.Content(
                        widget as SkuSelection,
                        builtEntityResult as List<*>,
                        parentEntityId as Function1<*, *>,
                        fallbackTitle as String,
                        viewModel as Function1<*, *>,
                        spEntityKey as Modifier,
                        p1 as Composer,
                        updateChangedFlags(1 or number))
            }
            10 -> {
                // Reached only through the general constructors. Two WidgetStyle values sit in
                // template and builtEntityResult, and the ScreenElement sits in spEntityKey.
                e_2.b(
                        fallbackTitle as Modifier,
                        template as WidgetStyle,
                        builtEntityResult as WidgetStyle,
                        viewModel as Function2<*, *, *>,
                        parentEntityId as Function2<*, *, *>,
                        spEntityKey as ScreenElement,
                        p1 as Composer,
                        updateChangedFlags(1 or number))
            }
            // fallbackTitle supplies the receiver of the call here, not an argument.
            11 -> {
                (fallbackTitle as CustomWidgetHolder).getContentLoading(
                        template as Modifier,
                        builtEntityResult as WidgetStyle,
                        viewModel as WidgetStyle,
                        parentEntityId as Function2<*, *, *>,
                        spEntityKey as Function2<*, *, *>,
                        p1 as Composer,
                        updateChangedFlags(1 or number))
            }
            12 -> {
                // The flags come from 1 alone and number is passed as a separate trailing
                // argument, matching the branch 12 constructor.
                SunMoonTimesUi.Content(
                        builtEntityResult as ArrayList<*>,
                        viewModel as ArrayList<*>,
                        parentEntityId as ArrayList<*>,
                        spEntityKey as Modifier,
                        fallbackTitle as String,
                        template as String,
                        p1 as Composer,
                        updateChangedFlags(1),
                        number)
            }
            13 -> {
                reelContent(
                        fallbackTitle as ReelsUiState,
                        template as ReelsViewModel,
                        builtEntityResult as ReelsAnalytics,
                        parentEntityId as Function1<*, *>,
                        spEntityKey as Function0<*>,
                        viewModel as Function1<*, *>,
                        p1 as Composer,
                        updateChangedFlags(1 or number))
            }
            14 -> {
                // Reached only through the general constructors. Note that spEntityKey comes
                // before parentEntityId in this call.
                packageInfoSection(
                        fallbackTitle as CartPackageInfo,
                        template as CartSpecialSuggestions,
                        builtEntityResult as List<*>,
                        viewModel as AstroSuggestionChip,
                        spEntityKey as Function0<*>,
                        parentEntityId as Function2<*, *, *>,
                        p1 as Composer,
                        updateChangedFlags(1 or number))
            }
            15 -> {
                // Reached only through the general constructors, with a String in fallbackTitle
                // and the media source in template.
                c_2.e(
                        fallbackTitle as String,
                        template as MediaSource,
                        builtEntityResult as t0_2,
                        viewModel as Modifier,
                        parentEntityId as MediaState,
                        spEntityKey as j1_2,
                        p1 as Composer,
                        updateChangedFlags(1 or number))
            }
            // fallbackTitle is the receiver. template and builtEntityResult are passed without a
            // cast, and bit 0 is ORed onto the result of updateChangedFlags rather than onto
            // number before it.
            16 -> {
                (fallbackTitle as d_2).a(
                        template,
                        builtEntityResult,
                        viewModel as Float?,
                        parentEntityId as Float?,
                        spEntityKey as Int?,
                        p1 as Composer,
                        1 or updateChangedFlags(number))
            }
            else -> {
                // Every classId without its own branch lands here, so a mistyped id shows up as a
                // cast failure in this call.
                PujaPaymentGatewayScreen(
                        fallbackTitle as Screen.PujaPaymentGateway,
                        template as p_2,
                        builtEntityResult as PaymentViewModel,
                        viewModel as CartStore,
                        parentEntityId as DeeplinkHandler,
                        spEntityKey as AnalyticsTracker,
                        p1 as Composer,
                        updateChangedFlags(number or 1))
            }
        }
        return Unit
    }
}
