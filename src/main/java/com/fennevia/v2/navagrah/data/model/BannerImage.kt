/*
 * Optional image type and url pair; both default to null when absent.
 */
package com.fennevia.v2.navagrah.data.model

data class BannerImage(val type: String? = null, val url: String?= null)
