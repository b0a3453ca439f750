package app.flow2

/**
 * State of one suggested-puja section; [Loaded] holds the decoded section.
 */
sealed interface SectionUiState
