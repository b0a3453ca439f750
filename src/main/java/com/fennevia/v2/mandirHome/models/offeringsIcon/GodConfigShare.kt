/*
 * Pairs a nullable active flag with nullable share icon media.
 */
package com.fennevia.v2.mandirHome.models.offeringsIcon

data class GodConfigShare(
    val active: Boolean?,
    val icon: GodShareIconMedia?
)
