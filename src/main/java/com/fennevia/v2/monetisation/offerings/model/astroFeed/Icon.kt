/*
 * Holds one non-null url and is Serializable; it has no default value.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.io.Serializable

data class Icon(
   val url:String
): Serializable
