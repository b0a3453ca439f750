/*
 * An item animator that always lets RecyclerView reuse the existing view holder for item changes,
 * even without payloads, so updates rebind in place instead of cross-fading old and new views.
 */
package com.fennevia.v2.musicplayer.fragment

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class SetupRecyclerViewAnimator : DefaultItemAnimator() {
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun canReuseUpdatedViewHolder(
        viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>
    ): Boolean {
        return true
    }
}
