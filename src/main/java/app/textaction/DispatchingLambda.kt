/*
 * Routes a five-argument invoke call to one of several bodies picked by kind, first casting each
 * argument to the type that body expects. A caller must therefore pair each kind with matching
 * argument types, or a cast throws. Kind 0 sends the selected part of a text to a chosen activity
 * through a process-text intent. Kinds 1 to 4 and 10 run change checks against a ComposerImpl,
 * then call BannerPayload.render or NextSlotDialog.showNextSlotDialog, and kind 7 builds a
 * TagListPayload. The only state held is kind, which is fixed at construction.
 */
package app.textaction

import actions.BannerPayload
import address.AddressViewModel
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import api.ApiService
import api.Endpoint
import api.TagListPayload
import app.compose2.DataSource
import data.ResultScope
import functions.Controller
import teltaza.data.FeaturedStoresCardItemV0
import app.payment2.LiveSlotIneligible
import paywall.model.SkuListItem
import androidx.compose.runtime.ComposerImpl
import app.timing.TimeSpan
import app.widgets.NextSlotDialog
import java.util.concurrent.ExecutorService

// One of several callback bodies, chosen by [kind].
class DispatchingLambda(val kind: Int) : Controller {
    /**
     * The value of the when expression is the result of invoke: kind 7 yields the new
     * TagListPayload, and the other branches yield Unit.
     */
    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    )=when(kind) {
        0 -> {
            val context = p0 as Context
            val p = p1 as ResolveInfo
            val readOnly = p2 as Boolean
            val text = p3 as CharSequence
            val selection = p4 as TimeSpan
            // The bounds come from TimeSpan.min and TimeSpan.max applied to the selection's packed
            // value; subSequence throws if either bound falls outside text.
            val selectedText = text.subSequence(TimeSpan.min(selection.packedValue), TimeSpan.max(selection.packedValue)).toString()
            // EXTRA_PROCESS_TEXT_READONLY tells the receiving activity whether it may send back
            // replacement text, taken here from the readOnly argument.
            val processTextIntent =
                Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain")
                    .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, readOnly)
            // Setting the resolved activity's package and class name makes the intent explicit, so
            // it goes to the activity described by p rather than to any matching handler.
            processTextIntent.setClassName(
                p.activityInfo.packageName,
                p.activityInfo.name,
            )
            // The receiver gets the selected slice as a plain String, not the original
            // CharSequence.
            processTextIntent.putExtra(Intent.EXTRA_PROCESS_TEXT, selectedText)
            context.startActivity(processTextIntent)
        }
        1 -> {
            val featuredStoresCardItem = p0 as ResultScope
            val layoutConfig = p1 as DataSource
            val onNext = p2 as () -> Unit
            val currencySymbol = p3 as ComposerImpl
            val currencyCode = p4 as Int
            var dirtyCurr = currencyCode
            // p4 is an incoming flag word. When its bits 1 and 2 are clear, the first argument's
            // state is unknown and is checked here: bit 3 picks changedInstance over changed, and
            // the result adds 4 if changed or 2 if not. Example: an incoming 0 with changed
            // returning false gives 2.
            if (currencyCode and 6 == 0)
                dirtyCurr = currencyCode or if (
                    if (currencyCode and 8 == 0) currencySymbol.changed(featuredStoresCardItem)
                    else currencySymbol.changedInstance(featuredStoresCardItem)
                )
                    4
                else
                    2
            // The same pattern is applied to the second argument, shifted left by three. Clear
            // bits 4 and 5 mean it is checked, bit 6 picks changedInstance, and 0x20 or 0x10
            // records changed or unchanged.
            if (currencyCode and 0x30 == 0) {
                dirtyCurr =
                    dirtyCurr or if (
                        if (currencyCode and 0x40 == 0) currencySymbol.changed(layoutConfig)
                        else currencySymbol.changedInstance(layoutConfig)
                    ) 0x20 else 0x10
            }
            // The lambda is always compared with changedInstance, and 0x100 or 0x80 records
            // changed or unchanged.
            if (currencyCode and 0x180 == 0) dirtyCurr =
                dirtyCurr or if (currencySymbol.changedInstance(onNext)) 0x100 else 0x80
            // The mask 0x493 covers bit 0 and bits 1, 4, 7 and 10, so the second argument is false
            // only when all four of those bits are set and bit 0 is clear. Example: an incoming
            // 0x400 with three unchanged checks gives 0x492, and 0x492 and 0x493 equals 0x492, so
            // it is false.
            if (currencySymbol.shouldExecute(dirtyCurr and 1, dirtyCurr and 0x493 != 0x492)) {
                // Masking with 0x3fe keeps only bits 1 to 9, the three argument slots, and drops
                // bit 0 and bit 10. Example: 0x493 becomes 0x92.
                BannerPayload.render(
                    featuredStoresCardItem,
                    layoutConfig,
                    onNext,
                    currencySymbol,
                    dirtyCurr and 0x3fe
                )
            } else currencySymbol.skipToGroupEnd()
        }
        // Repeats kind 1 step for step, with the same casts and the same render call.
        2 -> {
            val featuredStoresCardItem = p0 as ResultScope
            val layoutConfig = p1 as DataSource
            val onNext = p2 as () -> Unit
            val currencySymbol = p3 as ComposerImpl
            val currencyCode = p4 as Int
            var dirtyCurr = currencyCode
            if (currencyCode and 6 == 0)
                dirtyCurr = currencyCode or if (
                    if (currencyCode and 8 == 0) currencySymbol.changed(featuredStoresCardItem)
                    else currencySymbol.changedInstance(featuredStoresCardItem)
                )
                    4
                else
                    2
            if (currencyCode and 0x30 == 0) {
                dirtyCurr =
                    dirtyCurr or if (
                        if (currencyCode and 0x40 == 0) currencySymbol.changed(layoutConfig)
                        else currencySymbol.changedInstance(layoutConfig)
                    ) 0x20 else 0x10
            }
            if (currencyCode and 0x180 == 0) dirtyCurr =
                dirtyCurr or if (currencySymbol.changedInstance(onNext)) 0x100 else 0x80
            if (currencySymbol.shouldExecute(dirtyCurr and 1, dirtyCurr and 0x493 != 0x492)) {
                BannerPayload.render(
                    featuredStoresCardItem,
                    layoutConfig,
                    onNext,
                    currencySymbol,
                    dirtyCurr and 0x3fe
                )
            } else currencySymbol.skipToGroupEnd()
        }
        // Unlike kinds 1 and 2, the second argument is a function and is always compared with
        // changedInstance, so bit 6 of the incoming word is not consulted.
        3 -> {
            val featuredStoresCardItem = p0 as LiveSlotIneligible
            val layoutConfig = p1 as Function0<Unit>
            val onNext = p2 as Function0<Unit>
            val currencySymbol = p3 as ComposerImpl
            val currencyCode = p4 as Int
            var dirtyCurr = currencyCode
            if (currencyCode and 6 == 0)
                dirtyCurr = currencyCode or if (
                    if (currencyCode and 8 == 0) currencySymbol.changed(featuredStoresCardItem)
                    else currencySymbol.changedInstance(featuredStoresCardItem)
                )
                    4
                else
                    2
            if (currencyCode and 0x30 == 0) {
                dirtyCurr =
                    dirtyCurr or if (currencySymbol.changedInstance(layoutConfig)) 0x20 else 0x10
            }
            if (currencyCode and 0x180 == 0) dirtyCurr =
                dirtyCurr or if (currencySymbol.changedInstance(onNext)) 0x100 else 0x80
            if (currencySymbol.shouldExecute(dirtyCurr and 1, dirtyCurr and 0x493 != 0x492)) {
                // Infix and and or bind left to right, so the flags are ((dirtyCurr and 0xe) or
                // 8), then or the second and third slots, which forces bit 3 on. Example: 0x92
                // gives 0xA or 0x10 or 0x80, which is 0x9A. The fourth argument is passed as null,
                // and 8 is passed last.
                NextSlotDialog.showNextSlotDialog(
                    featuredStoresCardItem,
                    layoutConfig,
                    onNext,
                    null,
                    currencySymbol,
                    dirtyCurr and 0xe or 8 or (dirtyCurr and 0x70) or (dirtyCurr and 0x380),
                    8
                )
            } else currencySymbol.skipToGroupEnd()
        }

        // Same body as kind 3, including the forced bit 3 and the trailing 8.
        4 -> {
            val featuredStoresCardItem = p0 as LiveSlotIneligible
            val layoutConfig = p1 as Function0<Unit>
            val onNext = p2 as Function0<Unit>
            val currencySymbol = p3 as ComposerImpl
            val currencyCode = p4 as Int
            var dirtyCurr = currencyCode
            if (currencyCode and 6 == 0)
                dirtyCurr = currencyCode or if (
                    if (currencyCode and 8 == 0) currencySymbol.changed(featuredStoresCardItem)
                    else currencySymbol.changedInstance(featuredStoresCardItem)
                )
                    4
                else
                    2
            if (currencyCode and 0x30 == 0) {
                dirtyCurr =
                    dirtyCurr or if (currencySymbol.changedInstance(layoutConfig)) 0x20 else 0x10
            }
            if (currencyCode and 0x180 == 0) dirtyCurr =
                dirtyCurr or if (currencySymbol.changedInstance(onNext)) 0x100 else 0x80
            if (currencySymbol.shouldExecute(dirtyCurr and 1, dirtyCurr and 0x493 != 0x492)) {
                NextSlotDialog.showNextSlotDialog(
                    featuredStoresCardItem,
                    layoutConfig,
                    onNext,
                    null,
                    currencySymbol,
                    dirtyCurr and 0xe or 8 or (dirtyCurr and 0x70) or (dirtyCurr and 0x380),
                    8
                )
            } else currencySymbol.skipToGroupEnd()
        }
        // Only casts its arguments; an argument of the wrong type, or null, throws, and otherwise
        // the branch yields Unit.
        5 -> {
            val addressViewModel = p0 as FeaturedStoresCardItemV0
            val storedPaymentMethod = p1 as Int
            val configuration = p2 as String
            val sku = p3 as Int
            val linkLauncher = p4 as Boolean
        }
        // Like kind 5, it checks the argument types and has no other effect.
        6 -> {
            val uid = p0 as FeaturedStoresCardItemV0
            val sku = p1 as Int
            val skuListItem = p2 as SkuListItem
            val resId = p3 as Int
            val varargs = p4 as Boolean
        }
        7 -> {
            val addressViewModel = p0 as AddressViewModel
            val categoriesService = p1 as ApiService
            val ioDispatcher = p2 as Endpoint
            // p3 is the only argument here cast to a nullable type, so null is accepted for it.
            val tagCreationEnabled = p3 as String?
            val accessControlRepository = p4 as ExecutorService
            // Every argument is passed through in the order it was received.
            TagListPayload(
                addressViewModel,
                categoriesService,
                ioDispatcher,
                tagCreationEnabled,
                accessControlRepository,
            )
        }
        // Cast-only branch; a mismatch throws before anything else runs.
        8 -> {
            val prefillData = p0 as String
            val categoryName = p1 as Int
            val storedPaymentMethod = p2 as Int
            val linkLauncher = p3 as String
            val userEmail = p4 as String
        }
        // Differs from kind 8 only in the last cast, which accepts any Map and does not check its
        // key or value types.
        9 -> {
            val prefillData = p0 as String
            val categoryName = p1 as Int
            val storedPaymentMethod = p2 as Int
            val linkLauncher = p3 as String
            val providerMessage = p4 as Map<*, *>
        }
        // Same body as kinds 3 and 4.
        10 -> {
            val featuredStoresCardItem = p0 as LiveSlotIneligible
            val layoutConfig = p1 as Function0<Unit>
            val onNext = p2 as Function0<Unit>
            val currencySymbol = p3 as ComposerImpl
            val currencyCode = p4 as Int
            var dirtyCurr = currencyCode
            if (currencyCode and 6 == 0)
                dirtyCurr = currencyCode or if (
                    if (currencyCode and 8 == 0) currencySymbol.changed(featuredStoresCardItem)
                    else currencySymbol.changedInstance(featuredStoresCardItem)
                )
                    4
                else
                    2
            if (currencyCode and 0x30 == 0) {
                dirtyCurr =
                    dirtyCurr or if (currencySymbol.changedInstance(layoutConfig)) 0x20 else 0x10
            }
            if (currencyCode and 0x180 == 0) dirtyCurr =
                dirtyCurr or if (currencySymbol.changedInstance(onNext)) 0x100 else 0x80
            if (currencySymbol.shouldExecute(dirtyCurr and 1, dirtyCurr and 0x493 != 0x492)) {
                NextSlotDialog.showNextSlotDialog(
                    featuredStoresCardItem,
                    layoutConfig,
                    onNext,
                    null,
                    currencySymbol,
                    dirtyCurr and 0xe or 8 or (dirtyCurr and 0x70) or (dirtyCurr and 0x380),
                    8
                )
            } else currencySymbol.skipToGroupEnd()
        }
        else -> {
            // Any kind not matched above lands here, including negative values, and it only casts
            // its arguments.
            val unlockCode = p0 as String
            val autoDispatchId = p1 as String
            val storedPaymentMethod = p2 as String
            val linkLauncher = p3 as Float
            val appDarkTheme = p4 as String

        }
    }
}
