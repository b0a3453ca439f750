/*
 * Shows a mixed list of MusicCard items in a RecyclerView: song rows plus two kinds of suggestion
 * cards. getItemViewType turns each card's type string into a MusicCardTypes ordinal, and
 * onCreateViewHolder builds the matching holder from that ordinal. onBindViewHolder then picks the
 * branch again by the same string, so the holder it casts to always matches. Song lists come in
 * through submitSongsList, and ListAdapter diffs them with DIFF_UTIL. Listeners and the action
 * list are handed to each holder once, when it is created.
 */
package com.fennevia.v2.musicplayer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.AdSpaceSetCardBinding as AdSpaceSetItemBinding
import databinding.AdSpaceSingleCardBinding as AdSpaceSingleItemBinding
import databinding.SongItemBinding

import com.fennevia.v2.musicplayer.model.MusicCard
import com.fennevia.v2.musicplayer.model.SongActionsItem
import com.fennevia.v2.musicplayer.model.SongDetail
import com.fennevia.v2.musicplayer.util.MusicConstants
import com.fennevia.v2.musicplayer.viewholder.AdSpaceSetCardViewHolder
import com.fennevia.v2.musicplayer.viewholder.AdSpaceSingleCardViewHolder
import com.fennevia.v2.musicplayer.viewholder.SongCardViewHolder

class MusicPlayerAdapter(
    private val clickListener: ClickListener,
    private val isSharedPlaylist: Boolean = false,
    val isTrendingPlaylist: Boolean = false,
    val source: String,
    private val onCtaClickListener: SuggestionCardCtaAdapter.OnCtaClickListener,
    private var listOfActions: List<SongActionsItem>?,
    val onShubhMantraClickListener: AdSpaceSingleCardViewHolder.OnShubhMantraClickListener
) : ListAdapter<MusicCard,
        RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * Set by setSongPlayingAnimation to the index of the card holding the playing song, or -1 when
     * no card matches.
     */
    var curPlayingSongPos: Int = -1

    override fun getItemViewType(position: Int): Int {
        // Only "set" and "single" are special; any other value, including the SONG_CARD name used
        // by submitSongsList, becomes a song row.
        return when (currentList[position].type) {
            "set" -> {
                MusicConstants.MusicCardTypes.SET.ordinal
            }
            "single" -> {
                MusicConstants.MusicCardTypes.SINGLE.ordinal
            }
            else -> {
                return MusicConstants.MusicCardTypes.SONG_CARD.ordinal
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]


        // The safe casts mean a holder of the wrong kind is left unbound rather than throwing.
        when (item.type) {
            "single" -> {
                (holder as? AdSpaceSingleCardViewHolder)?.setData(item.suggestionCard)
            }
            "set" -> {
                (holder as? AdSpaceSetCardViewHolder)?.setData(item.suggestionCard)
            }
            else -> {
                (holder as? SongCardViewHolder)?.setData(
                    item.songDetail, isSharedPlaylist, isTrendingPlaylist, position, source, currentList.size
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MusicConstants.MusicCardTypes.SINGLE.ordinal -> {
                AdSpaceSingleCardViewHolder(
                    AdSpaceSingleItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onShubhMantraClickListener
                )
            }
            MusicConstants.MusicCardTypes.SET.ordinal -> {
                AdSpaceSetCardViewHolder(
                    AdSpaceSetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onCtaClickListener
                )
            }
            else -> {
                // listOfActions is read here at creation time, so holders built before a later
                // setSongActions call keep the list they were given.
                SongCardViewHolder(
                    SongItemBinding.inflate(LayoutInflater.from(parent.context), parent),
                    listOfActions,
                    clickListener
                )
            }
        }
    }

    fun setSongActions(
        list: List<SongActionsItem>
    ) {
        // Stores a copy, so later changes to the caller's list do not reach holders created after
        // this call.
        listOfActions = ArrayList(list)
    }

    fun setSongPlayingAnimation(id: String) {
        // Only song cards can match, because suggestion cards have no songDetail; for example,
        // with [set card, song a, song b] and id "b", the result is 2.
        curPlayingSongPos = currentList.indexOfFirst {
            it?.songDetail?.id == id
        }
        // Rebinds every row, since both the old and the new playing position may need to change.
        notifyDataSetChanged()
    }

    fun submitSongsList(songs: List<SongDetail>) {
        val items = songs.map { item ->
            MusicCard(MusicConstants.MusicCardTypes.SONG_CARD.name, item)
        }
        // Replaces the whole current list, so any suggestion cards shown before are dropped.
        submitList(items)
    }

    /**
     * Click listener for song v2
     */
    interface ClickListener {
        fun onSongClick(songDetail: SongDetail, playNow: Boolean)
        fun onKebabIconClick(songDetail: SongDetail, position: Int, search: Boolean)
        fun onFirstVisibleIconClick(songDetail: SongDetail, position: Int, isSoundSettingsClick: Boolean)
        fun onSecondVisibleIconClick(songDetail: SongDetail, position: Int, isSoundSettingsClick: Boolean)
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<MusicCard>() {
            // Cards with no songDetail compare null to null here, so any two of them pass this
            // check.
            override fun areItemsTheSame(
                oldItem: MusicCard,
                newItem: MusicCard
            ): Boolean {
                // Identity is the song id, so cards count as the same item only when they hold
                // the same song, and are then checked with areContentsTheSame.
                return (oldItem.songDetail?.id == newItem.songDetail?.id)
            }

            override fun areContentsTheSame(
                oldItem: MusicCard,
                newItem: MusicCard
            ): Boolean {
                // Relies on MusicCard's equals; when it returns false, the row is rebound in place
                // instead of being removed and re-inserted.
                return (oldItem == newItem)
            }

        }
    }
}
