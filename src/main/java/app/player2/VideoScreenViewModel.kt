/*
 * Republishes the VideoDownloader repository's state unchanged as this ViewModel's state.
 */
package app.player2

import androidx.lifecycle.ViewModel
import app.ui6.VideoDownloader

class VideoScreenViewModel(
    val repository: VideoDownloader,
) : ViewModel() {

    val state = repository.state
}
