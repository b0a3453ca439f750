/*
 * Packs a numbered choice and two untyped values into a no-argument function, so one class can
 * stand in for many small callbacks. invoke switches on switchIndex, casts firstArg and secondArg
 * to the types that branch expects, and then forwards them to another call, writes into a state
 * holder, fires a callback, or builds a result. The caller must pair each index with values of the
 * matching types, because a mismatch throws ClassCastException only when invoke runs. Branch 6 is
 * the one that computes its result here, a packed Offset.
 */
package app.actions4

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.compose.LocalProvider
import app.config.StateConfig
import app.constraints.PackedSize
import app.coroutine.state.DrawBridge
import app.coroutine.state.GlideLoader
import androidx.compose.runtime.MutableState as MutableState2
import app.feature.LayoutState
import app.flow.ContentFlow
import app.geometry.Offset
import app.lanvomex.model.CalendarDayItem
import app.lanvomex.model.DevotionalItem
import app.lanvomex.model.FestivalItem
import app.lanvomex.model.TimingGroup
import app.lanvomex.model.UpcomingEventItem
import app.components.MediaComponent
import app.stream.StreamHolder
import app.stream.StreamCollector
import app.ui.HandleType
import app.ui6.CalendarSystemItem
import app.ui6.LanguageItem
import android.content.Intent
import com.moengage.campaigns.personalize.internal.UtilsKt
import com.moengage.core.internal.user.registration.UserRegistrationHandler
import com.moengage.core.listeners.UserRegistrationListener
import com.moengage.core.model.user.registration.RegistrationData
import com.moengage.core.model.user.registration.RegistrationType
import com.moengage.pushbase.internal.action.ActionHandler
import com.moengage.pushbase.internal.action.RedirectionHandler
import com.moengage.pushbase.model.action.Action
import com.moengage.pushbase.model.action.CallAction
import com.moengage.pushbase.model.action.CopyAction
import com.moengage.pushbase.model.action.CustomAction
import com.moengage.pushbase.model.action.DismissAction
import com.moengage.pushbase.model.action.NavigateAction
import com.moengage.pushbase.model.action.NavigationAction
import com.moengage.pushbase.model.action.RemindLaterAction
import com.moengage.pushbase.model.action.ShareAction
import com.moengage.pushbase.model.action.SnoozeAction
import com.moengage.pushbase.model.action.TrackAction
import kotlin.collections.h0_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import io.ktor.utils.io.s0_2

/**
 * Dispatches to one of several small actions chosen by [switchIndex];
 * each action works on the two captured values [firstArg] and [secondArg].
 */
