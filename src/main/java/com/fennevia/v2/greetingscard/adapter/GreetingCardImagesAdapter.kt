/*
 * Shows greeting-card thumbnails from a list of image URL strings. Callers submit lists through
 * differ, and the AsyncListDiffer works out the changes and tells this adapter. Each bound row
 * loads its URL into the image view. A tap on a row records its position in
 * selectedGreetingPosition and then reports the URL and position to the listener.
 */
package com.fennevia.v2.greetingscard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.v2.common.loadImageWOPlaceHolder
import databinding.GreetingCardImageItemBinding

class GreetingCardImagesAdapter(
    val context: Context,
    val listener: OnGreetingThumbnailClickListener
) :
    RecyclerView.Adapter<GreetingCardImagesAdapter.GreetingCardImagesViewHolder>() {
    /**
     * Items are plain strings, so identity and content are both string equality. Two equal URLs in
     * one list count as the same item.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(
            oldItem: String,
            newItem: String,
        ): Boolean {
            return (oldItem == newItem)
        }

        override fun areContentsTheSame(
            oldItem: String,
            newItem: String,
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * New lists must go through differ.submitList. getItemCount and onBindViewHolder both read
     * differ.currentList.
     */
    val differ = AsyncListDiffer(this, diffCallback)

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): GreetingCardImagesViewHolder {
        // Inflated with no parent argument, so the row does not take layout params from the
        // RecyclerView.
        return GreetingCardImagesViewHolder(
            GreetingCardImageItemBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    override fun onBindViewHolder(
        holder: GreetingCardImagesViewHolder,
        position: Int,
    ) {
        val greeting = differ.currentList[position]

        holder.binding.greetingImage.loadImageWOPlaceHolder(greeting)

        // The click handler captures the position as it was at bind time.
        holder.binding.root.setOnClickListener {
            selectedGreetingPosition = position
            listener.onGreetingThumbnailClick(greeting, position)
        }
    }

    interface OnGreetingThumbnailClickListener {
        fun onGreetingThumbnailClick(model: String, position: Int)
    }

    /**
     * Starts at 0 and is updated on each thumbnail tap, just before the listener is called.
     */
    var selectedGreetingPosition = 0

    inner class GreetingCardImagesViewHolder(val binding: GreetingCardImageItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
