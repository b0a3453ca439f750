package com.fennevia.v2.common.api

/**
 * The backend's envelope: the payload stands under "data".
 */
data class ResponseWrapper<T>(
    val data: T
)
