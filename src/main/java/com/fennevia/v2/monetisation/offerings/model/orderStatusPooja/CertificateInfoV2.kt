/*
 * Like CertificateInfo, but holds a list of Certificate objects instead of one.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import com.fennevia.v2.monetisation.offerings.model.orderStatus.Certificate

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class CertificateInfoV2(
    val title: String?,
    @SerializedName("sub_title")
    val subTitle: String?,
    @SerializedName("section_icon_url")
    val sectionIconUrl: String?,
    val certificates: List<Certificate>? = null
) : Serializable
