package app.audio

/**
 * State of the festival detail page: FestivalPageSuccess or FestivalError.
 */
abstract class FestivalDetailState
