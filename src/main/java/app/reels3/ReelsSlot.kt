package app.reels3

/** A row of the reels list: a stable [id] and the [page] it shows. */
data class ReelsSlot(val id: Long, val page: ApiClient)
