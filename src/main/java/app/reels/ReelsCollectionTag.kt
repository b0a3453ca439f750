package app.reels

/**
 * The reels entry opened on one reel ([posterId], its reel_id), optionally inside the collection
 * [collectionId]; ReelsEntryLoader keeps the collection only when the reel belongs to it.
 */
data class ReelsCollectionTag(val posterId: String, val collectionId: String? = null) : ReelsTag
