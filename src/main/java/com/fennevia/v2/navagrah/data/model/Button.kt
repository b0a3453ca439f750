/*
 * Serializable, mutable button spec: color string, icon and label text, all nullable.
 */
package com.fennevia.v2.navagrah.data.model

import java.io.Serializable

data class Button (var color :String?= null,
                   var icon: Image? = null,
                   var text: String? = null) : Serializable
