/*
 * Carries nullable display strings for headers, cta text and icon, colour and member labels, with
 * no logic. With no @SerializedName, any Gson key must equal the snake_case property name exactly.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

data class PostFormMetaData(
    val check_your_information_header: String?,
    val cta_icon: String?,
    val cta_text: String?,
    val bg_color: String?,
    val details_of_member_header: String?,
    val full_address_for_prasad_header: String?,
    val gotra_text: String?,
    val member: String?,
    val number_texts: List<String>?,
    val okay_text: String?,
    val other_members_text: String?,
    val phone_number_text: String?


): Serializable
