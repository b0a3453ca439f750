package teltaza.data

/** A featured stores card page: FeaturedStoresCardSerializer reads the items as FeaturedStoresCardItemV0. */
typealias StoreCardData = FeaturedStoresCardItemV0
