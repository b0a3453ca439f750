/*
 * Holds an optional heading text that defaults to null.
 */
package com.fennevia.v2.home.base.model

data class Heading(
    val text:String? = null
)
