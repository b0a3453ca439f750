package com.moengage.core.internal.model.crashtracker

/**
 * @suppress
 */
internal data class CrashData(
    val id: Int,
    val trace: String,
    val time: Long,
    val crashId: String
)
