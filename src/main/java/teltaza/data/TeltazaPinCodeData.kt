/*
 * Serializable holder for four nullable fields, each defaulting to null. A secondary constructor
 * takes a presence mask and nulls any field whose bit is clear.
 */
package teltaza.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * errorMessage travels under the key err_text, while serviceable keeps its property name as its
 * key.
 */
@Serializable
data class TeltazaPinCodeData(
    @SerialName("district_name") val districtName: String? = null,
    @SerialName("state_name") val stateName: String? = null,
    val serviceable: Boolean? = null,
    @SerialName("err_text") val errorMessage: String? = null
) {
    // Fields whose bit is missing from the seen mask fall back to their default
    constructor(seen: Int, districtName: String?, stateName: String?, serviceable: Boolean?, errorMessage: String?) : this(
        if ((seen and 1) == 0) null else districtName,
        if ((seen and 2) == 0) null else stateName,
        if ((seen and 4) == 0) null else serviceable,
        if ((seen and 8) == 0) null else errorMessage
    )
}
