/*
 * Serializable wrapper around one nullable image URL.
 */
package com.fennevia.v2.home.base.model

import java.io.Serializable

data class Image(val url: String?) : Serializable
