package app.coroutines4

/** State of the wallpaper share screen: still loading, [SuccessState] or [ErrorState]. */
sealed class WallpaperUiState
