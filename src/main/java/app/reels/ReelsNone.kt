package app.reels

/** The reels entry with nothing to open: ReelsEntryLoader loads no feed for it. */
data object ReelsNone : ReelsTag
