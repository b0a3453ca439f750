/*
 * Shows the leader board icon for a god and logs an impression. Its click opens the leader board
 * web page, or shows an error toast when the page cannot be opened. The icon view is returned to
 * the caller.
 */
package com.fennevia.v2.mandirHome.home.music.ui

import android.widget.ImageView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.fennevia.R
import com.fennevia.model.SelectGodModel
import com.fennevia.v2.common.visible

internal fun MusicPlayerBottomSheetFragment.bindLeaderBoardIcon(selectGodModel: SelectGodModel): ImageView {
    binding.leaderBoardIcon.apply {
        // Failures while logging, showing or wiring the listener are swallowed, and the ripple
        // step below still runs.
        runCatching {
            fireLeaderBoardIconImpressionEvent(selectGodModel.id, selectGodModel.code)
            visible()

            setOnClickListener {
                fireLeaderBoardIconClickEvent(selectGodModel.id, selectGodModel.code)

                // Both the entry URL and the fragment's godId must be non-null; otherwise the
                // click only shows the generic error toast.
                if (selectGodModel.leaderBoardEntry?.webViewUrl != null && godId != null) {
                    selectGodModel.leaderBoardEntry?.webViewUrl?.let {
                        val action = MusicPlayerBottomSheetFragmentDirections
                            .actionMusicPlayerBottomSheetFragmentToLeaderBoardWebViewFragment()
                            .apply {
                                this.godId = this@bindLeaderBoardIcon.godId
                                this.url = it
                                this.source = this@bindLeaderBoardIcon.screen
                                this.godCode = selectGodModel.code
                            }
                        findNavController().navigate(action)
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        R.string.something_went_wrong,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        // The ripple is set only when the entry carries a playlist.
        selectGodModel.leaderBoardEntry?.musicPlaylist?.let {
            setLeaderBoardIconRipple(it)
        }
    }

    return binding.leaderBoardIcon
}
