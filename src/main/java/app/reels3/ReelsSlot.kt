package app.reels3

/** A row of the reels list: a stable [id] and the [page] it shows. */
internal data class ReelsSlot(val id: Long, val page: ApiClient)
