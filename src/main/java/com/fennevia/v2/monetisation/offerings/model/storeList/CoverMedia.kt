package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * The fields are vars, so changing one also changes hashCode. Mutating a key held in a HashSet
 * breaks lookups.
 */
data class CoverMedia(
    @b_2("media_url") var mediaUrl: String?,
    var type: String?,
    @b_2("media_thumbnail") var mediaThumbnail: String?
) : Serializable
