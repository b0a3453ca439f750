/*
 * Holds one resource. Only isLocked can be changed, and saleDiscountPercent defaults to the string
 * "0" when omitted.
 */
package com.fennevia.model

data class ResourceDetails (
    val resourceId: String,
    val isVisible: Boolean?,
    var isLocked: Boolean?,
    val resourceName: String,
    val resourceNameLocal: String,
    val resourceImage: String,
    val mrp: String,
    val afterDiscountPrice: Long,
    val godId: String?,
    val saleDiscountPercent: String? = "0"
)
