/*
 * Describes an overlay screen: background colour and dim opacity, icon and loader media, title,
 * subtitle, one cta, and three behaviour flags. The secondary constructor maps seenFlags bits 1
 * through 1024, one per property in declaration order, and replaces each field whose bit is clear
 * with its default. An absent dimOpacity therefore becomes 0.75 and an absent keepLastFrame
 * becomes true.
 */
package live.model

import app.navigation2.MediaComponent as BannerItem
import app.navigation2.CtaComponent
import app.navigation2.TextComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * keepLastFrame is the only Boolean whose default is true, so its serializer treats false as the
 * value worth writing.
 */
@Serializable
data class OverlayScreenData(
  @SerialName("bg_color") val bgColor: String? = null,
  @SerialName("dim_opacity") val dimOpacity: Float = 0.75f,
  @SerialName("icon_media") val iconMedia: BannerItem? = null,
  @SerialName("icon_bg_color") val iconBgColor: String? = null,
  @SerialName("loader_media") val loaderMedia: BannerItem? = null,
  val title: TextComponent? = null,
  val subtitle: TextComponent? = null,
  val cta: CtaComponent? = null,
  @SerialName("keep_nudge_visible") val keepNudgeVisible: Boolean = false,
  @SerialName("keep_last_frame") val keepLastFrame: Boolean = true,
  @SerialName("stop_polling") val stopPolling: Boolean = false,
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

  companion object {

  }
}
