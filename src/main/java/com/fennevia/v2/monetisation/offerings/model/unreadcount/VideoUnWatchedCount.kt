/*
 * Plain holder of an id, three nullable counts and a nullable visibility flag.
 */
package com.fennevia.v2.monetisation.offerings.model.unreadcount

data class VideoUnWatchedCount(
    val primaryId: Int,
    val total_count: Int?,
    val offerings_count: Int?,
    val puja_count: Int?,
    val visible: Boolean?,
)
