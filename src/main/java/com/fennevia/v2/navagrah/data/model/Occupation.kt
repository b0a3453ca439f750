/*
 * Holds mutable nullable id, code and name with no defaults, and implements java.io.Serializable.
 */
package com.fennevia.v2.navagrah.data.model

import java.io.Serializable

data class Occupation(
    var id: String?,
    var code: String?,
    var name: String?) : Serializable
