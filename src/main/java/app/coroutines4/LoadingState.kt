package app.coroutines4

// The loading state of WallpaperUiState, beside SuccessState and ErrorState: the state WallpaperViewModel starts in.
object LoadingState : WallpaperUiState() {
    override fun toString(): String = "Loading"
}
