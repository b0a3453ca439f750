/*
 * Binds one tutorial row in the store list, but only when a store is selected: three texts, a
 * thumbnail, a play icon and, for video media, a tap that opens a video player. The child views
 * are looked up once in the constructor through bindViews. setData then runs the binding helpers
 * for each bind. Image thumbnails load directly through Glide, while video thumbnails go to the
 * OfferingsTutorialListener passed in by the list's owner. A tap checks the current navigation
 * destination before navigating, then logs an analytics event.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsStoreList

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings

import cn.ItemOfferingsTutorialBinding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.glide.CustomGlideUrl
import com.bumptech.glide.Glide
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.monetisation.offerings.model.storeList.Tutorial
import com.fennevia.v2.monetisation.offerings.ui.fragment.main.OfferingsTabMainFragmentDirections

import app.preferences.AppPreferences

import com.bumptech.glide.load.engine.DiskCacheStrategy

class OfferingsTutorialViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val offeringsThumbnailListener: OfferingsTutorialListener
) :
    RecyclerView.ViewHolder(
        view
    ) {
    /**
     * Looked up once per holder; bindViews throws if the inflated item lacks an expected child, so
     * a bad layout fails at construction rather than on a later bind.
     */
    private val binding: ItemOfferingsTutorialBinding = bindViews(view)


    /**
     * Implemented by the list's owner; setThumbnail calls it with a video's URL and the target
     * view instead of loading that thumbnail through Glide itself.
     */
    fun interface OfferingsTutorialListener {
        fun loadOfferingsTutorialThumbnail(url: String, ivThumbnail: ImageView)
    }

    /**
     * The click listener is set only for video media and is cleared otherwise, so a recycled
     * holder that last showed a video drops its listener when rebound to an image tutorial.
     */
    private fun ItemOfferingsTutorialBinding.onClicks(tutorial: Tutorial) {
        if (tutorial.media?.mediaType == "video") {
            layoutTutorial.setOnClickListener {
                onVideoTutorialClick(tutorial, this@OfferingsTutorialViewHolder, it)
            }
        } else {
            layoutTutorial.setOnClickListener(null)
        }
    }

    /**
     * Each field is assigned unconditionally, so a null field shows empty text and clears whatever
     * a previous bind left there.
     */
    private fun ItemOfferingsTutorialBinding.setTexts(tutorial: Tutorial) {
        tvTutorialDesc.text = tutorial.description
        tvTutorialHeader.text = tutorial.header
        tvTutorialTitle.text = tutorial.title
    }

    /**
     * Only the "image" and "video" media types load anything; any other type, or null media,
     * leaves ivThumbnail showing its earlier image. An exception from either load is caught and
     * ignored, so setData still goes on to onClicks and setVisibility.
     */
    private fun ItemOfferingsTutorialBinding.setThumbnail(tutorial: Tutorial) {
        try {
            if (tutorial.media?.mediaType == "image") {
                // centerCrop fills the view and crops the overflow; DiskCacheStrategy.DATA keeps
                // the downloaded source on disk rather than resized results.
                Glide.with(ivThumbnail.context)
                    .load(CustomGlideUrl(tutorial.media?.mediaUrl))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(ivThumbnail)
            } else if (tutorial.media?.mediaType == "video") {
                // A null URL skips the listener call, leaving the previous thumbnail in place.
                tutorial.media?.mediaUrl?.let {
                    offeringsThumbnailListener.loadOfferingsTutorialThumbnail(
                        it, ivThumbnail
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The play icon is hidden only for "image"; "video", an unknown type or null media all show
     * it, e.g. media == null gives VISIBLE.
     */
    private fun ItemOfferingsTutorialBinding.setVisibility(tutorial: Tutorial) {
        if (tutorial.media?.mediaType == "image") {
            ivPlayIcon.visibility = View.GONE
        } else {
            ivPlayIcon.visibility = View.VISIBLE
        }
    }

    /**
     * position is not read here. With isStoreSelected false, the root goes through makeHeightZero
     * and no child is touched. With it true but tutorial null, the root goes through
     * makeHeightWrapContent and the children keep their previous contents.
     */
    fun setData(
        tutorial: Tutorial?,
        position: Int,
        isStoreSelected: Boolean
    ) {
        if (isStoreSelected) {
            binding.root.makeHeightWrapContent()
            tutorial?.let<Tutorial, Unit> {
                binding.apply {
                    setTexts(it)
                    setThumbnail(it)
                    onClicks(it)
                    setVisibility(it)
                }
            }
        } else {
            binding.root.makeHeightZero()
        }
    }

    companion object {
        // Binds the item layout, failing with the id of the first missing view.
        private fun bindViews(view: View): ItemOfferingsTutorialBinding {
            // id always holds the last id looked up, so the exception below names the first
            // missing view; e.g. a layout without iv_thumbnail reports that id.
            var id = R.id.card_video
            if (ViewBindings.findChildViewById<View>(view, id) as CardView? != null) {
                id = R.id.iv_line
                if (ViewBindings.findChildViewById<View>(view, id) as ImageView? != null
                ) {
                    id = R.id.iv_play_icon
                    val ivPlayIcon = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                    if (ivPlayIcon != null) {
                        id = R.id.iv_thumbnail
                        val ivThumbnail = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                        if (ivThumbnail != null) {
                            id = R.id.separator
                            if (ViewBindings.findChildViewById<View>(view, id) != null
                            ) {
                                // The root itself is cast here, so a root that is not a
                                // ConstraintLayout throws ClassCastException instead of the
                                // missing-view message.
                                val view2 = view as ConstraintLayout
                                id = R.id.tv_tutorial_desc
                                val tvTutorialDesc = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                if (tvTutorialDesc != null) {
                                    id = R.id.tv_tutorial_header
                                    val tvTutorialHeader = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                    if (tvTutorialHeader != null) {
                                        id = R.id.tv_tutorial_title
                                        val tvTutorialTitle = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                        if (tvTutorialTitle != null) {
                                            return ItemOfferingsTutorialBinding(
                                                view2,
                                                ivPlayIcon,
                                                ivThumbnail,
                                                view2,
                                                tvTutorialDesc,
                                                tvTutorialHeader,
                                                tvTutorialTitle
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            val stringBuilder = StringBuilder()
            stringBuilder.append("Missing required view with ID: ")
            stringBuilder.append(resourceName)
            val throwable = NullPointerException(stringBuilder.toString())
            throw throwable
        }

        /**
         * Navigates only when the tapped view's context is MainActivity and the nav host passes
         * the destination check for offeringsMainTabFragment. This keeps the action from
         * OfferingsTabMainFragmentDirections in use only while that destination is current.
         */
        private fun onVideoTutorialClick(
            tutorial: Tutorial,
            holder: OfferingsTutorialViewHolder,
            tileMain: View
        ) {
            val context = tileMain.context
            var activity: MainActivity? = null
            if (context is MainActivity) {
                activity = context as MainActivity?
            }
            val activity2 = activity
            if (activity2 != null && Navigation.findNavController(
                    activity2,
                    R.id.nav_host_fragment_activity_main
                ).checkCurrentDestinationFragment(R.id.offeringsMainTabFragment)
            ) {
                // Title, description and media URL are passed as the player's arguments, and each
                // may be null.
                val action =
                    OfferingsTabMainFragmentDirections.actionOfferingsMainFragmentToHomeVideoPlayerFragment(
                        tutorial.title,
                        tutorial.description,
                        tutorial.media?.mediaUrl
                    )
                val context2 = tileMain.context
                val activity3 = if (context2 is MainActivity) context2 else null
                activity3?.let {
                    Navigation.findNavController(it, R.id.nav_host_fragment_activity_main).navigate(action)
                }
            }
            // Logged whether or not navigation happened; any exception from the analytics call is
            // ignored.
            try {
                holder.analytics.logEvent(
                    "teltaza_temple_list_tab_explainer_video",
                    "user",
                    "click",
                    "mandir",
                    null,
                    "templeTab"
                )
            } catch (e: Exception) {
            }
        }
    }


}
