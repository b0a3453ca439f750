/*
 * Shows a paged list of songs in a RecyclerView, turning each SongDetail into a row with title,
 * singer, thumbnail, lyrics marker, playing animation and up to two action icons, plus a loading
 * row at the end while more songs load. ListAdapter holds the list, and the append and remove
 * methods change it only through submitList, each running its callback once the diff is applied.
 * Position state (current and previous playing row, favourite count) decides which rows animate or
 * show the trending header. The setters notify both the old and the new position so both rows
 * rebind. Row and icon clicks go to SongItemClickListener with the song and its bound position.
 */
package com.fennevia.v2.musicplayer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.LoadingItemBinding
import databinding.SongItemBinding
import com.fennevia.R
import com.fennevia.v2.common.loadIcon
import com.fennevia.v2.common.loadSmallSquareImage
import com.fennevia.v2.musicplayer.model.SongActionsItem
import com.fennevia.v2.musicplayer.model.SongDetail
import com.fennevia.v2.musicplayer.util.MusicConstants
import com.fennevia.v2.musicplayer.util.Util

class SongAdapter(
    private var listOfActions: List<SongActionsItem>?,
    private val songItemClickListener: SongItemClickListener,
    private val source: String,
) : ListAdapter<SongDetail, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * Holds the last resolved action for each icon slot as a pair of action key and item, so that
     * rows with the same key skip Util.getSongAction; the cached item is reused only while it is
     * non-null.
     */
    private var previousFirstAction: Pair<String?, SongActionsItem?>? = null
    private var previousSecondAction: Pair<String?, SongActionsItem?>? = null

    /**
     * A value of -1 means no row; setSongPlayingAnimation also stores -1 when no song has the
     * given id.
     */
    private var curPlayingSongPos: Int = -1
    private var prevPlayingSongPos: Int = -1
    private var prevFavouriteSongSize: Int = -1
    var isLoadingAdded: Boolean = false

    /**
     * Number of favourite songs at the top of the list; the row at this index carries the trending
     * header, so with 3 favourites the header shows on the fourth row.
     */
    var favouriteSongsSize = -1

    private var trendingPlaylistHeader: String = ""

    private val views: HashMap<Int, RecyclerView.ViewHolder> = HashMap()

    inner class FavouriteSongsViewHolder(val binding: SongItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class LoadingViewHolder(val binding: LoadingItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Each branch sets every view explicitly (VISIBLE or GONE, play or cancel), because recycled
     * holders would otherwise keep the previous row's state.
     */
    private fun bind(binding: SongItemBinding, song: SongDetail?, position: Int) {
        binding.tvTitle.text = song?.title
        binding.tvSinger.text = song?.singer
        song?.thumbnailImage?.let {
            binding.image.loadSmallSquareImage(it)
        }
        if (song?.lyricsUrl != null) {
            binding.ivLyrics.visibility = View.VISIBLE
        } else {
            binding.ivLyrics.visibility = View.GONE
        }

        // Only the first row after the favourites shows the header; every other row hides it,
        // including rows that showed it before being recycled.
        toggleTrendingHeaderVisibility(binding, if (position == favouriteSongsSize) View.VISIBLE else View.GONE)

        if (curPlayingSongPos == position) {
            binding.ivPlaying.visibility = View.VISIBLE
            binding.lottiePlaying.visibility = View.VISIBLE
            binding.lottiePlaying.playAnimation()
        } else {
            binding.ivPlaying.visibility = View.GONE
            binding.lottiePlaying.visibility = View.GONE
            binding.lottiePlaying.cancelAnimation()
        }

        // Shared-playlist rows hide the second icon and the extra icon and use the first icon as a
        // like marker; other rows take their icons from song.visibleIcons.
        val isShared = source == "shared_playlist"
        if (isShared) {
            binding.ivExtraIcon.visibility = View.GONE
            binding.secondIconContainer.visibility = View.GONE

            // Traced: userLiked false gives the orange normal icon, while true or a null song or
            // value gives the selected icon.
            val isAlreadyLiked = song?.userLiked == false
            if (isAlreadyLiked) {
                binding.ivFirstVisibleAction.setImageResource(R.drawable.ic_favourite_normal_orange)
            } else {
                binding.ivFirstVisibleAction.setImageResource(R.drawable.ic_favourite_selected)
            }
        } else {
            if (song?.visibleIcons?.isNotEmpty() == true) {
                binding.firstIconContainer.visibility = View.VISIBLE
                val firstAction = song.visibleIcons?.get(0)
                val songAction = if (firstAction == previousFirstAction?.first &&
                    previousFirstAction?.second != null
                ) previousFirstAction?.second
                else Util.getSongAction(listOfActions, firstAction)
                previousFirstAction = Pair(firstAction, songAction)

                // Clearing the drawable first keeps a recycled row from showing the previous icon
                // while the new one loads, or when the action has no image URL.
                binding.ivFirstVisibleAction.setImageDrawable(null)
                songAction?.visibleImageUrl?.let {
                    binding.ivFirstVisibleAction.loadIcon(it)
                }

            } else {
                binding.firstIconContainer.visibility = View.GONE
            }

            // The second icon shows only when exactly two keys are present; with three keys only
            // the first is shown and the second container is hidden.
            if (song?.visibleIcons?.size == 2) {
                binding.secondIconContainer.visibility = View.VISIBLE
                binding.firstIconContainer.visibility = View.VISIBLE
                val secondAction = song.visibleIcons?.get(1)
                val songAction = if (secondAction == previousSecondAction?.first &&
                    previousSecondAction?.second != null
                ) previousSecondAction?.second
                else Util.getSongAction(listOfActions, secondAction)
                previousSecondAction = Pair(secondAction, songAction)

                binding.ivSecondVisibleAction.setImageDrawable(null)
                songAction?.visibleImageUrl?.let {
                    binding.ivSecondVisibleAction.loadIcon(it)
                }

            } else {
                binding.secondIconContainer.visibility = View.GONE
            }

        }
        // Listeners are set again on every bind so that they capture this row's song and position
        // rather than those of an earlier row.
        setOnClickListeners(binding, song, position)
    }

    private fun setOnClickListeners(binding: SongItemBinding, song: SongDetail?, position: Int) {
        binding.root.setOnClickListener {
            song?.let {
                songItemClickListener.onSongClick(it, position)
            }
        }
        binding.firstIconContainer.setOnClickListener {
            song?.let {
                songItemClickListener.onFirstVisibleIconClick(it, position)
            }
        }
        binding.secondIconContainer.setOnClickListener {
            song?.let {
                songItemClickListener.onSecondVisibleIconClick(it, position)
            }
        }
        binding.kebabIcon.setOnClickListener {
            song?.let {
                songItemClickListener.onKebabIconClick(it, position)
            }
        }
    }

    private fun toggleTrendingHeaderVisibility(binding: SongItemBinding, visibility: Int) {
        binding.tvTrendingHeader.text = trendingPlaylistHeader
        binding.tvTrendingHeader.visibility = visibility
        binding.viewTrendingDivider.visibility = visibility
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position uses the loading type, and only while isLoadingAdded is true;
        // that row is still an entry in currentList.
        return if (position == currentList.size - 1 && isLoadingAdded)
            MusicConstants.MusicAdapterViewTypes.LOADING.ordinal
        else
            MusicConstants.MusicAdapterViewTypes.ITEM.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == MusicConstants.MusicAdapterViewTypes.ITEM.ordinal) {
            val binding =
                SongItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            FavouriteSongsViewHolder(binding)
        } else {
            // Inflating with attachToParent false leaves attaching the view to RecyclerView.
            val binding = LoadingItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.music_song_loading_item,
                    parent,
                    false
                )
            )
            LoadingViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        views[position] = holder

        // The safe casts skip binding when the holder type does not match the view type.
        if (getItemViewType(position) == MusicConstants.MusicAdapterViewTypes.ITEM.ordinal) {
            val song = getItem(position)
            (holder as? FavouriteSongsViewHolder)?.let {
                bind(it.binding, song, position)
            }
        } else {
            (holder as? LoadingViewHolder)?.binding?.progressBar?.visibility =
                View.VISIBLE
        }
    }

    fun addLoadingFooter() {
        // The flag keeps a second loading row from being added while one is already present.
        if (!isLoadingAdded) {
            isLoadingAdded = true
            // An empty SongDetail stands in for the loading row
            appendSongs(songs = listOf(SongDetail())) {}
        }
    }

    fun removeLoadingFooter(function: () -> Unit) {
        isLoadingAdded = false
        val newList = ArrayList(currentList)
        // remove uses SongDetail equality and drops only the first element equal to a default
        // SongDetail.
        newList.remove(SongDetail())
        submitList(newList) {
            function()
        }
    }

    fun removeLoaderAndAppendSongs(songs: List<SongDetail>, function: () -> Unit) {
        isLoadingAdded = false
        // Turning the list into a set drops incoming songs equal to songs already present while
        // keeping insertion order, so the new songs go to the end.
        val newList = currentList.toMutableSet()
        newList.remove(SongDetail())
        newList.addAll(songs)
        // The callback runs only after the diff has been committed, so callers can rely on the
        // updated currentList inside it.
        this.submitList(newList.toList()) {
            function()
        }
    }

    fun appendSongs(songs: List<SongDetail>, function: () -> Unit) {
        // Same set-based merge as removeLoaderAndAppendSongs, but with no footer removal, so a
        // loading row stays where it is.
        val newList = currentList.toMutableSet()
        newList.addAll(songs)
        this.submitList(newList.toList()) {
            function()
        }
    }

    /**
     * Stores the old count for refreshTrendingHeader but does not notify, so the header moves only
     * on a later refresh or bind.
     */
    fun setFavouriteSongSize(favouriteSongsSize: Int) {
        prevFavouriteSongSize = this.favouriteSongsSize
        this.favouriteSongsSize = favouriteSongsSize
    }

    fun decrementFavouriteSongSize(difference: Int) {
        prevFavouriteSongSize = favouriteSongsSize
        // Example: count 5 and difference 2 give 3, then rows 3 and 5 rebind, moving the header up
        // two rows.
        favouriteSongsSize -= difference
        refreshTrendingHeader()
    }

    fun incrementFavouriteSongSize(difference: Int) {
        prevFavouriteSongSize = favouriteSongsSize
        favouriteSongsSize += difference
        refreshTrendingHeader()
    }

    fun setSongActions(listOfActions: List<SongActionsItem>?) {
        // A null argument is ignored and the previous actions stay in use.
        if (listOfActions != null) this.listOfActions = listOfActions
    }

    /**
     * With the default id or an unknown id, indexOfFirst returns -1 and no row is marked as
     * playing; the previous row still rebinds so its animation stops.
     */
    fun setSongPlayingAnimation(id: String = "-1") {
        prevPlayingSongPos = curPlayingSongPos
        curPlayingSongPos = currentList.indexOfFirst {
            it?.id == id
        }
        notifyItemChanged(curPlayingSongPos)
        notifyItemChanged(prevPlayingSongPos)
    }

    /**
     * No notify here; the new text appears only when header rows next bind or
     * refreshTrendingHeader runs.
     */
    fun setTrendingPlaylistHeader(headerText: String) {
        this.trendingPlaylistHeader = headerText
    }

    fun refreshTrendingHeader() {
        notifyItemChanged(favouriteSongsSize)
        notifyItemChanged(prevFavouriteSongSize)
    }

    interface SongItemClickListener {
        fun onSongClick(song: SongDetail, position: Int)
        fun onFirstVisibleIconClick(song: SongDetail, position: Int)
        fun onSecondVisibleIconClick(song: SongDetail, position: Int)
        fun onKebabIconClick(song: SongDetail, position: Int)
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<SongDetail>() {
            // Contents match only on full equality, so any field change rebinds the row.
            override fun areContentsTheSame(oldItem: SongDetail, newItem: SongDetail): Boolean {
                return oldItem == newItem
            }

            // Songs with the same id count as different items when their visible or kebab icon
            // lists differ, so DiffUtil removes and reinserts such a row instead of updating it in
            // place.
            override fun areItemsTheSame(oldItem: SongDetail, newItem: SongDetail): Boolean {
                return oldItem.id == newItem.id &&
                        oldItem.visibleIcons == newItem.visibleIcons &&
                        oldItem.kebabIcons == newItem.kebabIcons
            }
        }
    }

}
