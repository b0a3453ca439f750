/*
 * Packs a deferred action into one object made of three untyped slots and an integer tag; invoke
 * casts the slots to the types that tag expects and runs that branch. Tags 0 to 6 and 28 forward
 * CTA clicks, toggles and resets to callbacks. Tags 7 and 9 to 25 hand the slots to static helpers
 * of the in-app messaging classes and return their result. Tag 8 swaps composer state, 26
 * unregisters a broadcast receiver once, 27 opens a URL, and any other tag seeks a player back ten
 * seconds. Because each slot's meaning depends on the tag, a caller must fill the slots as that
 * branch casts them, or invoke fails with a ClassCastException.
 */
package app.state4

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.moengage.core.internal.authorization.AuthenticationHandler
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.inapp.internal.ActionHandler
import com.moengage.inapp.internal.ConfigurationChangeHandler
import com.moengage.inapp.internal.DeliveryLogger
import com.moengage.inapp.internal.Evaluator
import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.internal.MetaSyncManager
import com.moengage.inapp.internal.TriggeredInAppHandler
import com.moengage.inapp.internal.UtilsKt
import com.moengage.inapp.internal.ViewHandler
import com.moengage.inapp.internal.model.CampaignPayload
import com.moengage.inapp.internal.model.SyncType
import com.moengage.inapp.internal.model.actions.TrackAction
import com.moengage.inapp.internal.model.configmeta.InAppConfigMeta
import com.moengage.inapp.internal.model.enums.EvaluationStatusCode
import com.moengage.inapp.internal.model.enums.LifecycleType
import com.moengage.inapp.internal.model.meta.CampaignMeta
import com.moengage.inapp.internal.model.meta.CampaignState
import com.moengage.inapp.internal.model.meta.InAppCampaign
import com.moengage.inapp.listeners.InAppLifeCycleListener
import com.moengage.inapp.listeners.SelfHandledCampaignsAvailableListener
import com.moengage.inapp.model.InAppData
import com.moengage.inapp.model.actions.Action
import com.moengage.inapp.model.enums.InAppPosition
import com.moengage.trigger.evaluator.internal.models.CampaignFailureReason

import kotlin.jvm.internal.Ref

import app.compose4.ReadableState
import app.compose4.TreeIterator
import androidx.compose.runtime.ComposerImpl
import app.compose4.ContentMarker
import androidx.compose.runtime.MutableState
import app.navigation2.CtaComponent
import app.payment2.PaymentViewModel
import app.payment2.LiveSlotIneligible
import app.ui6.ActionType
import app.ui6.CtaClickHandler
import app.player2.ExoPlayerWrapper
import changes.ChangeBuffer
import crashlog.CrashLogger
import paywall.model.GenericMediaWidgetV0
import playback.PlaybackPositions
import timing.ValueTimingInfoData

/**
 * The slots are stored untyped; dispatchingActionType alone decides how invoke reads them.
 */
