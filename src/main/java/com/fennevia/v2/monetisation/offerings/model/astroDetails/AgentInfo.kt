/*
 * Bundles an agent's additional info, profile, description and WhatsApp share data as parsed by
 * Gson, and every one of them is nullable.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.fennevia.v2.monetisation.offerings.model.productList.WhatsappShareInfoX

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * whatsappShareInfo has no default, so Kotlin callers must pass it explicitly, even null.
 */
data class AgentInfo(
    @SerializedName("additional_info") val additionalInfo: AdditionalInfo? = null,
    @SerializedName("agent_profile") val agentProfile: AgentProfile? = null,
    @SerializedName("description") val description: Description? = null,
    @SerializedName("whatsapp_share_info") val whatsappShareInfo: WhatsappShareInfoX?
) : Serializable
