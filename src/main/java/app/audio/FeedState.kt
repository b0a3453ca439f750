package app.audio

/**
 * State of the stories feed screen: Success (stories loaded) or FeedError.
 */
interface FeedState
