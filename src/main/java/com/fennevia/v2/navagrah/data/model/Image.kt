/*
 * Mutable image type and url; Serializable, so Java serialization can write it.
 */
package com.fennevia.v2.navagrah.data.model

import java.io.Serializable

data class Image(
    var type: String? = null,
    var url: String? = null
) : Serializable
