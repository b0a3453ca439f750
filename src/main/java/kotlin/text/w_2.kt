package kotlin.text

import kotlin.jvm.functions.Function2

/**
 * Delimiter search over the given characters; yields the found index and a match length of 1.
 *
 * @property a Delimiter characters to look for.
 */
internal class w_2(private val a: CharArray) :
  Function2<CharSequence, Int, Pair<Int, Int>?> {

  override fun invoke(sequence: CharSequence, fromIndex: Int): Pair<Int, Int>? {
    val index = StringsKt__StringsKt.y(
      sequence, this.a, fromIndex, false
    )
    return if (index < 0) {
      null
    } else {
      Pair(index, 1)
    }
  }
}
