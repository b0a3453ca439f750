/*
 * Groups an optional address, prasad opt-in flag and member list; address defaults to null when
 * omitted.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

data class UpdateMemberDataBody(
    val address: AddressX? = null,
    val is_opted_for_prasad: Boolean?,
    val member_data: List<PoojaMemberData>?
):Serializable
