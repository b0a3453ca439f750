package app.stories.network

import kotlinx.serialization.Serializable

/** Server acknowledgement of a reactions patch; "ok" is optional and may be null. */
@Serializable(with = StoriesPatchAckSerializer::class)
data class StoriesPatchAck(val ok: Boolean? = null)
