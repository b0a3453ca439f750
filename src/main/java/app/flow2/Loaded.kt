/*
 * Section UI state that holds one suggested puja section payload once loaded.
 */
package app.flow2

import puja.model.SuggestedPujaSectionPayload

data class Loaded(val section: SuggestedPujaSectionPayload) : SectionUiState
