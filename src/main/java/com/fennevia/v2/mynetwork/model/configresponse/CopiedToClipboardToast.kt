/*
 * Gson model for the copied-to-clipboard toast. Its JSON keys are icon_url and message.
 */
package com.fennevia.v2.mynetwork.model.configresponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class CopiedToClipboardToast(

    @SerializedName("icon_url")
    val iconUrl: String? = null,
    val message: String? = null
) : Serializable
