package com.fennevia.model

import java.io.Serializable

/**
 * The "user_upload_cfg" of a god (SelectGodModel). The app reads none of its fields, so it holds
 * none; Gson and the Room converter pass it through, and any two compare equal.
 */
class UserUploadCfg : Serializable {
    override fun equals(other: Any?): Boolean = other is UserUploadCfg

    override fun hashCode(): Int = 0
}
