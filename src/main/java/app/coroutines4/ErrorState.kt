/*
 * A UI state that carries an error message, printed as Error(message=…).
 */
package app.coroutines4

data class ErrorState(val message: String) : WallpaperUiState() {
    override fun toString(): String = "Error(message=$message)"
}
