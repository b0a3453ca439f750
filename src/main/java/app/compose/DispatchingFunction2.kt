/*
 * Bundles many two-argument callbacks into one class: kind picks a branch, first and second are
 * values captured at construction, and arg1 and arg2 come from the caller at invoke time. Most
 * branches cast arg1 to a Composer and call one composable with the captured values and a fixed
 * flags constant from updateChangedFlags, ignoring arg2. Kind 11 and the else branch instead read
 * arg2 as incoming flags and either compose their content or skip the group. Kinds 4 and 6 are not
 * UI: one launches a location update and the other forwards a session state change. Every cast
 * must match or invoke throws ClassCastException.
 */
package app.compose

import android.graphics.drawable.Drawable
import androidx.room.k0_2
import app.actions.ActionsSection
import app.actions.DrawableContent
import app.callbacks.StateCallback
import app.calendar2.CalendarViewModel
import app.calendar.LocationUpdateJob
import app.cards.EntitlementGate
import app.cards.PujaBookingTodoCard
import live.model.BillDetailsData
import live.model.DividerData
import live.model.LoadingScreenData
import live.model.OrderEntryData
import app.composition.ComposableLambda
import app.coroutines.launch
import app.compose2.DataSource
import app.geometry.FloatRect
import app.lineitems.BillLineItemData
import app.lineitems.segmentPadding
import app.lineitems.ui.BillLineItem
import app.ralravia.RalraViaPanel
import app.localities.di.Locality
import app.localities.ui.CityResultItem
import app.membership.RingtoneSetHandler
import app.ordertracker.ToggleBar
import app.payments.PaymentHostArgs
import app.puja.booking.BHL2FaqPayload
import app.puja.booking.BHL2OrderInfoPayload
import app.puja.booking.BHL2OrderTodoPayload
import app.puja.booking.PujaPaymentSuccessCardPayload
import app.puja.cart.AddOnInfoPayload
import app.puja.cart.BillInfoPayload
import app.puja.cart.ui.BillInfoCard
import app.puja.PujaAddOnInfoCard
import app.puja.payment.PaymentSuccessCard
import app.ralmeto.model.LuckyCardsPayload
import app.ralmeto.model.LuckyInfoCardItem
import app.ralmeto.model.LuckyInfoCardsPayload
import app.ralmeto.ui.LuckyCardsSection
import app.ralmeto.ui.LuckyInfoItem
import app.ralmeto.ui.LuckyInfoSection
import app.engine.suspend.ReminderSyncer
import app.result.ResultValue
import app.result.SuccessResult
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.runtime.ComposerMarkers
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.runtime.derivedStateOf
import app.runtime.updateChangedFlags
import app.screens.SavedSongTooltip
import app.segments.SegmentedContent
import app.selection.SkuSelection
import teltaza.data.SkuBenefit
import app.store.ui.TeltazaSkuItemRow
import androidx.compose.ui.Modifier
import app.analytics8.VideoPlayer
import app.video.ui.VideoCardContent
import com.a4b.cam.CAMManager
import com.a4b.cam.session.SessionStateStore
import mandir.network.response.God
import mandir.ui.ActionButtonContent
import mandir.ui.GodCard
import app.mandir2.IconLabel
import app.mandir2.SpotlightScrim

/**
 * Two-argument callback whose body is picked by [kind]; [first] and [second] are the captured values.
 */
