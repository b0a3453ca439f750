package com.fennevia.v2.mandirHome.avatars

import com.bumptech.glide.request.RequestOptions
import databinding.GodAvatarListBinding
import com.fennevia.R
import com.bumptech.glide.Glide
import kotlinx.coroutines.delay

/**
 * Loads the current playing song cover image into [viewBinding] after a
 * short delay.
 */
suspend fun GodAvatarListFragment.loadSongCover(viewBinding: GodAvatarListBinding) {
    // The short wait lets the current song value settle before the cover is read.
    delay(100)
    // A null cover url leaves the circular placeholder in place.
    Glide.with(this)
        .load(mainViewModel.curPlayingSong.value?.description?.iconUri)
        .placeholder(R.drawable.cta_music_placeholder)
        .apply(RequestOptions.circleCropTransform())
        .into(viewBinding.lavMusicIcon)
    playSongUI()
}
