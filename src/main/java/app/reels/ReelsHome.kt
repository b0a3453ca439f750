package app.reels

/** The reels entry opened from home: the feed's first page, with no collection or reel named. */
data object ReelsHome : ReelsTag