class DispatchingFunction2(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * The int parameter is dropped, so instances built through this constructor differ only in
     * kind and the two captured values.
     */
    constructor(first: Any?, second: Any?, ignored: Int, kind: Int) : this(kind, first, second)

    /**
     * The value returned is Unit for every branch except kind 6, which returns whatever
     * handleSessionState returns.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (kind) {
            0 -> {
                val data = first as OrderEntryData
                val dividerData = second as DividerData
                // The flags argument is a fixed constant, 9 here, computed the same way on every
                // call regardless of what the caller passes in arg2.
                ItemDetails(data, dividerData, arg1 as Composer,
                    updateChangedFlags(9))
                Unit
            }
            1 -> {
                val data = first as BillDetailsData
                val orderData = second as DividerData
                BillDetails(data, orderData, arg1 as Composer,
                    updateChangedFlags(9))
                Unit
            }
            2 -> {
                VideoCardContent(first as VideoPlayer,
                    second as String, arg1 as Composer,
                    updateChangedFlags(9))
                Unit
            }
            3 -> {
                val locality = first as Locality
                val onLocalityClick = second as () -> Unit
                CityResultItem(locality, onLocalityClick, arg1 as Composer, updateChangedFlags(1))
                Unit
            }
            4 -> {
                val viewModel = first as CalendarViewModel
                val isLoading = second as MutableState<*>
                val lat = arg1 as Double
                val lng = arg2 as Double
                // The success callback is tied to the captured isLoading state, so the job can
                // update that state when it finishes its work.
                val onSuccess = StateCallback(isLoading, 9)
                // The viewModel supplies the scope the job is launched in, and arg1 and arg2 must
                // be boxed Doubles holding latitude and longitude or the casts throw.
                launch(androidx.lifecycle.z0_2.i(viewModel), null, null,
                    LocationUpdateJob(viewModel, lat, lng, onSuccess, null, 0), 3)
                Unit
            }
            5 -> {
                val handler = first as RingtoneSetHandler
                val content = second as (Any?, Any?) -> Unit
                EntitlementGate(handler, content, arg1 as Composer, updateChangedFlags(1))
                Unit
            }
            6 -> {
                val manager = first as CAMManager
                val store = second as SessionStateStore
                // arg1 must be a String and arg2 a Boolean. Unlike most branches, the helper's
                // result is returned as is instead of Unit.
                CAMManager.handleSessionState(manager, store, arg1 as String, arg2 as Boolean)
            }
            7 -> {
                val payload = first as LoadingScreenData
                val modifier = second as Modifier
                RalraViaPanel(
                    payload,
                    modifier,
                    arg1 as Composer,
                    updateChangedFlags(9)
                )
                Unit
            }
            8 -> {
                val payload = first as LuckyInfoCardsPayload
                val modifier = second as Modifier
                LuckyInfoSection(payload, modifier, arg1 as Composer, updateChangedFlags(1))
                Unit
            }
            9 -> {
                val item = first as LuckyInfoCardItem
                val modifier = second as Modifier
                LuckyInfoItem(item, modifier, arg1 as Composer, updateChangedFlags(1))
                Unit
            }
            10 -> {
                val payload = first as LuckyCardsPayload
                val modifier = second as Modifier
                LuckyCardsSection(payload, modifier, arg1 as Composer, updateChangedFlags(1))
                Unit
            }
            11 -> {
                val source = first as DataSource
                val value = second as SuccessResult
                val composer = arg1 as ComposerImpl
                val flags = arg2 as Int
                // The body runs only when shouldExecute accepts the low flag bits, for example
                // flags 2 passes false as the second argument. Otherwise the group is skipped and
                // the remembered state is neither read nor replaced.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val sourceChanged = composer.changed(source)
                    // rememberedValue gives back what this slot stored on an earlier composition,
                    // or the EMPTY marker the first time through.
                    var remembered = composer.rememberedValue()
                    // Recreate the derived state only when the source changed or nothing is remembered yet.
                    if (sourceChanged || remembered === ComposerMarkers.EMPTY) {
                        // The derived state wraps k0_2 built from the source, and it is stored so
                        // later passes with the same source reuse it.
                        remembered = derivedStateOf(k0_2(source, 3))
                        composer.updateRememberedValue(remembered)
                    }
                    // Reading value from the derived state gives the current mapped result, which
                    // must be a ResultValue. ActionsSection is then called with flags 0.
                    val resultValue = (remembered as State<*>).value as ResultValue
                    ActionsSection(value, resultValue, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val data = first as SuccessResult
                val mappedValue = second as ResultValue
                // The same ActionsSection composable as kind 11, but the mapped value arrives
                // already computed, so no derived state is remembered here.
                ActionsSection(data, mappedValue, arg1 as Composer, updateChangedFlags(1))
                Unit
            }
            13 -> {
                (first as DrawableContent).Render(second as Drawable, arg1 as Composer, updateChangedFlags(49))
                Unit
            }
            14 -> {
                val rect = first as FloatRect
                val dismissCallback = second as () -> Unit
                SavedSongTooltip(rect, dismissCallback, arg1 as Composer, updateChangedFlags(49))
                Unit
            }
            15 -> {
                val modifier = first as Modifier
                val displayState = second as ReminderSyncer
                ToggleBar(modifier, displayState, arg1 as Composer, updateChangedFlags(1))
                Unit
            }
            16 -> {
                val item = first as SkuBenefit
                val modifier = second as Modifier
                TeltazaSkuItemRow(item, modifier, arg1 as Composer, updateChangedFlags(9))
                Unit
            }
            17 -> {
                val data = first as List<*>
                val items = second as Collection<*>
                // arg1 is the only call-time value used; both lists come from construction.
                com.bumptech.glide.d_2.m(data, items, arg1 as Composer, updateChangedFlags(1))
                Unit
            }
            18 -> {
                // The captured composable lambda is forwarded unchanged alongside the payment
                // arguments.
                com.bumptech.glide.e_2.j(first as PaymentHostArgs, second as ComposableLambda, arg1 as Composer, updateChangedFlags(1))
                Unit
            }
            19 -> {
                val payload = first as BHL2FaqPayload
                val modifier = second as Modifier
                com.bumptech.glide.b_2.h(payload, modifier, arg1 as Composer, updateChangedFlags(1))
                Unit
            }
            20 -> {
                com.bumptech.glide.c_2.h(first as BHL2OrderInfoPayload, second as Modifier, arg1 as Composer, updateChangedFlags(49))
                Unit
            }
            21 -> {
                PujaBookingTodoCard(first as BHL2OrderTodoPayload, second as Modifier, arg1 as Composer, updateChangedFlags(1))
                Unit
            }
            22 -> {
                PaymentSuccessCard(first as PujaPaymentSuccessCardPayload, second as Modifier, arg1 as Composer, updateChangedFlags(1))
                Unit
            }
            23 -> {
                val god = first as God
                val modifier = second as Modifier
                GodCard(god, modifier, arg1 as Composer, updateChangedFlags(1))
                Unit
            }
            24 -> {
                ActionButtonContent(
                    first as IconLabel,
                    second as Modifier,
                    arg1 as Composer,
                    updateChangedFlags(49)
                )
                Unit
            }
            25 -> {
                val rect = first as FloatRect
                val modifier = second as Modifier
                SpotlightScrim(rect, modifier, arg1 as Composer, updateChangedFlags(49))
                Unit
            }
            26 -> {
                PujaAddOnInfoCard(first as AddOnInfoPayload, second as Modifier, arg1 as Composer, updateChangedFlags(49))
                Unit
            }
            27 -> {
                BillInfoCard(first as BillInfoPayload, second as Modifier, arg1 as Composer, updateChangedFlags(49))
                Unit
            }
            28 -> {
                BillLineItem(first as BillLineItemData, second as Modifier, arg1 as Composer, updateChangedFlags(49))
                Unit
            }
            else -> {
                val selection = first as SkuSelection
                val content = second as Function2<*, *, *>
                val composer = arg1 as ComposerImpl
                val flags = arg2 as Int
                // The same skip test as kind 11: when it fails, skipToGroupEnd keeps the previous
                // output and SegmentedContent is not called.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The padding is derived from the selection, the two middle slots are null,
                    // and the flags are SkuSelection.stability shifted left by 12 and ORed with
                    // 432, so stability 0 gives 432 and stability 1 gives 4528.
                    SegmentedContent(segmentPadding(selection), null, null, content, selection, composer,
                        ((SkuSelection.stability shl 12) or 432), 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
