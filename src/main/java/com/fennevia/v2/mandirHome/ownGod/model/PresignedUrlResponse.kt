/*
 * Top-level response whose data field holds the nested Data and Info.
 */
package com.fennevia.v2.mandirHome.ownGod.model

data class PresignedUrlResponse(
    val data: Data
)
