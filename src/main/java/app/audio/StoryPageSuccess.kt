/*
 * A decoded month page as the success result, printed as Success(page=...).
 */
package app.audio

import app.lanvomex.model.LanvomexMonthPage

data class StoryPageSuccess(val page: LanvomexMonthPage) : AudioPolicyResult() {
    override fun toString(): String {
        return "Success(page=$page)"
    }
}
