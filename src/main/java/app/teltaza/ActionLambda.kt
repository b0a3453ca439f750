/*
 * Packs the arguments for one of eighteen bodies into six untyped slots plus a kind code, then
 * unpacks them when invoked with two arguments. Each constructor writes its values into particular
 * slots, and the matching when branch in invoke casts those same slots back. A value's slot in a
 * constructor and in its branch must therefore change together. Most branches treat p1 as the
 * composer and call a content function. Kind 2 instead treats p1 and p2 as a call to action and
 * its context. Kind 5 runs its own skip check before building the alarm time picker.
 */
package app.teltaza

import alarms.AlarmController

import androidx.lifecycle.i1_2
import androidx.lifecycle.j1_2

import app.status.StatusSheet

import bookings.BookingState

import callbacks.ResultCallback

import cart.CartItem

import com.fennevia.common.analytics.CurrentScreenHolder
import androidx.navigation.NavController as Navigator

import content.ContentState

import cta.CallToAction
import cta.CtaContext

import details.DetailsViewModel

import detailscreen.DetailsScreen

import display.ScreenHeader

import downloads.DownloadState

import events.ConfirmEventState
import events.EventSummary

import eventscreen.EventConfirmScreen

import formdata.FormViewModel

import forms.FormScreen

import io.FileActions

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

import layout.ModifierRoot
import layout.ViewModifier

import lists.OptionList

import media.MediaItem

import music.AlarmTimeCallback
import music.AlarmTimePicker
import music.TrackScreen

import notes.NoteState

import notescreen.NoteScreen

import options.OptionsState

import orders.OrderActions
import orders.OrderState

import pages.PageTracker

import posts.PostSelection

import prayers.PrayerState
import prayers.ReminderSetter

import prompts.PromptDialog

import queue.QueueState

import reminders.CtaType
import reminders.ReminderActions
import reminders.ReminderState

import requests.RequestCard

import routing.RouteController

import stories.StoryCard

import tagging.TestTags

import tags.TagSelector

import templecard.TempleCard

import temples.TempleInfo

import tracking.PrayerTracker

import uicommon.ListStyle
import uicommon.SectionTab

import uiruntime.ChangedFlags
import uiruntime.ComposerApi
import uiruntime.ComposerImplementation
import uiruntime.ComposerSentinels
import uiruntime.MutableValue

import views.DetailState
import views.JoinState

/**
 * Composable content lambda; [kind] selects which screen is rendered with the captured values.
 */
