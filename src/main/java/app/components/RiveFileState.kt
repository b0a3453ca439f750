package app.components

import app.rive.runtime.kotlin.core.File

/**
 * Load state of a Rive file in [RiveAnimation]: loading, loaded with the parsed file, or failed.
 */
sealed interface RiveFileState {
    data object Loading : RiveFileState
    data object Failed : RiveFileState
    data class Loaded(val file: File) : RiveFileState
}
