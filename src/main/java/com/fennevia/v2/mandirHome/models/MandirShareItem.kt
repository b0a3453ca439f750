package com.fennevia.v2.mandirHome.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Serializable so it can be passed whole; every field has a default, and ctaIcon starts as an
 * empty CtaIcon, not null.
 */
data class MandirShareItem(
    @JsonField("cta_icon")
    var ctaIcon: CtaIcon? = CtaIcon(),
    @JsonField("text")
    var text: String? = null,
    @JsonField("deeplink")
    var deeplink: String? = null,
    ) : Serializable {

}
