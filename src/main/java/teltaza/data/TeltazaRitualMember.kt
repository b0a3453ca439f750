/*
 * Serializable member record holding only a required name; decoding fails without it.
 */
package teltaza.data

import kotlinx.serialization.Serializable

@Serializable
data class TeltazaRitualMember(val name: String)
