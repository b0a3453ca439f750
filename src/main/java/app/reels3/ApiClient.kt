package app.reels3

/** One entry of the reels feed: a reel ([Item]) or a transition screen between pages ([Transition]). */
sealed interface ApiClient
