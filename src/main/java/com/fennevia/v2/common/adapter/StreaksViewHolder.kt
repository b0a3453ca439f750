/*
 * Fills one streak card with a label, an optional bonus icon and an info image, each image loaded
 * either as a static picture through Glide or as an animation from a URL, chosen by its
 * attachmentType.
 */
package com.fennevia.v2.common.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.StreakItemBinding
import com.fennevia.R
import com.fennevia.notifa.model.StreakItem
import com.fennevia.v2.glide.CustomGlideUrl
import com.bumptech.glide.Glide

class StreaksViewHolder(val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: StreakItemBinding = StreakItemBinding.bind(itemView)

    fun setData(streakItem: StreakItem) {
        binding.label.text = streakItem.label
        val bonusIcon = streakItem.bonusIcon
        // A null bonusIcon also lands here, since the safe call yields null; INVISIBLE still
        // reserves the icon's space.
        if (bonusIcon?.attachmentPath.isNullOrEmpty()) {
            binding.bonusIcon.visibility = View.INVISIBLE
        } else {
            binding.bonusIcon.visibility = View.VISIBLE
            // Only "PNG" and "LOTTIE" load anything; another type leaves the view visible without
            // loading into it.
            when (bonusIcon?.attachmentType) {
                "PNG" -> {
                    Glide.with(context)
                        .load(CustomGlideUrl(streakItem.bonusIcon?.attachmentPath)).placeholder(
                            R.drawable.ic_streak_generic_bonus
                        ).error(R.drawable.ic_streak_generic_bonus)
                        .into(binding.bonusIcon)
                }

                "LOTTIE" -> {
                    try {
                        // The empty failure listener means a failed animation download is ignored
                        // instead of going to Lottie's default handler, and the catch covers
                        // errors thrown by the call itself.
                        binding.bonusIcon.setFailureListener { }
                        binding.bonusIcon.setAnimationFromUrl(streakItem.bonusIcon?.attachmentPath)
                    } catch (_: Exception) {
                    }
                }
            }
        }
        val info = streakItem.info
        // Unlike the bonus icon, the info view is never hidden, and for a PNG the default streak
        // image shows while loading and on failure.
        when (info?.attachmentType) {
            "PNG" -> {
                Glide.with(context)
                    .load(CustomGlideUrl(streakItem.info?.attachmentPath))
                    .placeholder(R.drawable.img_default_streak)
                    .error(R.drawable.img_default_streak)
                    .into(binding.info)
            }

            "LOTTIE" -> {
                try {
                    binding.info.setFailureListener { }
                    binding.info.setAnimationFromUrl(streakItem.info?.attachmentPath)
                } catch (_: Exception) {
                }
            }
        }
    }
}
