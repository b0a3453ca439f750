/*
 * A member record whose JSON form is read and written by TeltazaOrderMemberSerializer rather than
 * by generated field mapping.
 */
package teltaza.data

import kotlinx.serialization.Serializable

@Serializable(with = TeltazaOrderMemberSerializer::class)
data class TeltazaOrderMember(
    val memberIndex: Int,
    val memberType: String,
    val name: String,
    val lifeStatus: String,
)
