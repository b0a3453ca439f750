/*
 * Serializable request payload for an intermediate share. Every field is nullable and defaults to
 * null, and metadata holds string key-value pairs.
 */
package com.fennevia.v2.intermediatesharingscreen.model

import java.io.Serializable
import java.util.HashMap

data class IntermediateShareRequestBody (
    val functionality: String? = null,
    val sub_functionality: String? = null,
    val metadata: HashMap<String,String>? = null,
    val identifier: String? = null,
    val deeplink : String? = null,
    val user_code: String? = null,
    val version: String? = null
): Serializable
