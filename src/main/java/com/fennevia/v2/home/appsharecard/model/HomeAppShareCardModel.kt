/*
 * Serializable data class for a single app share card; its id is what the adapter's diff uses to
 * match items.
 */
package com.fennevia.v2.home.appsharecard.model

import com.fennevia.v2.home.base.model.Cta
import com.fennevia.v2.home.base.model.Image
import java.io.Serializable

data class HomeAppShareCardModel (
    val id : String?,
    val title : String?,
    val subtitle : String?,
    val image : Image?,
    val cta : Cta?
): Serializable
