/*
 * Holds a single key and value pair, both non-null strings.
 */
package com.fennevia.v2.chogadhiya.model

data class EventAttr(val key: String, val value: String)
