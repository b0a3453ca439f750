/*
 * Title and subtitle for loading; JSON keys match the property names, so no annotations are
 * needed.
 */
package com.fennevia.v2.mynetwork.model.configresponse

import java.io.Serializable

data class LoadingInfo(
    val subtitle: String? = null,
    val title: String? = null
): Serializable
