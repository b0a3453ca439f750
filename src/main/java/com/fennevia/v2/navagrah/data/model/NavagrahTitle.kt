/*
 * Holds a mutable, nullable text and name pair that defaults to null.
 */
package com.fennevia.v2.navagrah.data.model

data class NavagrahTitle(
    var text: String? = null,
    var name: String? = null
)
