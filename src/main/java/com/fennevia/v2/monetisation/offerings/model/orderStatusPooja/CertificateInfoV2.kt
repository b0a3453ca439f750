package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import com.fennevia.v2.monetisation.offerings.model.orderStatus.Certificate

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds a list of certificates, not one, and it defaults to null when omitted.
 */
data class CertificateInfoV2(
    val title: String?,
    @b_2("sub_title")
    val subTitle: String?,
    @b_2("section_icon_url")
    val sectionIconUrl: String?,
    val certificates: List<Certificate>? = null
) : Serializable
