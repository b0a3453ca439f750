package com.fennevia.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The feedback sheet shown when the user removes the mandir strip; toastMessage is shown once the
 * feedback is submitted, and nothing is shown while it is null.
 */
data class UnsubscribeBottomsheet(
    @SerializedName("toast_message") var toastMessage : String? = null
) : Serializable
