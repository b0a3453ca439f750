/*
 * A UI state that wraps a ShareResponse, printed as Success(data=…).
 */
package app.coroutines4

import app.playback.ShareResponse

data class SuccessState(val data: ShareResponse) : WallpaperUiState() {
    override fun toString(): String = "Success(data=$data)"
}
