/*
 * Callbacks a host implements for small media items: one loads a video thumbnail into the given
 * item binding, and two report clicks, each passing the media item, a type string, an optional
 * InfoMediaSmall and a name.
 */
package com.fennevia.v2.monetisation.offerings.adapter.services

import databinding.OfferingsServicesInfoMediaSmallItemBinding

import com.fennevia.v2.monetisation.offerings.model.servicesModel.InfoMediaSmall
import com.fennevia.v2.monetisation.offerings.model.servicesModel.MediaItem

interface OnOfferingsServiceInfoMediaSmallItemListener {
    fun onMediaVideoThumbnailLoad(
        mediaItem: MediaItem,
        binding: OfferingsServicesInfoMediaSmallItemBinding
    )

    fun onThumbnailClicked(
        mediaItem: MediaItem,
        type: String,
        infoMediaSmall: InfoMediaSmall?,
        name: String
    )

    fun onOfferingsInfoMediaSmallClicked(
        mediaItem: MediaItem,
        type: String,
        infoMediaSmall: InfoMediaSmall?,
        name: String
    )
}
