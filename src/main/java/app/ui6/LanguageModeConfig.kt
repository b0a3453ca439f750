package app.ui6

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With the plugin serializer, a missing key takes the parameter default, so enabled is false
 * there.
 */
@Serializable
data class LanguageModeConfig(
    val enabled : Boolean = false,
    @SerialName("default_state") val defaultState : Boolean = false,
    @SerialName("title_on") val titleOn : String = "English Mode - ON",
    @SerialName("title_off") val titleOff : String = "English Mode - OFF",
    @SerialName("sub_title_on") val subTitleOn : String = "You will use the app in English now",
    @SerialName("sub_title_off") val subTitleOff : String = "App language will become English",
    val icon : String = ""
) {
    // Values used when the config is built in code; missing fields during
    // deserialization fall back to the parameter defaults above instead.
    constructor() : this(
        true,
        false,
        "English Mode - ON",
        "English Mode - OFF",
        "You will use the app in English now",
        "App language will become English",
        "https://cdn.example/images/orig/FFxh8smMdR65rBRDKEIMJyZOCg2mBgtO.svg"
    )
}
