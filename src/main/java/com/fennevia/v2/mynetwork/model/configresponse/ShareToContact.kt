/*
 * Titled list of share options; list entries may themselves be null.
 */
package com.fennevia.v2.mynetwork.model.configresponse

import java.io.Serializable

data class ShareToContact(

    val shareOptions: List<ShareOptionsItem?>? = null,

    val title: String? = null

): Serializable
