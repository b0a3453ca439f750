package app.flow2

/**
 * State of the astro suggestions list as the screen sees it; [Error] carries the failure.
 */
sealed class SuggestionsUiState
