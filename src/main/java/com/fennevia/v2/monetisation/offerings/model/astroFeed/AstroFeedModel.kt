/*
 * One feed card carrying a type, a visibility flag and optional agent, agent-list, banner or
 * free-call payloads.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

/**
 * Without SerializedName, any JSON mapping uses these property names as they stand.
 */
data class AstroFeedModel(
    val agent: Agent? = null,
    val agent_list: AgentList? = null,
    val promotional_banners: PromotionalBanners? = null,
    val type: String? = null,
    val visible: Boolean? = null,
    val freeCallModel: FreeCallModel? = null
)
