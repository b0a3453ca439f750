/*
 * Packs a deferred call into one object. When invoke runs, kind selects a branch, and receiver and
 * argument are cast to the types that branch expects. Most branches pass both values to a named
 * function and return its result. Kind 3 runs a UnitAction only while a counter reads zero, and
 * kind 4 walks a hash set's metadata words and hands each occupied element to a sink. A receiver
 * or argument of the wrong type for its kind fails with ClassCastException inside invoke, not at
 * construction.
 */
package inapp

import alarm.FacebookLoginCallback
import app.composition.CounterRef
import app.collection.ObserverHolder
import app.compose4.ObjectSink
import app.compose4.SetHolder
import app.compose4.UnitAction
import app.json.JsonObject2
import com.moengage.core.internal.authorization.AuthenticationHandler
import com.moengage.core.internal.authorization.JwtTokenData
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.rest.NetworkAuthenticationData
import com.moengage.core.model.authentication.AuthenticationError
import com.moengage.core.model.authentication.OnAuthenticationError
import com.moengage.inapp.internal.ActionHandler
import com.moengage.inapp.internal.ConfigurationChangeHandler
import com.moengage.inapp.internal.DeliveryLogger
import com.moengage.inapp.internal.Evaluator
import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.internal.MetaSyncManager
import com.moengage.inapp.internal.TriggeredInAppHandler
import com.moengage.inapp.internal.m
import com.moengage.inapp.internal.u
import com.moengage.inapp.internal.model.CampaignPayload
import com.moengage.inapp.internal.model.SyncType
import com.moengage.inapp.internal.model.actions.CallAction
import com.moengage.inapp.internal.model.actions.ConditionAction
import com.moengage.inapp.internal.model.actions.CopyAction
import com.moengage.inapp.internal.model.actions.ShareAction
import com.moengage.inapp.internal.model.actions.SmsAction
import com.moengage.inapp.internal.model.actions.UserInputAction
import com.moengage.inapp.internal.model.configmeta.InAppConfigMeta
import com.moengage.inapp.internal.model.enums.SessionTerminationMeta
import com.moengage.inapp.internal.model.meta.InAppCampaign
import com.moengage.inapp.listeners.SelfHandledAvailableListener
import com.moengage.inapp.model.InAppData
import com.moengage.inapp.model.SelfHandledCampaignData
import com.moengage.inapp.model.actions.NavigationAction
import kotlin.jvm.internal.Ref