class ActionLambda : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke. Values 0 through 16 have their own branch, and any other value
     * falls to the FormScreen branch.
     */
    val kind: Int
    /**
     * The meaning of each slot depends on kind. For example, first holds a SectionTab for kind 0
     * but a Navigator for kind 9.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val text: Any?

    constructor(
        header: ScreenHeader,
        title: String,
        subtitle: String,
        label: String,
        viewModel: i1_2,
        navigator: Navigator,
        flags: Int,
        kind: Int,
    ) {
        // Stores the header in first, the view model in fourth and the navigator in fifth. Kind 7
        // and the fallback branch read this layout, casting fourth to DetailsViewModel and
        // FormViewModel respectively.
        this.kind = kind
        first = header
        text = title
        second = subtitle
        third = label
        fourth = viewModel
        fifth = navigator
    }

    constructor(
        header: ScreenHeader,
        title: String,
        noteState: NoteState,
        navigator: Navigator,
        fileActions: FileActions,
        pageTracker: PageTracker,
        flags: Int,
    ) {
        // The header goes to second and the navigator to first because branch 9 reads second as
        // the ScreenHeader and first as the Navigator.
        kind = 9
        second = header
        text = title
        third = noteState
        first = navigator
        fourth = fileActions
        fifth = pageTracker
    }

    constructor(
        prayer: PrayerState,
        onPrev: ReminderSetter,
        onResetTemple: ReminderActions,
        prayers: MutableValue<*>,
        onStartPuja: PrayerTracker,
        mandirTitle: String,
    ) {
        // Kind 2 renders nothing. Invoke uses these values to track and answer a call to action,
        // and prayers holds the numeric index of the current prayer item.
        kind = 2
        second = prayer
        third = onPrev
        first = onResetTemple
        fourth = prayers
        fifth = onStartPuja
        text = mandirTitle
    }

    constructor(
        key: AlarmController,
        version: MutableValue<*>,
        data: MutableValue<*>,
        index: MutableValue<*>,
        targetId: MutableValue<*>,
        hasMyList: MutableValue<*>,
    ) {
        // The controller and all five MutableValue slots are handed on to each AlarmTimeCallback
        // that branch 5 builds.
        kind = 5
        text = key
        second = version
        third = data
        first = index
        fourth = targetId
        fifth = hasMyList
    }

    constructor(
        text: Any?,
        second: Any?,
        third: Any?,
        first: Any?,
        fourth: Any?,
        fifth: Any?,
        flags: Int,
        kind: Int,
    ) {
        // Generic layout for any kind. The caller must put each value in the slot the chosen
        // branch casts, otherwise the cast in invoke fails when it runs.
        this.kind = kind
        this.text = text
        this.second = second
        this.third = third
        this.first = first
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(
        third: Any?,
        title: String,
        subtitle: String,
        first: Any?,
        fourth: Any?,
        fifth: Any?,
        flags: Int,
        kind: Int,
    ) {
        // Same as the generic form but with title and subtitle typed as String. Kinds 10 and 11
        // use this layout and read third as the ScreenHeader.
        this.kind = kind
        this.third = third
        text = title
        second = subtitle
        this.first = first
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(
        title: String,
        subtitle: String,
        message: String,
        onDismiss: Function0<*>,
        onAction: Function1<*, *>,
        pageTracker: PageTracker,
        flags: Int,
    ) {
        // onAction sits in first and onDismiss in fourth because branch 13 passes fourth before
        // first to PromptDialog.content.
        kind = 13
        text = title
        second = subtitle
        third = message
        fourth = onDismiss
        first = onAction
        fifth = pageTracker
    }

    /**
     * Always builds kind 0 for TeltazaCard.content.
     */
    constructor(
        title: String,
        subtitle: String,
        tab: SectionTab,
        label: String,
        onTabSelected: Function0<*>,
        onFooterClick: Function0<*>,
        flags: Int,
    ) {
        kind = 0
        text = title
        second = subtitle
        first = tab
        third = label
        fourth = onTabSelected
        fifth = onFooterClick
    }

    constructor(
        title: String,
        selected: ArrayList<*>,
        options: List<*>,
        label: String,
        onConfirm: Function0<*>,
        onDismiss: Function0<*>,
        flags: Int,
    ) {
        // Options go to first and selected to third. Branch 16 casts them to List<String> and
        // ArrayList<String>, so element types are not checked by that cast.
        kind = 16
        text = title
        third = selected
        first = options
        second = label
        fourth = onConfirm
        fifth = onDismiss
    }

    constructor(
        summaryData: EventSummary,
        confirmSpecialEventState: ConfirmEventState,
        errorMessage: String,
        onConfirmSpecialEvent: Function0<*>,
        onBackClick: Function0<*>,
        onDismissError: Function0<*>,
        flags: Int,
    ) {
        // errorMessage is kept in text and onDismissError in first. Branch 15 restores the order
        // summary, state, message, confirm, back, dismiss.
        kind = 15
        second = summaryData
        third = confirmSpecialEventState
        text = errorMessage
        fourth = onConfirmSpecialEvent
        fifth = onBackClick
        first = onDismissError
    }

    /**
     * In the composable branches p1 is the composer and p2 is unused, and each branch passes its
     * own fixed value to ChangedFlags.update. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                TeltazaCard.content(
                    text as String,
                    second as String,
                    first as SectionTab,
                    third as String,
                    fourth as Function0<kotlin.Unit>,
                    fifth as Function0<kotlin.Unit>,
                    p1 as ComposerApi,
                    ChangedFlags.update(1),
                )
                Unit
            }
            1 -> {
                // Kind 1 has no constructor that sets it, so it comes through a generic one, with
                // the list in third and the modifier in fifth.
                StatusSheet.content(
                    third as List<*>,
                    text as String,
                    second as String,
                    first as Function2<Any?, Any?, kotlin.Unit>,
                    fourth as Function0<kotlin.Unit>,
                    fifth as ViewModifier,
                    p1 as ComposerApi,
                    ChangedFlags.update(221185),
                )
                Unit
            }
            2 -> {
                val prayer = second as PrayerState
                val onPrev = third as ReminderSetter
                val onResetTemple = first as ReminderActions
                val prayers = fourth as MutableValue<*>
                val onStartPuja = fifth as PrayerTracker
                val mandirTitle = text as String
                p1 as CallToAction
                val readiness = p2 as CtaContext
                // The item is looked up by the number held in prayers. An index outside items
                // gives null, which skips both tracking and the reminder; for example, value 3
                // with two items.
                val current = prayer.items.getOrNull((prayers.value as Number).toInt())
                // Tracking runs before the action is dispatched, using the previous screen from
                // CurrentScreenHolder and the same index.
                current?.let { onStartPuja.trackCta(mandirTitle, CurrentScreenHolder.previousScreen, it, (prayers.value as Number).toInt(), null) }
                // A SET_REMINDER action sets a reminder for the current item and does nothing when
                // the lookup gave null. Any other action goes to onResetTemple.onCta whether or
                // not the item exists.
                if (CtaType.parse(p1.action) == CtaType.SET_REMINDER) {
                    current?.let { onPrev.setReminder(it) }
                } else {
                    onResetTemple.onCta(p1, null)
                }
                Unit
            }
            3 -> {
                TempleCard.content(
                    text as String,
                    second as TempleInfo,
                    third as BookingState,
                    first as DetailState,
                    fourth as ReminderState,
                    fifth as PageTracker,
                    p1 as ComposerApi,
                    ChangedFlags.update(1),
                )
                Unit
            }
            4 -> {
                TrackScreen.content(
                    text as ScreenHeader,
                    second as MediaItem,
                    third as OrderState,
                    first as OrderActions,
                    fourth as DownloadState,
                    fifth as PageTracker,
                    p1 as ComposerApi,
                    ChangedFlags.update(1),
                )
                Unit
            }
            5 -> {
                val key = text as AlarmController
                val version = second as MutableValue<*>
                val data = third as MutableValue<*>
                var index = first as MutableValue<*>
                var targetId = fourth as MutableValue<*>
                val hasMyList = fifth as MutableValue<*>
                p1 as ComposerImplementation
                val changed = p2 as Int
                // skippable is false only when the low two bits of changed equal 2. For example,
                // changed 6 gives 6 and 3 = 2, so false, while changed 0 gives true. The result of
                // shouldRun chooses between building the picker and skipToGroupEnd.
                val skippable = changed and 3 != 2
                if (p1.shouldRun(changed and 1, skippable)) {
                    // Tags the base modifier with a fixed test tag and passes it to the picker as
                    // its modifier argument.
                    val bottomSheetState = TestTags.withTag(ModifierRoot.base, "music_set_alarm_time_picker")
                    // The picker's hour, minute and enabled values come from version, data and
                    // index, in that order.
                    val reminderDetails = AlarmTimePicker.hourOf(version)
                    val isUserPremium = AlarmTimePicker.minuteOf(data)
                    val isTemple = AlarmTimePicker.enabledOf(index)
                    val needMoreTimeLambda = p1.hasChanged(key)
                    var needMoreTimeRf = p1.rememberedValue()
                    // Each callback is rebuilt only when hasChanged(key) reports a different
                    // controller or the stored value is the empty sentinel, and it is then saved
                    // with updateRememberedValue. Otherwise the stored instance is reused.
                    if (needMoreTimeLambda || needMoreTimeRf === ComposerSentinels.empty) {
                        // Variant 0 gets version, data, index; variant 1 gets data, version,
                        // index; variant 2 gets index, version, data. targetId and hasMyList keep
                        // their places in all three.
                        needMoreTimeRf = AlarmTimeCallback(key, version, data, index, targetId, hasMyList, 0)
                        p1.updateRememberedValue(needMoreTimeRf)
                    }
                    val needMoreTime = needMoreTimeRf as Function1<String, kotlin.Unit>
                    val onTimeSelectedReminderLambda = p1.hasChanged(key)
                    var oTSR = p1.rememberedValue()
                    if (onTimeSelectedReminderLambda || oTSR === ComposerSentinels.empty) {
                        oTSR = AlarmTimeCallback(key, data, version, index, targetId, hasMyList, 1)
                        p1.updateRememberedValue(oTSR)
                    }
                    val onTimeSelectedReminder = oTSR as Function1<String, kotlin.Unit>
                    val onTimeSelectedAlarmLambda = p1.hasChanged(key)
                    var onTimeSelectedAlarm = p1.rememberedValue()
                    if (onTimeSelectedAlarmLambda || onTimeSelectedAlarm === ComposerSentinels.empty) {
                        onTimeSelectedAlarm = AlarmTimeCallback(key, index, version, data, targetId, hasMyList, 2)
                        p1.updateRememberedValue(onTimeSelectedAlarm)
                    }
                    AlarmTimePicker.content(
                        reminderDetails,
                        isUserPremium,
                        isTemple,
                        needMoreTime,
                        onTimeSelectedReminder,
                        onTimeSelectedAlarm as Function1<String, kotlin.Unit>,
                        bottomSheetState,
                        p1,
                        1572864,
                        0,
                    )
                } else {
                    // Nothing is read or remembered on this path, so the three stored callbacks
                    // are left as they were.
                    p1.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                // Kind 6 passes the queue state, four callbacks and a modifier straight through to
                // e_2.m.
                com.bumptech.glide.e_2.m(
                    text as QueueState,
                    second as Function1<Any?, kotlin.Unit>,
                    third as Function1<Any?, kotlin.Unit>,
                    first as Function1<Any?, kotlin.Unit>,
                    fourth as Function1<Any?, kotlin.Unit>,
                    fifth as ViewModifier,
                    p1 as ComposerApi,
                    ChangedFlags.update(1),
                )
                Unit
            }
            7 -> {
                DetailsScreen.content(
                    first as ScreenHeader,
                    text as String,
                    second as String,
                    third as String,
                    fourth as DetailsViewModel,
                    fifth as Navigator,
                    p1 as ComposerApi,
                    ChangedFlags.update(1),
                )
                Unit
            }
            8 -> {
                // Kind 8 uses ChangedFlags.update(9) rather than 1. Its list and callback are cast
                // without checking element or parameter types.
                OptionList.content(
                    text as OptionsState,
                    second as ArrayList<*>,
                    third as Function1<Long, kotlin.Unit>,
                    first as PostSelection,
                    fourth as ViewModifier,
                    fifth as ListStyle,
                    p1 as ComposerApi,
                    ChangedFlags.update(9),
                )
                Unit
            }
            9 -> {
                // Reads the slots in the kind-9 constructor's layout, with the header from second
                // and the navigator from first.
                android.support.v4.media.session.b_2.J(
                    second as ScreenHeader,
                    text as String,
                    third as NoteState,
                    first as Navigator,
                    fourth as FileActions,
                    fifth as PageTracker,
                    p1 as ComposerApi,
                    ChangedFlags.update(1),
                )
                Unit
            }
            10 -> {
                NoteScreen.content(
                    third as ScreenHeader,
                    text as String,
                    second as String,
                    first as NoteState,
                    fourth as Navigator,
                    fifth as FileActions,
                    p1 as ComposerApi,
                    ChangedFlags.update(1),
                )
                Unit
            }
            11 -> {
                StoryCard.content(
                    third as ScreenHeader,
                    text as String,
                    second as String,
                    first as ContentState,
                    fourth as JoinState,
                    fifth as Navigator,
                    p1 as ComposerApi,
                    ChangedFlags.update(1),
                )
                Unit
            }
            12 -> {
                RequestCard.content(
                    text as String,
                    second as String,
                    third as String,
                    first as ViewModifier,
                    fourth as String,
                    fifth as String,
                    p1 as ComposerApi,
                    ChangedFlags.update(1),
                )
                Unit
            }
            13 -> {
                PromptDialog.content(
                    text as String,
                    second as String,
                    third as String,
                    fourth as Function0<kotlin.Unit>,
                    first as Function1<Any?, kotlin.Unit>,
                    fifth as PageTracker,
                    p1 as ComposerApi,
                    ChangedFlags.update(1),
                )
                Unit
            }
            14 -> {
                com.bumptech.glide.b_2.b(
                    text as String,
                    second as CartItem,
                    third as RouteController,
                    first as j1_2,
                    fourth as ResultCallback,
                    fifth as ResultCallback,
                    p1 as ComposerApi,
                    ChangedFlags.update(1),
                )
                Unit
            }
            15 -> {
                EventConfirmScreen.content(
                    second as EventSummary,
                    third as ConfirmEventState,
                    text as String,
                    fourth as Function0<kotlin.Unit>,
                    fifth as Function0<kotlin.Unit>,
                    first as Function0<kotlin.Unit>,
                    p1 as ComposerApi,
                    ChangedFlags.update(1),
                )
                Unit
            }
            16 -> {
                TagSelector.content(
                    text as String,
                    third as ArrayList<String>,
                    first as List<String>,
                    second as String,
                    fourth as Function0<kotlin.Unit>,
                    fifth as Function0<kotlin.Unit>,
                    p1 as ComposerApi,
                    ChangedFlags.update(1),
                )
                Unit
            }
            else -> {
                // Any unmatched kind, including negative values and values above 16, lands here
                // and reads the header-first layout.
                FormScreen.content(
                    first as ScreenHeader,
                    text as String,
                    second as String,
                    third as String,
                    fourth as FormViewModel,
                    fifth as Navigator,
                    p1 as ComposerApi,
                    ChangedFlags.update(1),
                )
                Unit
            }
        }
    }
}
