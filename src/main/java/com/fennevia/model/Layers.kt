/*
 * Groups four optional scene layers that Gson reads from lowercase keys. Each defaults to null, so
 * absent keys leave that layer null.
 */
package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Layers(
    @SerializedName("arch")
    var arch: Arch? = null,
    @SerializedName("background")
    var background: Back? = null,
    @SerializedName("floor")
    var floor: Floor? = null,
    @SerializedName("middle")
    var middle: Middle? = null
) : Serializable {

    /**
     * Equal only when the other object is exactly Layers and all four layers compare equal, with
     * null matching null; the generated hashCode covers the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Layers

        if (arch != other.arch) return false
        if (background != other.background) return false
        if (floor != other.floor) return false
        if (middle != other.middle) return false

        return true
    }
}
