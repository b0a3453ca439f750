/*
 * Divider settings: an optional divider and color, plus a width that defaults to 1.
 */
package app.puja.booking

import app.components2.ColorComponent
import app.components2.DividerComponent
import kotlinx.serialization.Serializable

@Serializable
data class BHL2DividerPayload(
  val divider: DividerComponent? = null,
  val color: ColorComponent? = null,
  val width: Int = 1
)
