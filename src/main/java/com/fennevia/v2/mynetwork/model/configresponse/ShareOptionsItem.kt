/*
 * One share option with icon, media and type; untagged keys keep camelCase names.
 */
package com.fennevia.v2.mynetwork.model.configresponse

import java.io.Serializable

data class ShareOptionsItem(

    val iconUrl: String? = null,

    val shareMedia: ShareMedia? = null,

    val shareType: String? = null,

    val text: String? = null

): Serializable
