/*
 * Groups a titled section with an icon URL and at most one nullable Certificate.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import com.fennevia.v2.monetisation.offerings.model.orderStatus.Certificate

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class CertificateInfo(
    val title: String?,
    @SerializedName("sub_title")
    val subTitle: String?,
    @SerializedName("section_icon_url")
    val sectionIconUrl: String?,
    val certificate: Certificate?
) : Serializable
