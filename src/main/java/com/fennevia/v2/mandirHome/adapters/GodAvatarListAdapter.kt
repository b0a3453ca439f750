/*
 * Feeds a RecyclerView carousel of god avatars, where each row shows either a standard god image
 * over a background and carpet, or, for a user-uploaded god, a frame, chowki and god image stacked
 * in a separate layout. Callers set the data through submitList. getItemCount then reports
 * Int.MAX_VALUE for two or more avatars, and each bind maps the row's position back into the list
 * with a modulo. The selected god model, fixed for the adapter's life, picks which layout a row
 * uses, supplies the code for the fallback drawable and holds the id checked on tap. Successful
 * image loads on the standard path are reported through observerUtil with the row index and
 * godPosition.
 */
package com.fennevia.v2.mandirHome.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.model.GodAvatars
import com.fennevia.model.SelectGodModel
import com.fennevia.v2.common.ObserverUtil
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.loadImage
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.common.visible
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.mandirHome.utils.loadMandirBackgroundImage
import com.fennevia.v2.mandirHome.utils.loadMandirImage
import databinding.ItemGodListBinding
import app.preferences.AppPreferences

/**
 * selectGodModel is shared by every row, so all rows use the same layout and fallback image.
 * godPosition is only forwarded to the image-loaded callback, where null becomes 0.
 */
