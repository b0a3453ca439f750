package app.flow2

/** The astro-suggestions section while its first page loads. */
data object LoadingSection : SectionUiState

/** No astro-suggestions section: switched off, failed, or nothing to suggest. */
data object HiddenSection : SectionUiState
