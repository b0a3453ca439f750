/*
 * Holds up to ten optional display components for one store item, each defaulting to null, with
 * four of them mapped to snake_case keys. StoreItemPayloadSerializer decodes the fields, records
 * in a bitmask which keys appeared, and hands both to the secondary constructor. That constructor
 * keeps a value only when its bit is set, from bit 0 for inset up to bit 9 for primaryCta. For
 * example, seen = 17 (bits 0 and 4) keeps inset and title and sets the rest to null.
 */
package puja.model

import app.components2.ButtonComponent
import app.components2.Inset
import app.components2.LabelComponent
import app.components2.MediaComponent
import app.components2.TagComponent
import app.components2.TextBoxComponent
import app.components2.TitleComponent
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Because every default is null, a cleared bit and an explicit null in the input give the same
 * field value.
 */
@Serializable
data class StoreItemPayload(
   val inset: Inset? = null,
   val image: MediaComponent? = null,
   @SerialName("top_tag") val topTag: TagComponent? = null,
   @SerialName("benefit_text") val benefitText: TitleComponent? = null,
   val title: TitleComponent? = null,
   val subtitle: TitleComponent? = null,
   val description: TextBoxComponent? = null,
   val location: LabelComponent? = null,
   val date: LabelComponent? = null,
   @SerialName("primary_cta") val primaryCta: ButtonComponent? = null
) {
   /** Builds the payload from decoded values; a field whose bit in [seen] is clear gets its default. */
   constructor(
      seen: Int,
      inset: Inset?,
      image: MediaComponent?,
      topTag: TagComponent?,
      benefitText: TitleComponent?,
      title: TitleComponent?,
      subtitle: TitleComponent?,
      description: TextBoxComponent?,
      location: LabelComponent?,
      date: LabelComponent?,
      primaryCta: ButtonComponent?
   ) : this(
      if ((seen and 1) == 0) null else inset,
      if ((seen and 2) == 0) null else image,
      if ((seen and 4) == 0) null else topTag,
      if ((seen and 8) == 0) null else benefitText,
      if ((seen and 16) == 0) null else title,
      if ((seen and 32) == 0) null else subtitle,
      if ((seen and 64) == 0) null else description,
      if ((seen and 128) == 0) null else location,
      if ((seen and 256) == 0) null else date,
      if ((seen and 512) == 0) null else primaryCta
   )

   companion object
}