class GodAvatarListAdapter(
    val selectGodModel: SelectGodModel?,
    var ownGodAdapterListener: OwnGodAdapterListener?,
    val observerUtil: ObserverUtil,
    val godPosition: Int?,
    val mainViewModel: MainViewModel,
    private val prefsInstance: AppPreferences,
) :
    RecyclerView.Adapter<GodAvatarListAdapter.ViewHolder>() {

    /**
     * Null and empty are treated alike by every reader: no rows, and bind does nothing.
     */
    var avatarList: ArrayList<GodAvatars>? = null

    override fun getItemCount(): Int {
        // Worked counts: a null list gives 0, an empty list 0, one avatar 1, and four avatars
        // Int.MAX_VALUE.
        return if (avatarList != null) {
            // More than one avatar: report an effectively endless list so the carousel can wrap around
            if ((avatarList!!.size) > 1) Int.MAX_VALUE else (avatarList!!.size)
        } else {
            0
        }
    }

    companion object {
        /**
         * Known codes map to bundled drawables, a null code maps to the add-temple artwork, and
         * any other code gives 0. In bind, a null code skips this call through ?.let and also ends
         * up as 0.
         */
        fun getDefaultGodImage(godCode: String?): Int {
            return when (godCode) {
                "shiv_ji" -> R.drawable.shiv_ji
                "hanuman_ji" -> R.drawable.hanuman_ji
                "shri_krishna" -> R.drawable.krishna
                "shri_ganesha" -> R.drawable.ganesh_ji
                "lakshmi_mata" -> R.drawable.laxmi_ji
                "shani_dev" -> R.drawable.shani_dev
                "durga_maa" -> R.drawable.durga
                "daily_darshan" -> R.drawable.daily_darshan
                "khatu_shyam_ji" -> R.drawable.khatu_shyam
                "vishnu_ji" -> R.drawable.vishnu
                "saraswati_mata" -> R.drawable.saraswati_mata
                null -> R.drawable.img_add_temple_artwork // fallback default image
                else -> 0
            }
        }
    }

    /**
     * Implemented by the owner of the adapter. It is called only from handleOwnGodClick, and only
     * if the listener is non-null.
     */
    interface OwnGodAdapterListener {
        fun navigateToGodSelectionFragment()
    }

    inner class ViewHolder(val binding: ItemGodListBinding) : RecyclerView.ViewHolder(binding.root) {


        // The all-zero id marks the empty placeholder god, which opens the god selection
        private fun handleOwnGodClick(adapter: GodAvatarListAdapter, view: View) {
            if (adapter.selectGodModel?.id == "00000000-0000-0000-0000-000000000000") {
                adapter.ownGodAdapterListener?.navigateToGodSelectionFragment()
            }
        }


        /**
         * The name comes from the first entry of avatars.names, and null or empty names set the
         * text to null. The three images are taken from the list entry at layoutPosition modulo
         * the list size, not from the avatars argument.
         */
        private fun setUpOwnGod(binding: ItemGodListBinding, avatars: GodAvatars?) {
            val godName = avatars?.names?.takeIf { it.isNotEmpty() }?.get(0)
            binding.ownGodFrameChowkiLayout.tvGodName.text = godName
            avatarList?.takeIf { it.isNotEmpty() }?.let { avatarList ->
                val position = layoutPosition
                // For example, with 3 avatars and layoutPosition 10, index 10 % 3 = 1, the second
                // avatar.
                val data = avatarList[position % this@GodAvatarListAdapter.avatarList!!.size]
                data?.let {
                    data.layers?.let {
                        it.middle?.attachment?.let {
                            // If the middle layer's type is null, nothing is loaded into frameIv,
                            // and it keeps whatever a previous bind put there. Any non-null type
                            // loads the url through loadMandirImage.
                            it.type?.let { type ->
                                when (type.uppercase()) {
                                    "PNG", "JPG" -> {
                                        it.url?.let { it1 ->
                                            binding.ownGodFrameChowkiLayout.frameIv.loadMandirImage(it1)
                                        }
                                    }

                                    else -> {

                                        it.url?.let { it1 ->
                                            binding.ownGodFrameChowkiLayout.frameIv.loadMandirImage(it1)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    data.layers?.let {
                        it.floor?.attachment?.let {
                            // The floor layer follows the same null-type rule but loads into
                            // chowkiIv with loadImageNormal.
                            it.type?.let { type ->
                                when (type.uppercase()) {
                                    "PNG", "JPG" -> {
                                        it.url?.let { it1 ->
                                            binding.ownGodFrameChowkiLayout.chowkiIv.loadImageNormal(it1
                                            )
                                        }
                                    }

                                    else -> {

                                        it.url?.let { it1 ->
                                            binding.ownGodFrameChowkiLayout.chowkiIv.loadImageNormal(it1
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    data.avatarMedia?.let {
                        // A null type makes when fall to else, so unlike the layer images the
                        // avatar url is still loaded.
                        when (data.avatarMedia.type?.uppercase()) {
                            "PNG", "JPG" -> {
                                data.avatarMedia.url?.let { it1 -> binding.ownGodFrameChowkiLayout.ownGodIv.loadMandirImage(it1) }
                            }

                            else -> {

                                data.avatarMedia.url?.let { it1 ->
                                    binding.ownGodFrameChowkiLayout.ownGodIv.loadMandirImage(it1)
                                }
                            }
                        }
                    }

                }
            }
        }

        /**
         * The position parameter is used only as the index passed to onFirstGodImageLoaded, while
         * the avatar itself is chosen from layoutPosition.
         */
        fun bind(position: Int) {
            // A new listener is set on every bind and replaces the one left by the holder's
            // earlier use.
            binding.ivGods.setOnClickListener { view ->
                handleOwnGodClick(this@GodAvatarListAdapter, view)
            }

            // Both visibilities are set on each path because a recycled holder may still show the
            // other layout.
            if (selectGodModel?.isUserUploaded == true) {
                binding.ivGods.visibility = View.GONE
                binding.ownGodFrameChowkiLayout.root.visibility = View.VISIBLE
                setUpOwnGod(
                    binding,
                    avatarList?.takeIf { it.isNotEmpty() }
                        ?.let { it[layoutPosition % avatarList!!.size] })
            } else {
                binding.ivGods.visibility = View.VISIBLE
                binding.ownGodFrameChowkiLayout.root.visibility = View.GONE

                avatarList?.takeIf { it.isNotEmpty() }?.let { avatarList ->
                    val itemPosition = layoutPosition
                    val data = avatarList[itemPosition % this@GodAvatarListAdapter.avatarList!!.size]
                    data?.let { gods ->
                        if (gods.templeDetails == null) binding.ivCarpetForeground.gone() else binding.ivCarpetForeground.visible()
                        // Without a background url, the offline default is set explicitly so a
                        // reused holder does not keep the previous row's background.
                        if (gods.layers?.background?.attachment?.url != null) {
                            gods.layers?.background?.attachment?.url?.let { it1 ->
                                binding.ivBackground.loadMandirBackgroundImage(it1)
                            }

                        } else {
                            binding.ivBackground.setImageResource(R.drawable.default_bg_offline)
                        }
                        gods.avatarMedia?.let {
                            when (gods.avatarMedia.type?.uppercase()) {
                                "PNG", "JPG" -> {
                                    gods.avatarMedia.url?.let { url ->
                                        val defaultImageResId =
                                            selectGodModel?.code?.let { code -> getDefaultGodImage(code) } ?: 0
                                        binding.ivGods.loadImage(
                                            url,
                                            defaultImageResId,
                                            internetTier = prefsInstance.getString("current_internet_speed_tier", "tier_5") ?: "tier_5",
                                            isSuccess = {
                                                observerUtil.onFirstGodImageLoaded?.invoke(
                                                    position,
                                                    godPosition ?: 0
                                                )

                                            }
                                        )

                                    }
                                }

                                else -> {
                                    gods.avatarMedia.url?.let { url ->
                                        try {
                                            val defaultImageResId =
                                                selectGodModel?.code?.let { code -> getDefaultGodImage(code) } ?: 0
                                            binding.ivGods.loadImage(
                                                url,
                                                defaultImageResId,
                                                prefsInstance.getString("current_internet_speed_tier", "tier_5") ?: "tier_5",
                                                isSuccess = {
                                                    observerUtil.onFirstGodImageLoaded?.invoke(
                                                        position,
                                                        godPosition ?: 0
                                                    )
                                                }
                                            )
                                        } catch (e: IllegalArgumentException) {
                                            // image could not be loaded; the view is left unchanged
                                        }
                                    }
                                }
                            }
                        }

                    }
                }

            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the item view itself.
        return ViewHolder(ItemGodListBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null or empty list binds with 0. Otherwise the adapter position is reduced modulo the
        // size, so position 7 with 3 avatars binds with 1.
        holder.bind(position = (if (avatarList?.size == 0 || avatarList == null) 0 else avatarList?.size?.let { it1 -> position % it1 }!!))
    }

    /**
     * Only the reference is stored, so later changes the caller makes to the same list appear on
     * the next bind or count query.
     */
    fun submitList(avatarList: ArrayList<GodAvatars>?) {
        this.avatarList = avatarList
    }
}
