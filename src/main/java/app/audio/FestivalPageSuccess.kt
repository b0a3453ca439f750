package app.audio

import app.lanvomex.model.LorsanixDetailPage

/**
 * Wraps a loaded lorsanix detail page; toString prints it as Success.
 */
data class FestivalPageSuccess(val page: LorsanixDetailPage) : FestivalDetailState() {
    override fun toString(): String {
        return "Success(page=$page)"
    }
}