class DispatchingFunction0(
  val switchIndex: Int,
  val firstArg: Any?,
  val secondArg: Any?
) : () -> Any? {

  /**
   * Fixes switchIndex at 5, so invoke launches block in scope; the scope becomes firstArg and the
   * block becomes secondArg.
   */
  constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(5, scope, block)

  /**
   * Returns Unit for side-effect branches, the callee's result for forwarding branches, and an
   * Offset for branch 6. The else arm takes every index outside 0 to 28, negatives included.
   */
  override fun invoke(): Any? = when (switchIndex) {
    0 -> {
      // Wraps secondArg in a DispatchingFunction1 with index 1 and passes it, together with the
      // flow, to h0_2.C.
      h0_2.C(firstArg as ContentFlow, DispatchingFunction1(secondArg as LambdaFactoryG, 1))
      Unit
    }
    // Branches 1 and 2 forward a string with a map or a list and return whatever the callee
    // returns.
    1 -> UtilsKt.e(firstArg as String, secondArg as Map<*, *>)
    2 -> UtilsKt.g(firstArg as String, secondArg as List<*>)
    3 -> {
      val bridge = firstArg as DrawBridge
      val scope = secondArg as ContentDrawScope
      // Recomputes the bridge's outline from its shape at the canvas's current size and layout
      // direction each time this runs, so the stored outline matches the latest draw.
      bridge.outline = bridge.shape.createOutline(scope.canvas.size(), scope.layoutDirection, scope)
      Unit
    }
    // Writes the value that LocalProvider resolves for StateConfig.KEY from the loader into the
    // caller's ObjectRef, which hands the result back to the code holding that ref.
    4 -> {
      (firstArg as Ref.ObjectRef<Any?>).element =
        LocalProvider.currentValue(secondArg as GlideLoader, StateConfig.KEY)
      Unit
    }
    // CoroutineStart.UNDISPATCHED runs the block at once on the calling thread up to its first
    // suspension. invoke then returns Unit without waiting for the job.
    5 -> {
      (firstArg as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) { (secondArg as suspend () -> Unit).invoke() }
      Unit
    }
    // Computes a center point for the active selection handle: the cursor x clamped to that
    // handle's line, at the line's vertical middle. Any missing piece leaves the result
    // unspecified.
    6 -> run { val ls = firstArg as LayoutState; val oc = secondArg as MutableState2<PackedSize>
      // The upper 32 bits of the packed size, read as an Int, give the horizontal extent used
      // below as the allowed drift.
      val h = oc.value.packed
      // Packed offset with both coordinates NaN, i.e. unspecified
      var center = 9205357640488583168L
      val cursorPos = ls.cursorOffset()
      if (cursorPos != null) {
        val cp = cursorPos.packed
        val text = ls.annotatedText()
        if (text != null && text.text.length != 0) {
          val handle = ls.handleState.value
          // Without an active handle there is no offset to anchor to, so the result stays
          // unspecified.
          if (handle != null) {
            // Packed range: start in the high 32 bits, end in the low 32 bits
            val selection = ls.fieldValue().selection
            val offset = when (handle) {
              // START and SELECT both anchor at the selection start, and END uses the selection
              // end.
              HandleType.START, HandleType.SELECT -> (selection shr 32).toInt()
              HandleType.END -> (selection and 0xffffffffL).toInt()
            }
            val layoutCache = ls.layoutCache
            if (layoutCache != null) {
              val inf = layoutCache.info()
              if (inf != null) {
                val cl = ls.layoutCache?.selection?.paragraph
                if (cl != null) {
                  // Maps the raw offset into transformed-text coordinates, then clamps it to
                  // 0..text length so lineForOffset never receives an out-of-range offset. For
                  // example, 12 on a 10-character paragraph becomes 10.
                  val transformed = ls.offsetMapping.toTransformed(offset).coerceIn(0, cl.text.length)
                  // Keeps only the x half of the cursor's packed position, decoded from the high
                  // 32 bits as float bits.
                  val xPx = Float.fromBits((inf.positionFor(cp) shr 32).toInt())
                  val paragraph = inf.paragraph
                  val layout = paragraph.layout
                  val line = layout.lineForOffset(transformed)
                  val left = paragraph.lineLeft(line)
                  val right = paragraph.lineRight(line)
                  // Taking min and max keeps coerceIn valid whichever of left and right is larger.
                  // For example, cursor x 130 on a line from 0 to 100 gives 100.
                  val px = xPx.coerceIn(Math.min(left, right), Math.max(left, right))
                  // Accepts the clamped point when the size is zero or the clamp moved x by at
                  // most half the width, using integer halving. Width 40 allows 20, so x 110
                  // clamped to 100 passes, while x 130 clamped to 100 (drift 30) leaves the result
                  // unspecified.
                  if (PackedSize.isEqual(h, 0L) || !(Math.abs(xPx - px) > (h shr 32).toInt() / 2)) {
                    val top = layout.lineTop(line)
                    // Vertical middle of the line: top 20 and bottom 50 give 35.
                    val py = (layout.lineBottom(line) - top) / 2 + top
                    // Packs x into the high 32 bits and y into the low 32 bits as raw float bits,
                    // masking y so its sign bit cannot spill into x.
                    center = (px.toRawBits().toLong() shl 32) or (py.toRawBits().toLong() and 0xffffffffL)
                  }
                }
              }
            }
          }
        }
      }
      Offset(center)
    }
    // Branches 7 to 20 forward the handler or listener, with the action or data, to a static call
    // and return its result.
    7 -> UserRegistrationHandler.P(firstArg as UserRegistrationHandler, secondArg as RegistrationType)
    8 -> UserRegistrationHandler.w(firstArg as UserRegistrationListener, secondArg as RegistrationData)
    9 -> ActionHandler.n(firstArg as ActionHandler, secondArg as NavigateAction)
    10 -> ActionHandler.i(firstArg as ActionHandler, secondArg as SnoozeAction)
    11 -> ActionHandler.a(firstArg as ActionHandler, secondArg as Intent)
    12 -> ActionHandler.d(firstArg as ActionHandler, secondArg as RemindLaterAction)
    13 -> ActionHandler.w(firstArg as ActionHandler, secondArg as CustomAction)
    14 -> ActionHandler.g(firstArg as ActionHandler, secondArg as CopyAction)
    15 -> ActionHandler.c(firstArg as ActionHandler, secondArg as Action)
    16 -> ActionHandler.b(firstArg as ActionHandler, secondArg as ShareAction)
    17 -> ActionHandler.m(firstArg as ActionHandler, secondArg as DismissAction)
    18 -> ActionHandler.x(firstArg as ActionHandler, secondArg as CallAction)
    19 -> ActionHandler.y(firstArg as ActionHandler, secondArg as TrackAction)
    20 -> RedirectionHandler.f(firstArg as RedirectionHandler, secondArg as NavigationAction)
    // Passes GlobalScope, the context and a StreamCollector built on the holder to s0_2.i, and
    // returns field a of its result.
    21 -> s0_2.i(GlobalScope, firstArg as CoroutineContext, StreamCollector(secondArg as StreamHolder, null, 1), 2).a
    // Stores the item's code in the state, not the item itself.
    22 -> run { val item = firstArg as CalendarSystemItem; val currentSystem = secondArg as MutableState2<Any?>; currentSystem.value = item.code }
    23 -> run { val newLang = firstArg as LanguageItem; val currentLanguage = secondArg as MutableState2<LanguageItem>; currentLanguage.value = newLang }
    // Branches 24 to 28 and else pass one nullable field of the item to the callback, so a null
    // field is still delivered.
    24 -> (firstArg as (String?) -> Unit).invoke((secondArg as DevotionalItem).cta)
    25 -> (firstArg as (String?) -> Unit).invoke((secondArg as FestivalItem).cta)
    26 -> (firstArg as (String?) -> Unit).invoke((secondArg as TimingGroup).cta)
    27 -> run { val image = firstArg as MediaComponent; val onClick = secondArg as (String?) -> Unit
      // Unlike the other callback branches, a null url skips the callback entirely.
      val deeplink: String? = image.url; if (deeplink != null) onClick(deeplink) }
    28 -> (firstArg as (String?) -> Unit).invoke((secondArg as CalendarDayItem).date)
    else -> (firstArg as (String?) -> Unit).invoke((secondArg as UpcomingEventItem).cta)
  }
}
