package live.model

import app.navigation2.BannerItem
import app.navigation2.CtaComponent
import app.navigation2.TextComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Defaults here must match the literals in the serializer's skip checks and in the seenFlags
 * constructor, e.g. dimOpacity 0.75 and keepLastFrame true.
 */
@Serializable(with = OverlayScreenDataSerializer::class)
data class OverlayScreenData(
  val bgColor: String? = null,
  val dimOpacity: Float = 0.75f,
  val iconMedia: BannerItem? = null,
  val iconBgColor: String? = null,
  val loaderMedia: BannerItem? = null,
  val title: TextComponent? = null,
  val subtitle: TextComponent? = null,
  val cta: CtaComponent? = null,
  val keepNudgeVisible: Boolean = false,
  val keepLastFrame: Boolean = true,
  val stopPolling: Boolean = false,
) {
  // Fields whose bit is missing from seenFlags fall back to their defaults.
  constructor(
    seenFlags: Int,
    bgColor: String?,
    dimOpacity: Float,
    iconMedia: BannerItem?,
    iconBgColor: String?,
    loaderMedia: BannerItem?,
    title: TextComponent?,
    subtitle: TextComponent?,
    cta: CtaComponent?,
    keepNudgeVisible: Boolean,
    keepLastFrame: Boolean,
    stopPolling: Boolean,
  ) : this(
    if ((seenFlags and 1) == 0) null else bgColor,
    if ((seenFlags and 2) == 0) 0.75f else dimOpacity,
    if ((seenFlags and 4) == 0) null else iconMedia,
    if ((seenFlags and 8) == 0) null else iconBgColor,
    if ((seenFlags and 16) == 0) null else loaderMedia,
    if ((seenFlags and 32) == 0) null else title,
    if ((seenFlags and 64) == 0) null else subtitle,
    if ((seenFlags and 128) == 0) null else cta,
    if ((seenFlags and 256) == 0) false else keepNudgeVisible,
    if ((seenFlags and 512) == 0) true else keepLastFrame,
    if ((seenFlags and 1024) == 0) false else stopPolling,
  )

  /**
   * Points the plugin lookup at the hand-written serializer object.
   */
  companion object {

  }
}
