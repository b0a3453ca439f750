/*
 * Pairs a header with its description text for one pro.
 */
package com.fennevia.v2.hora.model

data class Pros(
    val pro_description: String,
    val pro_header: String
)
