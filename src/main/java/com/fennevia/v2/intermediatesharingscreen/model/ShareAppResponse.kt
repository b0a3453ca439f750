/*
 * Wraps a ShareAppModel under a non-null data field.
 */
package com.fennevia.v2.intermediatesharingscreen.model

data class ShareAppResponse(
    val data: ShareAppModel,
)
