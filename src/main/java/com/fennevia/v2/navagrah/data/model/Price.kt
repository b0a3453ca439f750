/*
 * Pairs a price text with its display color, both nullable.
 */
package com.fennevia.v2.navagrah.data.model

import java.io.Serializable

data class Price(
	var text: String? = null,
	var color: String? = null
) : Serializable
