/*
 * Groups three optional button configs; without @SerializedName, JSON keys must match the property
 * names.
 */
package com.fennevia.v2.abtest

data class FloatingActionButton(
    val lanvomex: FloatingActionButtonConfig?,
    val ralmeto: FloatingActionButtonConfig?,
    val kundli: FloatingActionButtonConfig?
)
