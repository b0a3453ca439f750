/*
 * Holds footer content made of an icon URL and text, both non-null strings.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import java.io.Serializable

data class Footer(val icon_url: String, val text: String):Serializable
