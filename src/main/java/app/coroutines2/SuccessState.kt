package app.coroutines2

import app.ralmeto.model.RalmetoDomainPage

/**
 * Successfully decoded page ready for the renderer.
 *
 * @param page domain model produced from the raw response.
 */
data class SuccessState(val page: RalmetoDomainPage) : RalmetoUiState() {

    /**
     * Prints the page under the Success label.
     */
    override fun toString(): String = "Success(page=$page)"
}
