/*
 * One optional key and value pair; both default to null.
 */
package com.fennevia.v2.navagrah.data.model

data class SubscriptionItems(
    val key: String? = null,
    val value: String? = null
)
