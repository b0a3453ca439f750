/*
 * Wraps many small conversion and side-effect lambdas in one Function1 class, and the integer kind
 * picks which body handles the argument. Some bodies only check the argument's type, and some
 * always throw. Others read a field, run a stored action, or rebuild a value object from a list of
 * saved entries. The restoring bodies read fixed list positions and turn each entry back into an
 * object through converters held by ItemListPayload.
 */
package app.content

import com.google.android.gms.measurement.internal.a_2
import com.fennevia.common.navigation.Screen
import compose.AnimationSpecs
import compose.ComposeHelpers
import compose.RetryOwner
import app.constraints.Tables
import app.core2.ContentAnnotations
import core.CoreItem
import core.CountdownPayload
import core.CountdownPayloadSet
import core.ElapsedTimeProvider
import core.ItemListPayload
import core.PlaceholderItem
import app.core2.TextLayoutFactory
import app.core2.TimeSpan
import errors.ErrorFactory
import events.Events
import layout.ActionResult
import paywall.model.FilterItemV0
import routing.Component
import navigation.Flags
import units.ComparatorAdapter
import units.FloatValue
import units.Rotation
import units.TextDefaults
import androidx.compose.ui.text.font.FontWeight as FontFamilyKey

// One class serves many small lambdas; kind selects which body runs.
class ArgConverterLambda(val kind: Int) : Function1<Any?, Any?> {

  /**
   * Fixes kind at 18, whose body casts to AnimationSpecs and then throws NullPointerException.
   */
  constructor(helpers: ComposeHelpers) : this(18)

  override fun invoke(o: Any?): Any? {
    // Any kind outside 0 to 28, negatives included, falls to the else branch.
    return when (kind) {
      // Registers the Home screen with a kind-1 instance as its builder, and that builder sets the
      // received Flags' enabled to false.
      0 -> {
        (o as Component).composable(Screen.Home::class, ArgConverterLambda(1))
        Unit
      }
      1 -> {
        (o as Flags).enabled = false
        Unit
      }
      // Kinds 2 to 8 and 14 only check the argument's type: a mismatch throws ClassCastException,
      // otherwise they return Unit.
      2 -> {
        o as FilterItemV0
        Unit
      }
      3 -> {
        o as Long
        Unit
      }
      4 -> {
        o as Events
        Unit
      }
      5 -> {
        o as Events
        Unit
      }
      6 -> {
        o as Events
        Unit
      }
      7 -> {
        o as Events
        Unit
      }
      8 -> {
        o as Events
        Unit
      }
      // Kinds 9 to 13 never return; they throw whatever ErrorFactory.create builds from the
      // argument.
      9 -> throw ErrorFactory.create(o)
      10 -> throw ErrorFactory.create(o)
      11 -> throw ErrorFactory.create(o)
      12 -> throw ErrorFactory.create(o)
      13 -> throw ErrorFactory.create(o)
      14 -> {
        o as Events
        Unit
      }
      15 -> (o as ActionResult).title
      16 -> (o as ActionResult).subtitle
      17 -> (o as ActionResult).icon
      18 -> {
        o as AnimationSpecs
        throw NullPointerException()
      }
      // A null action is skipped, and the result is still Unit.
      19 -> {
        (o as RetryOwner).action?.invoke()
        Unit
      }
      // Yields true for every CoreItem except a PlaceholderItem.
      20 -> (o as CoreItem) !is PlaceholderItem
      21 -> {
        val elapsed = o as ElapsedTimeProvider
        // Only the start and the separator are written here; end and the closing parenthesis go to
        // a_2.i with the builder.
        a_2.i(StringBuilder("[").append(elapsed.start).append(", "), elapsed.end, ')')
      }
      22 -> {
        // The list needs at least four entries, or indexing throws; for example, [false, x, null,
        // y] gives (null, restored x, null, restored y).
        val list = o as List<Any?>
        val first = list[0]
        // false and null both stand for an absent payload
        val restore = ItemListPayload.countdownConverter.second as Function1<Any?, Any?>
        val firstPayload = if (first == false || first == null) null else restore.invoke(first) as CountdownPayload
        val second = list[1]
        val secondPayload = if (second == false || second == null) null else restore.invoke(second) as CountdownPayload
        val third = list[2]
        val thirdPayload = if (third == false || third == null) null else restore.invoke(third) as CountdownPayload
        val fourth = list[3]
        val fourthPayload = if (fourth != false && fourth != null) restore.invoke(fourth) as CountdownPayload else null
        CountdownPayloadSet(firstPayload, secondPayload, thirdPayload, fourthPayload)
      }
      23 -> {
        val list = o as List<Any?>
        val annotationsValue = list[1]
        val converter = ItemListPayload.annotationsConverter
        val annotations = if (annotationsValue == false || annotationsValue == null) null
          else (converter.second as Function1<Any?, Any?>).invoke(annotationsValue) as List<*>
        // The text at index 0 must be non-null, or !! throws NullPointerException.
        val text = list[0] as String?
        ContentAnnotations(annotations, text!!)
      }
      24 -> TextDefaults(o as Int)
      25 -> {
        val list = o as List<Float>
        ComparatorAdapter(list[0], list[1])
      }
      26 -> {
        val list = o as List<Any?>
        val startValue = list[0]
        val restore = ItemListPayload.entryConverter.restore
        // A null entry fails !!, so both entries must be present, and only their ids reach
        // Rotation.
        val start = (if (startValue != null) restore.invoke(startValue) as Tables else null)!!
        val endValue = list[1]
        val end = (if (endValue != null) restore.invoke(endValue) as Tables else null)!!
        Rotation(start.id, end.id)
      }
      27 -> FontFamilyKey(o as Int)
      28 -> FloatValue(o as Float)
      else -> {
        // Both entries at indices 0 and 1 must be non-null Ints; they are combined in that order
        // into a TimeSpan.
        val list = o as List<Any?>
        val first = (list[0] as Int?)!!
        val second = (list[1] as Int?)!!
        TimeSpan(TextLayoutFactory.combine(first, second))
      }
    }
  }
}
