/*
 * Runs one of thirty deferred actions, picked by variant, on a receiver and an argument captured
 * at construction; invoke takes no input and returns whatever that action produces. Most branches
 * cast receiver and argument to the types that variant expects, then either call the receiver with
 * data taken from the argument or forward both to a static helper on the receiver's class. The
 * rest do small work inline: sizing an image, building a contact list, building a descriptor from
 * enum constants, toggling an expanded flag, or tracking an event before building a view-model
 * task. A receiver or argument of the wrong type for the chosen variant throws ClassCastException.
 */
package app.cart.addon

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.membership.Membership
import com.a4b.cam.constants.Action
import com.fennevia.common.navigation.NavigationUtils
import com.moengage.core.internal.data.device.DeviceAddHandler
import com.moengage.core.internal.data.reports.BatchHelper
import com.moengage.core.internal.data.reports.ReportsHandler
import com.moengage.core.internal.data.reports.SyncHandler
import com.moengage.core.internal.model.network.data.DeviceAddResponse
import com.moengage.core.internal.model.reports.SyncMeta
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.remoteconfig.RemoteConfigHandler
import com.moengage.core.internal.repository.CoreRepository
import com.moengage.inapp.internal.observers.InAppAppStateObserver
import com.moengage.inapp.internal.repository.InAppRepository
import com.moengage.garbeto.internal.observers.GarbeToUserStateObserver
import org.json.JSONObject
import app.reels.PromptData
import app.reels.ReelCta
import app.ui6.AppScreens
import dralarix.model.CartTipOption
import lorvirel.LorviRelPackageSummary

