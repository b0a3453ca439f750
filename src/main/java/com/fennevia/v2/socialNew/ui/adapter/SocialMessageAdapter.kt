/*
 * Binds community social messages into RecyclerView rows, each showing the post text with see
 * more/see less, author, date, reaction and comment counts, attachments, the latest comment and
 * the current user's avatar. ListAdapter diffs submitted lists with DIFF_UTIL and calls
 * onBindViewHolder for changed rows. Image, share and caption taps go to the constructor
 * callbacks. Item and reaction taps go to listeners that must be installed through the two setters
 * first; until then those taps do nothing. The share tap also opens a sharing bottom sheet, but
 * only when the context is a MainActivity.
 */
package com.fennevia.v2.socialNew.ui.adapter

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.SocialMessagesItemBinding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.home.rashifalcard.interfaceClass.OnShowMoreTouchListener
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.socialNew.data.model.SocialMessagesChildEntity
import com.fennevia.v2.uicomponents.numberFormatter
import com.fennevia.v2.uicomponents.showHindiDate

import org.json.JSONObject

import app.preferences.AppPreferences

import logging.AppLogger

class SocialMessageAdapter(
    val context: Context,
    val analytics: Analytics,
    val subscribed: Boolean,
    val prefs: AppPreferences,
    val communityId: String?,
    private val onImageVideoClickListener: (socialMessagesChildEntity: SocialMessagesChildEntity, position: Int) -> Unit,
    private val onShareContentClickListener: ((socialMessagesChildEntity: SocialMessagesChildEntity) -> Unit),
    private val onCaptionClickListener: ((socialMessagesChildEntity: SocialMessagesChildEntity) -> Unit)
) :
    ListAdapter<SocialMessagesChildEntity, SocialMessageAdapter.SocialMessageItemViewHolder>(DIFF_UTIL),
    OnShowMoreTouchListener {

    /**
     * Holds the item bound most recently, which is not necessarily the row on screen or the one
     * tapped. The adapter-level onShowMoreClick reads it, so calling that before any bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var socialMessagesChildEntity: SocialMessagesChildEntity

    companion object {
        /**
         * Rows count as the same item when code matches, and are rebound whenever equals reports
         * any difference in content.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<SocialMessagesChildEntity>() {
            override fun areItemsTheSame(
                oldItem: SocialMessagesChildEntity,
                newItem: SocialMessagesChildEntity
            ): Boolean {
                return oldItem.code == newItem.code
            }

            override fun areContentsTheSame(
                oldItem: SocialMessagesChildEntity,
                newItem: SocialMessagesChildEntity
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Nullable and invoked with ?., so row, comment and last-comment taps are ignored until
     * setItemClickListener supplies a listener.
     */
    private var onItemClickListener: ((SocialMessagesChildEntity, Int) -> Unit)? = null
    /**
     * Arguments are the item, the reaction name ("heart" or "namaste"), the requested new state,
     * and the adapter position at bind time.
     */
    private var reactionClickListener: ((SocialMessagesChildEntity, String, Boolean, Int) -> Unit)? = null

    /**
     * Forwards to analytics.logEvent with source "community_page" and bottomNavigationId
     * "socialTab" fixed. eventType defaults to "user", each attr defaults to empty, and jsonObject
     * is passed as the mixpanel payload.
     */
    fun fireEvent(
        event:String,
        subtype:String,
        eventType : String ="user",
        attr1: String = "",
        attr2: String = "",
        attr3: String = "",
        attr4: String = "",
        attr5: String = "",
        attr6: String = "",
        jsonObject:JSONObject?=null,
    ){
        analytics.logEvent(
            event = event,
            eventType = eventType,
            subType = subtype,
            source = "community_page",
            bottomNavigationId = "socialTab",

            attr1 = attr1,
            attr2 = attr2,
            attr3 = attr3,
            attr4 = attr4,
            attr5 = attr5,
            attr6 = attr6,
            mixpanel = jsonObject
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SocialMessageItemViewHolder {
        // attachToParent is false because RecyclerView attaches the returned root itself.
        val binding =
            SocialMessagesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SocialMessageItemViewHolder(binding)
    }

    /**
     * Returning the position gives every row its own view type, so holders are pooled per position
     * and never reused across positions; onCreateViewHolder ignores the value and always inflates
     * the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Uses the shared socialMessagesChildEntity field rather than a captured item; only an expand
     * (true) triggers the caption callback, and a collapse is just logged.
     */
    override fun onShowMoreClick(isExpanded: Boolean) {
        if(isExpanded == true)
        {
            onCaptionClickListener(socialMessagesChildEntity)
        }else{
            AppLogger.log("SocialMessageFragment", "ShowLess")
        }

    }

    inner class SocialMessageItemViewHolder(val binding: SocialMessagesItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: SocialMessageItemViewHolder, i: Int) {
        with(holder)
        {
        // The item is also stored in the shared field, so after this line the field points at this
        // row until the next bind.
        val item = getItem(i)
            socialMessagesChildEntity = item
        // A fresh listener per bind captures this row's item, so expanding the caption reports the
        // right post even after other rows have been bound.
        binding.postText.setListener(object : OnShowMoreTouchListener {
            override fun onShowMoreClick(isExpanded: Boolean) {
                if (isExpanded) {
                    onCaptionClickListener(item)
                } else {
                    AppLogger.log("SocialMessageFragment", "ShowLess")
                }
            }
        })
            // These locals are captured by the heart and namaste click lambdas below and never
            // change after binding, so repeated taps request the same new state until the row is
            // rebound with new data.
            var toggleHeart = false
            var toggleNamaste = false
        binding.postText.movementMethod =
            LinkMovementMethod.getInstance() // without LinkMovementMethod, link can not click
        binding.postText.text = item.text
            binding.authorImage.loadImageNormal(item.author_profile_picture)
        // A null reactions object counts as not selected for both icons.
        toggleHeart = item.reactions?.heart ?: false
        toggleNamaste = item.reactions?.namaste ?: false
        binding.authorName.text = item.author_name
         // When posted_on is null, postDate is not touched and keeps whatever text it already had.
         if(item.posted_on !=null) {
             val date = item.posted_on?.let { showHindiDate(it,context) }
            binding.postDate.text = date
        }

        // A null or zero count shows only the label; otherwise the formatted number, a space and
        // the label. For example, heart = 0 gives just the like text, and heart = 12 gives
        // numberFormatter(12) followed by the like text.
        if (item.reaction_count?.heart?.let { it } != null) {
            val heart = item.reaction_count?.heart
            if (heart == 0) {
                binding.heartCount.text =
                    "${context.resources.getString(R.string.like_text)}"
            } else {
                val heart = item.reaction_count?.heart
                if (heart != null)
                    binding.heartCount.text =
                        "${heart.numberFormatter()} ${context.resources.getString(R.string.like_text)}"
            }
        } else {
            binding.heartCount.text =
                "${context.resources.getString(R.string.like_text)}"
        }

        // Same null-or-zero rule as hearts, using the namaste label.
        if (item.reaction_count?.namaste?.let { it } != null) {
            val namaste = item.reaction_count?.namaste
            if (namaste == 0) {
                binding.namasteCount.text =
                    "${context.resources.getString(R.string.namaste_text)}"
            } else {
                val namaste = item.reaction_count?.namaste
                if (namaste != null)
                    binding.namasteCount.text =
                        "${namaste.numberFormatter()} ${context.resources.getString(R.string.namaste_text)}"
            }
        } else {
            binding.namasteCount.text =
                "${context.resources.getString(R.string.namaste_text)}"
        }
        // Same null-or-zero rule again, for comment_count and the comment label.
        if (item.comment_count?.let { it } != null)
        {
            val c_count = item.comment_count
            if(c_count == 0) {
                binding.commentCount.text = "${context.resources.getString(R.string.comment_text)}"
            }else {
                val comment_count = item.comment_count
                if (comment_count != null)
                    binding.commentCount.text =
                        "${comment_count.numberFormatter()} ${context.resources.getString(R.string.comment_text)}"
            }
        }else{
            binding.commentCount.text = "${context.resources.getString(R.string.comment_text)}"
        }
        // The attachment views are hidden unless attachments is non-null and has_attachment is
        // true.
        if(item.attachments == null || item.has_attachment != true)
        {
            binding.postImage.visibility = View.GONE
            binding.multipleImageLl.visibility = View.GONE

        }
        else if (item.has_attachment == true)
        {
            // Four or more attachments fill the 2x2 grid from the first four paths; any beyond
            // index 3 are not shown. A null path leaves that cell with whatever image it already
            // had.
            if (item.attachments!!.size >= 4) {
                binding.multipleImageLl.visibility = View.VISIBLE
                binding.postImage.visibility = View.GONE
                binding.innerLl2.visibility = View.VISIBLE
                binding.image3.visibility = View.VISIBLE
                binding.image4.visibility = View.VISIBLE
                if (item.attachments!![0].path != null)
                    binding.image1.loadImageNormal(item.attachments!![0].path!!)
                if (item.attachments!![1].path != null)
                    binding.image2.loadImageNormal(item.attachments!![1].path!!)
                if (item.attachments!![2].path != null)
                    binding.image3.loadImageNormal(item.attachments!![2].path!!)
                if (item.attachments!![3].path != null)
                    binding.image4.loadImageNormal(item.attachments!![3].path!!)
            } else if (item.attachments!!.size == 2) {
                // Two attachments use only the first grid row; the second row and image3/image4
                // are hidden.
                binding.multipleImageLl.visibility = View.VISIBLE
                binding.postImage.visibility = View.GONE
                binding.image3.visibility = View.GONE
                binding.image4.visibility = View.GONE
                binding.innerLl2.visibility = View.GONE
                if (item.attachments!![0].path != null)
                    binding.image1.loadImageNormal(item.attachments!![0].path!!)
                if (item.attachments!![1].path != null)
                    binding.image2.loadImageNormal(item.attachments!![1].path!!)

            } else if (item.attachments!!.size == 1) {
                // A single attachment uses the large postImage view instead of the grid.
                binding.postImage.visibility = View.VISIBLE
                binding.multipleImageLl.visibility = View.GONE
                // For a VIDEO, the thumbnail is preferred and the path is used only when the
                // thumbnail is null or empty; the video icon is shown either way. When the chosen
                // source is null, the image and icon keep their previous state.
                if (item.attachments!![0]!!.type == "VIDEO") {
                    if (item.attachments!![0].thumbnail.isNullOrEmpty()) {
                        if (item.attachments!![0].path != null) {
                            binding.image.loadImageNormal(item.attachments!![0].path ?: "")
                            binding.videoIcon.visibility = View.VISIBLE
                        }
                    } else {
                        if (item.attachments!![0]?.thumbnail != null) {
                            binding.image.loadImageNormal(item.attachments!![0].thumbnail!!)
                            binding.videoIcon.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // Any other type loads its path and hides the video icon, again only when the
                    // path is non-null.
                    if (item.attachments!![0].path != null) {
                        binding.image.loadImageNormal(item.attachments!![0].path!!)
                        binding.videoIcon.visibility = View.GONE
                    }
                }

            } else if (item.attachments!!.size == 3) {
                // Three attachments show both grid rows with image4 hidden, leaving one empty
                // cell.
                binding.multipleImageLl.visibility = View.VISIBLE
                binding.postImage.visibility = View.GONE
                binding.innerLl2.visibility = View.VISIBLE
                binding.image3.visibility = View.VISIBLE
                binding.image4.visibility = View.GONE
                if (item.attachments!![0].path != null)
                    binding.image1.loadImageNormal(item.attachments!![0].path!!)
                if (item.attachments!![1].path != null)
                    binding.image2.loadImageNormal(item.attachments!![1].path!!)
                if (item.attachments!![2].path != null)
                    binding.image3.loadImageNormal(item.attachments!![2].path!!)
            } else {
                // An empty attachments list hides both the single view and the grid.
                binding.postImage.visibility = View.GONE
                binding.multipleImageLl.visibility = View.GONE
            }
        }


        // Icons reflect only the bound reaction state; tapping a reaction does not change them
        // until new data is bound.
        reactionVisibility(this,toggleHeart,toggleNamaste)

        // Without a last comment, the whole preview (name, avatar, text) is hidden.
        if (item.last_comment == null) {
            binding.commenterName.visibility = View.GONE
            binding.commentImage.visibility = View.GONE
            binding.commentText.visibility = View.GONE
        } else {
            binding.commenterName.visibility = View.VISIBLE
            binding.commentImage.visibility = View.VISIBLE
            binding.commentText.visibility = View.VISIBLE
            binding.commenterName.text = item.last_comment?.user_name.orEmpty()
            // A missing avatar clears the image so a previously loaded picture does not stay
            // visible.
            val failed_profile_pic = item.last_comment.profile_picture
            if(failed_profile_pic !=null)
            binding.commentImage.loadImageNormal(failed_profile_pic)
            else
            binding.commentImage.setImageDrawable(null)

            binding.commentText.text = item.last_comment.text
        }
            // The current user's stored avatar is loaded into the comment-entry row for every
            // post, whether or not a last comment exists.
            val user_pic = prefs.getString("profilePic", "")
            if(user_pic != null){
                binding.commentImageLast.loadImageNormal(user_pic)
            }

        // The commenter name, comment row and last-comment block all report the same item and
        // bind-time position to one listener.
        binding.commenterNameLast.setOnClickListener {
            onItemClickListener?.invoke(item, i)
        }

        binding.rlComment.setOnClickListener {
            onItemClickListener?.invoke(item, i)
        }

        binding.llLastComment.setOnClickListener {
            onItemClickListener?.invoke(item, i)
        }
        // See-less and see-more labels are set on every bind from string resources.
        binding.postText.setTrimExpandedText(context.resources.getString(R.string.see_less))
        binding.postText.setTrimCollapsedText(context.resources.getString(R.string.see_more))
        // Sends the opposite of the bound state as the requested value; for example, a post bound
        // with heart true sends false.
        binding.rlHeart.setOnClickListener {
            reactionClickListener?.invoke(item, "heart", !toggleHeart, i)
        }
        binding.rlNamaste.setOnClickListener {
            reactionClickListener?.invoke(item, "namaste", !toggleNamaste, i)
        }
        // Nothing happens unless message_share_text is non-null. The content callback runs first,
        // then the sheet opens. With no attachments, or a null first path, share(item) passes null
        // media.
        binding.rlShare.setOnClickListener {
            if (item.message_share_text != null) {
                onShareContentClickListener(item)
                // a blank first attachment path means only the text is shared
                if (item.attachments?.getOrNull(0)?.path?.isBlank() == true) {
                    share(item, true)
                } else {
                    share(item)
                }
            }
        }
        // The single image and the grid both report the item and its bind-time position.
        binding.postImage.setOnClickListener {
            onImageVideoClickListener(item, i)
        }

        binding.multipleImageLl.setOnClickListener {
            onImageVideoClickListener(item, i)
        }
        }
    }


    /**
     * Swaps each icon between its selected and default drawable based on the bound reaction flags.
     */
    private fun reactionVisibility(holder: SocialMessageItemViewHolder,heartSelected:Boolean, namasteSelected:Boolean){
        if(heartSelected==true){
            holder.binding.heartImage.setImageResource(R.drawable.ic_like__selected)
        } else {
            holder.binding.heartImage.setImageResource(R.drawable.ic_like_default)
        }

        if (namasteSelected == true) {
            holder.binding.namasteImage.setImageResource(R.drawable.ic_pray__selected)
        } else {
            holder.binding.namasteImage.setImageResource(R.drawable.ic_pray_default)
        }
    }

    /**
     * Replaces any previously set listener; only one is kept.
     */
    fun setItemClickListener(listener: (SocialMessagesChildEntity, Int) -> Unit) {
        onItemClickListener = listener
    }

    /**
     * Replaces any previously set reaction listener; only one is kept.
     */
    fun setReactionClickListener(listener: (SocialMessagesChildEntity, String, Boolean, Int) -> Unit) {
        reactionClickListener = listener
    }

    fun share(socialMessagesChildEntity: SocialMessagesChildEntity, isForTextOnly:Boolean = false)
    {
            // A context that is not a MainActivity makes the safe cast yield null, so no sheet is
            // shown.
            val share: MainActivity? = context as? MainActivity
                // The sheet receives the text under the "message" key and the item's deeplink. In
                // text-only mode mediaUrl is null and mediaType is "TEXT"; otherwise both come
                // from the first attachment, if any. The item id goes to setAttrs, and the sheet
                // is shown with the tag "share_screen".
                share?.supportFragmentManager?.let { manager ->
                    SharingScreenBottomSheetFragment(
                        "social",
                        "message",
                        "1",
                        hashMapOf("message" to socialMessagesChildEntity.text.toString()),
                        "default",
                        deeplink = socialMessagesChildEntity.deeplink,
                        mediaUrl =  if(isForTextOnly.not()) socialMessagesChildEntity.attachments?.getOrNull(0)?.path else null,
                        mediaType = if(isForTextOnly) "TEXT" else socialMessagesChildEntity.attachments?.getOrNull(0)?.type,
                        false
                    ).apply { setAttrs(socialMessagesChildEntity.id) }.show(
                        manager,
                        "share_screen"
                    )
                }
    }



}
