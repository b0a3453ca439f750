/*
 * Plain pair of nullable type and url strings, without Gson annotations.
 */
package com.fennevia.v2.navagrah.data.model

data class NavagrahImage(
    val type: String?,
    val url: String?
)
