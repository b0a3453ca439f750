/*
 * Models a rating component that has no text content and carries rating icons keyed by Int
 * alongside its style.
 */
package com.moengage.inapp.internal.model.components

import com.moengage.inapp.internal.model.customrating.RatingIcon
import com.moengage.inapp.internal.model.style.InAppStyle

internal class CustomRatingComponent(style: InAppStyle, val ratingIcons: MutableMap<Int, RatingIcon>) :
    InAppComponent(content = null, style = style) {
    override fun toString(): String {
        return "CustomRatingComponent{style=${super.toString()},ratingIcons=$ratingIcons}"
    }
}
