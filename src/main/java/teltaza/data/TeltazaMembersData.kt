/*
 * Holds performer and beneficiary profile lists, each empty when its key is absent.
 */
package teltaza.data

import kotlinx.serialization.Serializable
import teltaza.data.TeltazaRitualMember as MemberProfile

@Serializable
data class TeltazaMembersData(
    val performers: List<MemberProfile> = emptyList(),
    val beneficiaries: List<MemberProfile> = emptyList()
)
