package viewmodel

import common.ErrorType
import mandir.network.response.God

/** The gods of the mandir home as MandirScreen draws them: loading, the list, or a failed load. */
sealed interface GodsState {
    object Loading : GodsState

    data class Success(val gods: List<God>) : GodsState

    data class Error(val type: ErrorType) : GodsState
}

/** An avatar (darshan page) of a god that a link asks the mandir home to scroll to. */
sealed interface AvatarTarget {
    object None : AvatarTarget

    data class Pending(val godId: String, val page: Int) : AvatarTarget
}
