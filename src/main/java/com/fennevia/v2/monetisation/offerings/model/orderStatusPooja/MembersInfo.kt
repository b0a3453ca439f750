/*
 * Describes a members section: header, description, icon URL, address, meta_data, member_count and
 * flags for address collection, member data collection and prasad.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

data class MembersInfo(
    val address: Address,
    val description: String,
    val header: String,
    val is_collect_address: Boolean?,
    val is_member_data_collected: Boolean,
    val is_opted_for_prasad: Boolean?,
    val member_data: List<PoojaMemberData>?,
    val meta_data: MetaData,
    val section_icon_url: String,
    val member_count: Int?
): Serializable
