/*
 * Pairs a tag name with whether that tag is selected.
 */
package com.fennevia.v2.monetisation.offerings.adapter.poojaStore

data class OfferingsPoojaTagModel(
    val tagName: String,
    val isSelected: Boolean
)
