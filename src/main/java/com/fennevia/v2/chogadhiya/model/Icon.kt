/*
 * Holds a single icon URL string with data-class equality and copy.
 */
package com.fennevia.v2.chogadhiya.model

data class Icon(val url: String)
