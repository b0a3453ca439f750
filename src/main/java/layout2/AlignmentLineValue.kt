/*
 * Holds one alignmentLine value, and toString prints it as Value(alignmentLine=...).
 */
package layout2

import app.compose.lambdas.FunctionHolder

data class AlignmentLineValue(
  val alignmentLine: FunctionHolder
) {
  override fun toString(): String = "Value(alignmentLine=$alignmentLine)"
}