class DispatchingAction(
    val function2: Any?,
    val dispatchingAction: Any?,
    val instance: Any?,
    val dispatchingActionType: Int
) : () -> Any? {

    /**
     * Takes the first two arguments in swapped order and stores them back in the primary order, so
     * its first argument lands in dispatchingAction.
     */
    constructor(dispatchingAction: Any?, function2: Function2<*, *,*>?, instance: Any?, dispatchingActionType: Int) : this(
        function2, dispatchingAction, instance, dispatchingActionType
    )

    /**
     * Builds the tag 26 action: the flag goes into function2, it into dispatchingAction and the
     * holder into instance, while context is not stored.
     */
    constructor(broadcastReceiver : Ref.BooleanRef, context: Context, it: Context, instance: Ref.ObjectRef<*>) : this(
        broadcastReceiver, it, instance, 26
    )

    /**
     * Builds the tag 8 action from a composer, a change buffer and a reader; marker is not stored.
     */
    constructor(dispatchingAccessor: ComposerImpl, markRead: ChangeBuffer, instance: TreeIterator, marker: ContentMarker) : this(
        dispatchingAccessor, markRead, instance, 8
    )

    override fun invoke(): Any? {
        when (dispatchingActionType) {
            0 -> {
                val function = function2 as Function2<CtaComponent, MarketingBannerCarouselWidget, Unit>?
                val currentSection = dispatchingAction as MarketingBannerItem
                val scrollPosition = instance as MarketingBannerCarouselWidget
                // Unlike tags 1 to 3, the item's cta is passed without a null check here; only the
                // callback is checked.
                if (function != null) function(currentSection.cta, scrollPosition)
            }
            1 -> {
                val currentSection = dispatchingAction as FastItem
                val callback = function2 as Function2<CtaComponent, PopularVratWidget, Unit>?
                val scrollPosition = instance as PopularVratWidget
                val ctaComponent = currentSection.cta
                // The callback runs only when both the item's cta and the callback are non-null;
                // tags 2 and 3 follow the same rule.
                if (ctaComponent != null && callback != null) callback(ctaComponent, scrollPosition)
            }

            2 -> {
                val currentSection = dispatchingAction as LorsanixItem
                val callback = function2 as Function2<CtaComponent, UpcomingLorsanixWidget, Unit>?
                val scrollPosition = instance as UpcomingLorsanixWidget
                val ctaComponent = currentSection.cta
                if (ctaComponent != null && callback != null) callback(ctaComponent, scrollPosition)
            }

            3 -> {
                val currentSection = dispatchingAction as BookItem
                val callback = function2 as Function2<CtaComponent, BooksWidget, Unit>?
                val scrollPosition = instance as BooksWidget
                val ctaComponent = currentSection.cta
                if (ctaComponent != null && callback != null) callback(ctaComponent, scrollPosition)
            }

            4 -> {
                val callback = dispatchingAction as ValueTimingInfoData
                val eligibilityState = function2 as Function2<CtaComponent, ValueTimingInfoData, Unit>?
                val scrollPosition = instance as MutableState<Boolean>
                // The state is flipped before the callback runs, and it is flipped even when no
                // callback is set.
                scrollPosition.value = !scrollPosition.value
                val likeState = callback.likeStat
                // When there is no likeStat, or it has no cta, a new CtaComponent built from the
                // LIKE action key is sent instead.
                val eligibilityEvaluator = likeState?.cta ?: CtaComponent(ActionType.LIKE.key)
                if (eligibilityState != null) eligibilityState(eligibilityEvaluator, callback)
            }

            5 -> {
                val viewModel = function2 as PaymentViewModel
                val callback = dispatchingAction as  Function1< Any?, Unit>
                val currentSection = instance  as LiveSlotIneligible
                // The view model is reset before the callback receives the ineligible slot value.
                viewModel.reset()
                callback(currentSection)
            }

            6 -> {
                (function2 as CtaClickHandler).handleCta(dispatchingAction as CtaComponent, instance as () -> Unit)
            }

            // Tags 7 and 9 to 25 return the helper's result instead of Unit. Some of them, such as
            // 18 and 23, put a non-handler value in function2, so the slot order must be checked
            // per tag.
            7 -> {
                val type = function2 as AuthenticationHandler
                val featureDataJson = dispatchingAction as String
                val simpleName = instance as String
                return AuthenticationHandler.h(type, featureDataJson, simpleName)
            }

            8 -> {
                val scrollPosition = function2 as ComposerImpl
                val changes = dispatchingAction as ChangeBuffer
                val reader = instance as TreeIterator
                // Swaps in the given buffer and reader, restoring the previous ones on the way out
                val recorder = scrollPosition.recorder
                // The saved values are put back in nested finally blocks, in the reverse order of
                // replacement. As a result, buffer, reader, node counts and startPending are all
                // restored even when the inner step throws.
                val previousBuffer = recorder.buffer
                try {
                    recorder.buffer = changes
                    val previousReader = scrollPosition.reader
                    val previousCounts = scrollPosition.nodeCounts
                    val previousVirtualCounts = scrollPosition.virtualNodeCounts
                    // Both count fields are cleared while the swap lasts; the saved ones are
                    // restored in the finally below.
                    scrollPosition.nodeCounts = null
                    scrollPosition.virtualNodeCounts = null
                    try {
                        scrollPosition.reader = reader
                        val previousStartPending = recorder.startPending
                        try {
                            recorder.startPending = false
                            throw NullPointerException()
                        } finally {
                            recorder.startPending = previousStartPending
                        }
                    } finally {
                        scrollPosition.reader = previousReader
                        scrollPosition.nodeCounts = previousCounts
                        scrollPosition.virtualNodeCounts = previousVirtualCounts
                    }
                } finally {
                    recorder.buffer = previousBuffer
                }
            }

            9 -> {
                val scrollPosition = function2 as ActionHandler
                val data = dispatchingAction as TrackAction
                val logTag = instance as String
                return ActionHandler.M(scrollPosition, data, logTag)
            }

            10 -> {
                val scrollPosition = function2 as ActionHandler
                val event = dispatchingAction as Action
                val erTag = instance as String
                return ActionHandler.T(scrollPosition, event, erTag)
            }

            11 -> {
                val type = function2 as Activity
                val reconfigureData = dispatchingAction as SdkInstance
                val confiChangeMeta = instance as InAppConfigMeta
                return ConfigurationChangeHandler.k(type, reconfigureData, confiChangeMeta)
            }

            12 -> {
                val samePlatformId = function2 as DeliveryLogger
                val campaignPayload = dispatchingAction as CampaignPayload
                val isInAppShown = instance as String
                return DeliveryLogger.e(samePlatformId, campaignPayload, isInAppShown)
            }

            13 -> {
                val samePlatformId = function2 as DeliveryLogger
                val delayLock = dispatchingAction as CampaignPayload
                val source = instance as EvaluationStatusCode
                return DeliveryLogger.d(samePlatformId, delayLock, source)
            }

            14 -> {
                val samePlatformId = function2 as DeliveryLogger
                val isInAppShown = dispatchingAction as InAppCampaign
                val source = instance as String
                return DeliveryLogger.o(samePlatformId, isInAppShown, source)
            }

            15 -> {
                val samePlatformId = function2 as Evaluator
                val stringFormat = dispatchingAction as CampaignMeta
                val logTag = instance as CampaignState
                return Evaluator.G(samePlatformId, stringFormat, logTag)
            }

            16 -> {
                val samePlatformId = function2 as Evaluator
                val stringFormat = dispatchingAction as CampaignMeta
                val logTag = instance as String
                return Evaluator.o(samePlatformId, stringFormat, logTag)
            }

            17 -> {
                val samePlatformId = function2 as InAppController
                val reconfigureData = dispatchingAction as InAppConfigMeta
                val isInAppShown = instance as LifecycleType
                return InAppController.b0(samePlatformId, reconfigureData, isInAppShown)
            }

            18 -> {
                val samePlatformId = function2 as LifecycleType
                val callback = dispatchingAction as InAppLifeCycleListener
                val fetchType = instance as InAppData
                return InAppController.L(samePlatformId, callback, fetchType)
            }

            19 -> {
                val samePlatformId = function2 as InAppController
                val dispatchMessage = dispatchingAction as CampaignPayload
                val item = instance as InAppCampaign
                return InAppController.O0(samePlatformId, dispatchMessage, item)
            }

            20 -> {
                val samePlatformId = function2 as MetaSyncManager
                val stringFormat = dispatchingAction as UserStateData
                val logTag = instance as SyncType
                return MetaSyncManager.a(samePlatformId, stringFormat, logTag)
            }

            21 -> {
                val samePlatformId = function2 as TriggeredInAppHandler
                val currentLog = dispatchingAction as CampaignFailureReason
                val stringFormat = instance as Set<*>
                return TriggeredInAppHandler.F(samePlatformId, currentLog, stringFormat)
            }

            22 -> {
                val samePlatformId = function2 as SelfHandledCampaignsAvailableListener
                val stringFormat = dispatchingAction as SdkInstance
                val logTag = instance as ArrayList<*>
                return UtilsKt.q(samePlatformId, stringFormat, logTag)
            }

            23 -> {
                val scrollPosition = function2 as InAppConfigMeta
                val callback = dispatchingAction as ViewHandler
                val drawableAnimation = instance as Activity
                return ViewHandler.a(scrollPosition, callback, drawableAnimation)
            }

            24 -> {
                val samePlatformId = function2 as ViewHandler
                val itemCategory = dispatchingAction as String
                val inAppType = instance as Set<*>
                return ViewHandler.f(samePlatformId, itemCategory, inAppType)
            }

            25 -> {
                val samePlatformId = function2 as ViewHandler
                val fetchType = dispatchingAction as InAppPosition
                val position = instance as CampaignPayload
                return ViewHandler.c(samePlatformId, fetchType, position)
            }

            26 -> {
                val broadcastReceiver = function2 as Ref.BooleanRef
                val context = dispatchingAction as Context
                val it = instance as Ref.ObjectRef<*>
                // The flag makes unregistering happen at most once per shared BooleanRef. It is
                // set before the call, so a failed attempt still counts as done.
                if (!broadcastReceiver.element) {
                    broadcastReceiver.element = true
                    // runCatching swallows any exception from unregisterReceiver, such as the one
                    // Android throws for a receiver that is not registered.
                    runCatching {
                        context.unregisterReceiver(it.element as BroadcastReceiver)
                    }
                }
            }

            27 -> {
                val scrollPosition = function2 as Context
                val callback = dispatchingAction as String
                val onClickUrlToast = instance as String
                try {
                    // callback holds the URL string, and onClickUrlToast holds the text shown if
                    // starting the activity throws.
                    scrollPosition.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(callback)))
                } catch (e: Exception) {
                    // Log the exception for debugging
                    CrashLogger.getInstance().recordException(e)
                    // Show the fallback message
                    Toast.makeText(scrollPosition, onClickUrlToast, Toast.LENGTH_SHORT).show()
                }
            }
            28 -> {
                // CTA click callback
                val scrollPosition = function2 as Function2<CtaComponent, GenericMediaWidgetV0, Unit>?
                val currentSection = dispatchingAction as CtaComponent
                val callback = instance as GenericMediaWidgetV0
                // Nothing happens when no callback is set.
                if (scrollPosition != null) {
                    scrollPosition(currentSection, callback)
                }
            }
            else -> {
                // Skip back 10 seconds
                val scrollPosition = function2 as (String, Long?) -> Unit
                // Every tag outside 0 to 28 reaches this branch, including negative ones.
                val skipper = dispatchingAction as ExoPlayerWrapper
                val callback = instance as ReadableState<Long>
                // Position minus 10,000 ms, clamped at 0: 25,000 becomes 15,000, and 7,000 becomes
                // 0 instead of -3,000.
                val currentPosition = (PlaybackPositions.currentPosition(callback) - 10_000L).coerceAtLeast(0L)
                skipper.seekTo(currentPosition)
                // The caller is told of the seek only after seekTo, with the label "scrub" and the
                // new position.
                scrollPosition("scrub", currentPosition)
            }
        }
        // Branches without their own return end here and yield Unit.
        return Unit
    }

}
