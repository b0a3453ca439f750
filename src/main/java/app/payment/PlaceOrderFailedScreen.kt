/*
 * Carries the title, subtitle, item details, amount, call-to-action text, optional retry deeplink
 * and two color strings for a failed booking. Every field has a default, so any subset of keys
 * decodes. These defaults must match the literals repeated in PlaceOrderFailedScreenSerializer.
 */
package app.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class PlaceOrderFailedScreen(
  public val title: String =
      "Booking Failed!",
  public val subtitle: String =
      "Your booking has failed due to some issue,\nIn case of any amount deduction, the refund should be initiated within 48 hours.",
  @SerialName("item_name")
  public val itemName: String = "",
  @SerialName("store_name")
  public val storeName: String = "",
  public val location: String = "",
  public val amount: String = "",
  @SerialName("cta_text")
  public val ctaText: String = "Retry",
  @SerialName("retry_deeplink")
  public val retryDeeplink: String? = null,
  @SerialName("bg_color")
  public val bgColor: String = "#FCEBEC",
  @SerialName("title_color")
  public val titleColor: String = "#D93640",
) {
  public companion object
}
