/*
 * Holds the countdown timer section's titles, labels, unit boxes, closing call to action, social
 * proof and inset, decoded from snake_case JSON keys.
 */
package puja.payload

import app.components2.Inset
import app.components2.LabelComponent
import app.components2.MediaComponent
import app.components2.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import app.puja.booking.ButtonCardPayload

/**
 * Every property has a default, so any key may be absent: a missing "process_date_unix" decodes as
 * 0, and missing lists decode as empty. The "locations" entries stay as raw JsonElement values for
 * the caller to interpret.
 */
@Serializable
data class L2CountdownTimerPayload(
    @SerialName("title")
    val title: TitleComponent? = null,
    @SerialName("location")
    val location: LabelComponent? = null,
    @SerialName("locations")
    val locations: List<JsonElement> = emptyList(),
    @SerialName("temples")
    val temples: TitleComponent? = null,
    @SerialName("date")
    val date: LabelComponent? = null,
    @SerialName("temple_list_title")
    val templeListTitle: TitleComponent? = null,
    @SerialName("units")
    val units: List<TextBoxPayload> = emptyList(),
    @SerialName("process_date_unix")
    val processDateUnix: Long = 0,
    @SerialName("closed_cta")
    val closedCta: ButtonCardPayload? = null,
    @SerialName("social_proof_text")
    val socialProofText: TitleComponent? = null,
    @SerialName("social_proof_avatars")
    val socialProofAvatars: List<MediaComponent> = emptyList(),
    @SerialName("pm_nudge")
    val pmNudge: TextBoxPayload? = null,
    @SerialName("inset")
    val inset: Inset? = null,
)
