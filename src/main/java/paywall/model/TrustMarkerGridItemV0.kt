/*
 * One grid entry with optional media, title text and insets, each defaulting to null when absent.
 */
package paywall.model

import kotlinx.serialization.Serializable

import app.components.MediaComponent
import app.navigation2.TextComponent

@Serializable
public data class TrustMarkerGridItemV0(
  public val media: MediaComponent? = null,
  public val title: TextComponent? = null,
  public val inset: InsetsComponentV0? = null,
)
