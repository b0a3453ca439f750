package kotlin.text

import kotlin.jvm.functions.Function2

/**
 * Delimiter search over the given strings; yields the found index and the length of the matched string.
 *
 * @property a Delimiter strings to look for.
 * @property b Flag passed on to the string search.
 */
internal class x_2(
  private val a: List<String>,
  private val b: Boolean
) : Function2<CharSequence, Int, Pair<Int, Int>?> {

  override fun invoke(sequence: CharSequence, fromIndex: Int): Pair<Int, Int>? {
    val match = StringsKt__StringsKt.w(
      sequence, this.a, fromIndex, this.b
    )
    return if (match != null) {
      Pair(match.first, match.second.length)
    } else {
      null
    }
  }
}
