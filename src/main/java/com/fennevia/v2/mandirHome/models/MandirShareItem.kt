/*
 * A share entry read by Gson: icon, text and deeplink, all nullable, and it implements
 * java.io.Serializable.
 */
package com.fennevia.v2.mandirHome.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class MandirShareItem(
    @SerializedName("cta_icon")
    var ctaIcon: CtaIcon? = CtaIcon(),
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("deeplink")
    var deeplink: String? = null,
    ) : Serializable {

}
