/*
 * Bundles an optional image, count, property type and text, each kept as a string.
 */
package com.fennevia.v2.mynetwork.model.contactresponse

import java.io.Serializable

data class UserPropertiesDescriptionItem(

	val image: String? = null,

	val count: String? = null,

	val propertyType: String? = null,

	val text: String? = null
):Serializable