public class ActionThunk(public val kind: Int, public val receiver: Any?, public val argument: Any?) :
      Function0<Any?> {
  public override fun invoke(): Any? {
    // Any kind outside 0 to 28, including negative values, falls through to the else branch.
    return when (this.kind) {
      0 -> AuthenticationHandler.g(this.receiver as OnAuthenticationError,
          this.argument as AuthenticationError)
      1 -> AuthenticationHandler.d(this.receiver as AuthenticationHandler, this.argument as
          NetworkAuthenticationData.Jwt)
      2 -> AuthenticationHandler.i(this.receiver as AuthenticationHandler, this.argument as JwtTokenData)
      3 -> {
        // The UnitAction fires only when the counter is exactly 0. Either way the branch returns
        // Unit.
        if (((this.receiver as FacebookLoginCallback).counter as CounterRef).get() == 0) {
          (this.argument as UnitAction).invoke()
        }
        Unit
      }
      4 -> {
        val set: ObserverHolder = this.receiver as ObserverHolder
        val map: LongArray = set.metadata
        val keys: Array<Any?> = set.elements
        val sink: SetHolder = this.argument as SetHolder
        // last is the index of the last metadata word visited. A metadata array of size 0 or 1
        // makes last negative, so nothing is visited.
        val last: Int = map.size - 2
        // Walks the control bytes in groups of 8 and visits every occupied slot
        if (last >= 0) {
          var i: Int = 0
          while (true) {
            var entry: Long = map[i]
            // The mask has 0x80 in every byte. The whole word is skipped only when every byte has
            // its top bit set and its lowest bit clear, so a word with any other byte is scanned
            // slot by slot.
            if (((entry.inv() shl 7) and entry and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
              // (i - last).inv() is negative only when i equals last, so slotCount is 8 for every
              // earlier word and 7 for the last. For example, with 3 metadata words last is 1,
              // word 0 gives 8 slots and word 1 gives 7.
              val slotCount: Int = 8 - ((i - last).inv() ushr 31)
              for (j in 0 until slotCount) {
                // A low byte below 128, meaning its top bit is clear, marks the slot as occupied.
                if ((255L and entry) < 128L) {
                  // i shl 3 is i times 8, so byte j of word i maps to keys[8 * i + j]. For i = 2
                  // and j = 3 that is element 19.
                  val numSlots: Int = i shl 3
                  (sink as ObjectSink).accept(keys[numSlots + j])
                }

                // Shifting right by 8 moves the next slot's control byte into the low byte.
                entry = entry shr 8
              }

              // A short count happens only on the last word, so the loop ends after that word's
              // slots. A skipped last word ends the loop through the i == last check below.
              if (slotCount != 8) {
                break
              }
            }

            if (i == last) {
              break
            }

            i++
          }
        }
        Unit
      }
      5 -> ActionHandler.E(this.receiver as ActionHandler, this.argument as NavigationAction)
      6 -> ActionHandler.s(this.receiver as ActionHandler, this.argument as ConditionAction)
      7 -> ActionHandler.I(this.receiver as ActionHandler, this.argument as ShareAction)
      8 -> ActionHandler.P(this.receiver as ActionHandler, this.argument as CopyAction)
      9 -> ActionHandler.a(this.receiver as ActionHandler, this.argument as SmsAction)
      10 -> ActionHandler.c(this.receiver as ActionHandler, this.argument as CallAction)
      11 -> ActionHandler.e(this.receiver as ActionHandler, this.argument as UserInputAction)
      12 -> ConfigurationChangeHandler.m(this.receiver as ConfigurationChangeHandler,
          this.argument as CampaignPayload)
      13 -> DeliveryLogger.a(this.receiver as DeliveryLogger, this.argument as JsonObject2)
      14 -> Evaluator.j(this.receiver as Evaluator, this.argument as String)
      15 -> Evaluator.t(this.receiver as Evaluator, this.argument as ArrayList<*>)
      16 -> Evaluator.F(this.receiver as Evaluator, this.argument as Ref.ObjectRef<*>)
      17 -> InAppController.Y0(this.receiver as InAppController, this.argument as SessionTerminationMeta)
      18 -> InAppController.g0(this.receiver as InAppController, this.argument as InAppData)
      19 -> InAppController.j0(this.receiver as InAppController, this.argument as InAppCampaign)
      20 -> InAppController.M(this.receiver as InAppController, this.argument as InAppConfigMeta)
      21 -> InAppController.r0(this.receiver as InAppController, this.argument as Set<*>)
      22 -> InAppController.q0(this.receiver as InAppController, this.argument as Map<*, *>)
      23 -> InAppController.S0(this.receiver as InAppController, this.argument as SelfHandledCampaignData)
      24 -> MetaSyncManager.f(this.receiver as MetaSyncManager, this.argument as JsonObject2)
      25 -> MetaSyncManager.n(this.receiver as MetaSyncManager, this.argument as SyncType)
      26 -> TriggeredInAppHandler.n(this.receiver as TriggeredInAppHandler, this.argument as Event)
      27 -> TriggeredInAppHandler.i(this.receiver as TriggeredInAppHandler, this.argument as Map<*, *>)
      28 -> m(this.receiver as Set<*>, this.argument as Set<*>)
      else -> u(this.receiver as SelfHandledAvailableListener,
            this.argument as SelfHandledCampaignData)
    }
  }
}