class OfferCallbacks(
    @JvmField val variant: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Function0<Any?> {

    override fun invoke(): Any? {
        // The else branch catches every value not listed, including negatives and anything above
        // 28, so those must carry a SyncHandler receiver and a SyncMeta argument.
        return when (variant) {
            0 -> {
                (receiver as Function1<Any?, Any?>).invoke(argument as cart.SelectedItem)
                Unit
            }
            // Only the tip option's id reaches the callback, not the CartTipOption itself.
            1 -> {
                (receiver as Function1<Any?, Any?>).invoke((argument as CartTipOption).id)
                Unit
            }
            2 -> {
                (receiver as Function1<Any?, Any?>).invoke(argument as ReelCta)
                Unit
            }
            3 -> {
                (receiver as Function1<Any?, Any?>).invoke(argument as PromptData)
                Unit
            }
            4 -> {
                val onSelect = receiver as Function2<Any?, Any?, Any?>
                val option = argument as app.api5.SelectableOption
                // Unlike the single-argument branches, this callback receives both the option's id
                // and the whole option.
                onSelect.invoke(option.id, option)
                Unit
            }
            5 -> {
                receiver as app.markdown.ImageSizeCalculator
                val input = argument as app.markdown.ImageSizeInput
                val density = input.density
                // Both sizes are packed longs with width in the high 32 bits and height in the low
                // 32 bits, as the shifts and masks below read them.
                val maxSize = (input.maxSize.value as l3.e_2).a
                val intrinsicSize = (input.intrinsicSize.value as l3.e_2).a
                val widthBits: Long
                val heightBits: Long
                // 9205357640488583168L is the packed value of an unspecified size; 180 is the fallback.
                if (maxSize == 9205357640488583168L) {
                    widthBits = 180.0f.toRawBits().toLong()
                    heightBits = 180.0f.toRawBits().toLong()
                } else if (intrinsicSize != 9205357640488583168L) {
                    val intrinsicWidth = Float.fromBits((intrinsicSize shr 32).toInt())
                    val maxWidth = Float.fromBits((maxSize shr 32).toInt())
                    val width = Math.min(intrinsicWidth, maxWidth)
                    // Width is capped at maxWidth and height scaled to keep the aspect ratio:
                    // intrinsic 600x400 with maxWidth 300 gives width 300 and height 300 * 400 /
                    // 600 = 200, while intrinsic 200x100 under the same cap stays 200x100. Only
                    // the max width is compared; the max height is never read.
                    val height = if (intrinsicWidth < maxWidth) {
                        Float.fromBits((intrinsicSize and 0xffffffffL).toInt())
                    } else {
                        maxWidth * Float.fromBits((intrinsicSize and 0xffffffffL).toInt()) / intrinsicWidth
                    }
                    // Both dimensions pass through density.S and then e5.o_2.c before their float
                    // bits are taken.
                    widthBits = e5.o_2.c(density.S(width)).toRawBits().toLong()
                    heightBits = e5.o_2.c(density.S(height)).toRawBits().toLong()
                } else {
                    // With no intrinsic size the width follows maxSize's width, while the height
                    // keeps the fallback without passing through density.
                    widthBits = e5.o_2.c(density.S(Float.fromBits((maxSize shr 32).toInt()))).toRawBits().toLong()
                    heightBits = 180.0f.toRawBits().toLong()
                }
                // Packs the result the way the inputs were read: width bits in the high half,
                // height bits masked into the low half.
                app.markdown.ImageDpSize((widthBits shl 32) or (heightBits and 0xffffffffL))
            }
            // This branch and the other one-line branches return the helper's result directly
            // rather than Unit.
            6 -> DeviceAddHandler.c(receiver as DeviceAddHandler, argument as DeviceAddResponse)
            7 -> {
                val selectionState = receiver as r2.g0_2
                val textState = argument as w1.d0_2
                val selection = selectionState.value as w1.s_2
                val range = (textState.d.f as v1.p0_2).value as IntRange
                val rangeMapping = aa0.a0_2(range, selection)
                w1.t_2(textState, selection, rangeMapping)
            }
            8 -> GarbeToUserStateObserver.a(
                receiver as GarbeToUserStateObserver,
                argument as UserStateData
            )
            9 -> {
                val tracker = receiver as app.membership.MembershipEventTracker
                // The membership is read from the screen state at the moment the impression is
                // tracked.
                val membership = (argument as app.membership.MembershipScreenState).uiState.membership.value as Membership
                tracker.trackEvent(Action.IMPRESSION, membership)
                Unit
            }
            10 -> {
                val viewModel = receiver as app.profile.DeleteAccountViewModel
                val message = argument as String
                viewModel.messageHandler.show(message)
                Unit
            }
            11 -> {
                val onOpen = receiver as Function0<Any?>
                val config = argument as r2.d3_2
                onOpen.invoke()
                // onOpen runs before the URL is built and opened; buildUpon keeps any query
                // already in chatUrl and appends the two flags after it.
                val url = Uri.parse((config.value as app.ui6.SupportConfig).chatUrl).buildUpon()
                    .appendQueryParameter("hide_file_picker", "true")
                    .appendQueryParameter("hide_minimize_icon", "true").build().toString()
                AppScreens.openWebPage(url, "Chat Support")
                Unit
            }
            12 -> {
                (receiver as h4.x0_2).a("tel:" + ((argument as r2.d3_2).value as app.ui6.SupportConfig).phoneNumber)
                Unit
            }
            13 -> {
                val contactsState = receiver as r2.z0_2
                val excludedIds = argument as Set<*>
                val contacts = contactsState.value as Iterable<app.serial.ContactEntry>
                // Contacts with a null id or an id in excludedIds are dropped, then only the first
                // contact per id is kept: ids a, a, b and null with excludedIds {b} leave one
                // ContactItem for the first a. The name falls back to the id when displayName is
                // null.
                contacts
                    .filter { it.id != null && !excludedIds.contains(it.id) }
                    .distinctBy { it.id }
                    .map { contact ->
                        val id = contact.id
                        val name = contact.displayName ?: id ?: ""
                        app.profile2.ContactItem(56, name, id ?: "", null, false)
                    }
                    .sortedWith(app.banner.ListComparator(7))
            }
            14 -> {
                val tracker = receiver as analytics.screens.DeleteAccountTracker
                val viewModel = argument as app.profile.DeleteAccountViewModel
                // The click is tracked before the delete task is built, so the event is sent
                // first.
                tracker.trackClick("Proceed_to_delete")
                x80.d0_2.B(viewModel.viewModelScope, null, null, app.profile.DeleteAccountTask(viewModel, null, 1), 3)
                Unit
            }
            15 -> RemoteConfigHandler.i(receiver as RemoteConfigHandler, argument as String)
            16 -> RemoteConfigHandler.d(receiver as RemoteConfigHandler, argument as JSONObject)
            17 -> InAppAppStateObserver.a(receiver as InAppAppStateObserver, argument as AppStateData)
            18 -> {
                val tracker = receiver as app.auth.analytics.LoginEventTracker
                val navController = argument as ga.p_2
                // The back event is logged before navigating away.
                app.auth.analytics.LoginEventTracker.trackEvent(tracker, "App_login_email", "Back", null, 0, "email", 12)
                NavigationUtils.goBack(navController)
                Unit
            }
            19 -> {
                (receiver as Function1<Any?, Any?>).invoke((argument as app.payload2.ItemState).item.id)
                Unit
            }
            20 -> {
                val tracker = receiver as app.perf2.RingtoneEventTracker
                val viewModel = argument as app.player.RingtoneViewModel
                tracker.trackAction(
                    Action.CLICK,
                    analytics4.ActionType.CLICKED.value,
                    "CTA",
                    "Allow_permission_cta",
                    app.dralarix.PropertyBuilder(11)
                )
                x80.d0_2.B(viewModel.viewModelScope, null, null, app.player.RingtoneTask(viewModel, null, 6), 3)
                Unit
            }
            21 -> {
                val onDismiss = receiver as Function1<Any?, Any?>
                val info = argument as app.ringtone2.DismissInfo
                // A swipe wins over taps: isSwipe gives swipe_down, otherwise tapCount above 1
                // gives outside_tap, and one tap or none gives back_press.
                onDismiss.invoke(if (info.isSwipe) "swipe_down" else if (info.tapCount > 1) "outside_tap" else "back_press")
                Unit
            }
            22 -> CoreRepository.e(receiver as CoreRepository, argument as String)
            23 -> InAppRepository.b(receiver as InAppRepository, argument as String)
            24 -> {
                val serializer = receiver as y90.a0_2
                val serialName = argument as String
                // A descriptor already held in serializer.c is returned as is; only when it is
                // null is a new one made from serialName and the enum's constant count, with k
                // called once per constant, passing its name and false.
                var descriptor: y90.f1_2? = serializer.c as y90.z_2?
                if (descriptor == null) {
                    val values = serializer.b as Array<Enum<*>>
                    descriptor = y90.z_2(serialName, values.size)
                    for (value in values) {
                        descriptor.k(value.name, false)
                    }
                }
                descriptor
            }
            25 -> {
                val serialName = receiver as String
                val serializer = argument as y90.a0_2
                android.support.v4.media.session.b_2.W(serialName, w90.k_2.i, arrayOf<w90.g>(), u10.c_2(serializer, 23))
            }
            26 -> {
                val summary = receiver as LorviRelPackageSummary
                val expandedState = argument as r2.z0_2
                // Non-collapsible summaries ignore the call and keep their current expanded value.
                if (summary.isCollapsible) {
                    expandedState.value = !(expandedState.value as Boolean)
                }
                Unit
            }
            27 -> BatchHelper.e(receiver as BatchHelper, argument as String)
            28 -> ReportsHandler.b(receiver as ReportsHandler, argument as ArrayList<*>)
            else -> SyncHandler.a(receiver as SyncHandler, argument as SyncMeta)
        }
    }
}
