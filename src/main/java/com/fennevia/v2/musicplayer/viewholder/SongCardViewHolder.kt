/*
 * Binds one song row: title, singer, thumbnail, lyrics badge, up to two action icons and a playing
 * indicator. setData is called for each position with flags for favourite mode and playlist mode.
 * It sets the visibility of the optional views on each call, so a recycled row does not keep the
 * previous song's state. Taps on the row, the kebab and the two action icons go through
 * PushDownAnim and pass the song, position and playlist flag to the adapter's ClickListener.
 * Playback state is read from a MainViewModel injected through Koin.
 */
package com.fennevia.v2.musicplayer.viewholder

import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.thekhaeng.pushdownanim.PushDownAnim
import databinding.SongItemBinding
import com.fennevia.R
import com.fennevia.helper.Utils
import com.fennevia.v2.common.loadIcon
import com.fennevia.v2.common.loadSmallSquareImage
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.musicplayer.adapter.MusicPlayerAdapter
import com.fennevia.v2.musicplayer.model.SongActionsItem
import com.fennevia.v2.musicplayer.model.SongDetail
import com.fennevia.v2.musicplayer.util.Util
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SongCardViewHolder(
    val binding: SongItemBinding,
    private val listOfActions: List<SongActionsItem>?,
    private val clickListener: MusicPlayerAdapter.ClickListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    fun setData(
        songDetail: SongDetail?,
        isFavourite: Boolean,
        inPlaylist: Boolean,
        position: Int,
        source: String,
        itemCount: Int
    ) {
        binding.tvTitle.text = songDetail?.title
        binding.tvSinger.text = songDetail?.singer

        // In favourite mode the kebab and the second icon are hidden, and the first icon becomes a
        // heart. It shows the outline only when userLiked is explicitly false, and the filled
        // heart when userLiked is true or null.
        if(isFavourite) {
            binding.kebabContainer.visibility = View.GONE
            binding.secondVisibleContainer.visibility = View.GONE

            if(songDetail?.userLiked == false) binding.ivFirstVisibleAction.setImageResource(R.drawable.ic_favourite_normal_orange)
            else binding.ivFirstVisibleAction.setImageResource(R.drawable.ic_favourite_selected)
        } else {
            if(!(songDetail?.visibleIcons.isNullOrEmpty())) {
                binding.firstVisibleContainer.visibility =  View.VISIBLE
                // An empty id is passed when the first entry is null; if no matching action or
                // image URL is found, the icon is left empty.
                binding.ivFirstVisibleAction.setImageDrawable(null)
                Util.getSongAction(listOfActions, songDetail?.visibleIcons?.get(0) ?: "")
                    ?.visibleImageUrl
                    ?.run { binding.ivFirstVisibleAction.loadIcon(this) }
            } else binding.firstVisibleContainer.visibility =  View.GONE

            // The second icon shows only when there are exactly two visible icon ids. With one,
            // three or more ids it is hidden, so at most the first two ids are ever used.
            if(songDetail?.visibleIcons?.size == 2) {
                binding.secondVisibleContainer.visibility =  View.VISIBLE
                binding.ivSecondVisibleAction.setImageDrawable(null)
                Util.getSongAction(listOfActions, songDetail?.visibleIcons?.get(1) ?: "")
                    ?.visibleImageUrl
                    ?.run { binding.ivSecondVisibleAction.loadIcon(this) }
            } else binding.secondVisibleContainer.visibility =  View.GONE
        }

        binding.image.loadSmallSquareImage(songDetail?.thumbnailImage ?: "")

        // The lyrics badge depends only on the URL being non-null, so an empty URL still shows it.
        if(songDetail?.lyricsUrl != null) binding.lyricsIcon.visibility = View.VISIBLE
        else binding.lyricsIcon.visibility = View.GONE

        // Each listener captures this bind's songDetail, position and inPlaylist, and rebinding
        // replaces it. A tap does nothing when songDetail is null, although a tap on the row still
        // vibrates.
        PushDownAnim.setPushDownAnimTo(binding.root)
            .setScale(PushDownAnim.MODE_STATIC_DP, 4f)
            .setDurationPush(50)
            .setDurationRelease(125)
            .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
            .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
            .setOnClickListener {
                Utils.vibrateOnce(binding.root.context)
                songDetail?.let {
                    clickListener.onSongClick(it, inPlaylist)
                }
            }

        PushDownAnim.setPushDownAnimTo(binding.ivKebab)
            .setScale(PushDownAnim.MODE_STATIC_DP, 4f)
            .setDurationPush(50)
            .setDurationRelease(125)
            .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
            .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
            .setOnClickListener {
                songDetail?.let {
                    clickListener.onKebabIconClick(it, position, inPlaylist)
                }
            }

        PushDownAnim.setPushDownAnimTo(binding.firstVisibleContainer)
            .setScale(PushDownAnim.MODE_STATIC_DP, 4f)
            .setDurationPush(50)
            .setDurationRelease(125)
            .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
            .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
            .setOnClickListener {
                songDetail?.let {
                    clickListener.onFirstVisibleIconClick(it, position, inPlaylist)
                }
            }

        PushDownAnim.setPushDownAnimTo(binding.secondVisibleContainer)
            .setScale(PushDownAnim.MODE_STATIC_DP, 4f)
            .setDurationPush(50)
            .setDurationRelease(125)
            .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
            .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
            .setOnClickListener {
                songDetail?.let {
                    clickListener.onSecondVisibleIconClick(it, position, inPlaylist)
                }
            }

        // Only the row whose id matches the current song can show the equalizer. Every other row
        // pauses and hides it, which matters because holders are reused. The ids are compared with
        // ==, so two null ids count as a match.
        if(mainViewModel.curPlayingSongDetail.value?.id == songDetail?.id) {
            // Buffering counts as playing, so the equalizer animates while the stream loads. With
            // no playback state yet, the row shows as not playing.
            val isPlaying = mainViewModel.playbackState.value?.let {
                it.state == PlaybackStateCompat.STATE_PLAYING || it.state == PlaybackStateCompat.STATE_BUFFERING
            } ?: run {
                false
            }

            if(isPlaying) {
                binding.equalizer.playAnimation()
                binding.equalizer.visibility = View.VISIBLE
                binding.playingIndicator.visibility = View.VISIBLE
            } else {
                binding.equalizer.pauseAnimation()
                binding.equalizer.visibility = View.GONE
                binding.playingIndicator.visibility = View.GONE
            }
        } else {
            binding.equalizer.pauseAnimation()
            binding.equalizer.visibility = View.GONE
            binding.playingIndicator.visibility = View.GONE
        }

        // The bottom divider shows only on the last row and only for the source
        // main_player_playlist. For example, with itemCount 5 it appears at position 4.
        if(source == "main_player_playlist" && position == itemCount - 1)  {
            binding.lastItemDivider.visibility = View.VISIBLE
        } else {
            binding.lastItemDivider.visibility = View.GONE
        }
    }

    /**
     * Koin resolves this lazily on first access, which happens in setData when the playing
     * indicator is evaluated. The same instance is then reused for later binds of this holder.
     */
    private val mainViewModel: MainViewModel by inject()
}
