package puja.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * The bits in seen are 1, 2 and 4 for title, bg color and item spacing. An absent item spacing
 * stays null rather than becoming a number.
 */
@Serializable
data class SuggestedPujaListPage(
   val title: SuggestedText? = null,
   @SerialName("bg_color") val bgColor: SuggestedColor? = null,
   @SerialName("item_spacing") val itemSpacing: Float? = null
) {
   /** Builds the page from decoded values; a field whose bit in [seen] is clear gets its default. */
   constructor(seen: Int, title: SuggestedText?, bgColor: SuggestedColor?, itemSpacing: Float?) : this(
      if ((seen and 1) == 0) null else title,
      if ((seen and 2) == 0) null else bgColor,
      if ((seen and 4) == 0) null else itemSpacing
   )

   companion object
}
