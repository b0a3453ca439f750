/*
 * Holds an optional media link and its type label, both null unless set.
 */
package com.fennevia.v2.intermediatesharingscreen.model

data class ShareMedia(
    val mediaUrl: String? = null,
    val mediaType: String? = null
)
