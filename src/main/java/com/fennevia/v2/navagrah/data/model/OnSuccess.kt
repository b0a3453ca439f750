/*
 * Nullable display fields (background color, icon, title) that all default to null.
 */
package com.fennevia.v2.navagrah.data.model

data class OnSuccess(
	var bg_color: String? = null,
	var icon: Image? = null,
	var title: String? = null
)
