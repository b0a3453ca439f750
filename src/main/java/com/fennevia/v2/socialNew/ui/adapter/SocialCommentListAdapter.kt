/*
 * Shows comments through a ListAdapter, which diffs each submitted list by comment id and then by
 * equality, so only changed rows re-bind. Each row shows the avatar, author name and text. A
 * delete icon appears only on comments whose user_id matches the stored userId preference.
 * Deletion runs from the icon tap to a popup menu, then to a confirmation dialog, and ends in
 * onDeleteCommentClickListener. onFireEvent receives analytics event names and types at each of
 * these steps.
 */
package com.fennevia.v2.socialNew.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.v2.common.loadSmallSquareImage
import com.fennevia.v2.socialNew.data.model.SocialCommentItemModel
import com.fennevia.v2.uicomponents.leaveDialoguePopup
import databinding.SocialCommentPageItemBinding
import app.preferences.AppPreferences

open class SocialCommentListAdapter(
    val context: Context,
    private val prefsInstance: AppPreferences,
    private val onDeleteCommentClickListener: (commentResponse: SocialCommentItemModel, deleteClicked: Boolean, position: Int) -> Unit,
    private val onFireEvent: (eventName: String, eventType: String) -> Unit
) :
    ListAdapter<SocialCommentItemModel, SocialCommentListAdapter.SocialCommentViewHolder>(DIFF_UTIL) {

    companion object {
        /**
         * areItemsTheSame matches rows by id, so an edited comment keeps its row;
         * areContentsTheSame then decides whether that row must be re-bound.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<SocialCommentItemModel>() {
            override fun areItemsTheSame(
                old: SocialCommentItemModel,
                aNew: SocialCommentItemModel
            ): Boolean {
                return old.id == aNew.id
            }

            override fun areContentsTheSame(
                old: SocialCommentItemModel,
                aNew: SocialCommentItemModel
            ): Boolean {
                // Uses the model's equals, so any field difference counts as changed content.
                return old == aNew
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialCommentViewHolder =
        SocialCommentViewHolder(SocialCommentPageItemBinding.inflate(LayoutInflater.from(parent.context)))

    override fun onBindViewHolder(holder: SocialCommentViewHolder, position: Int) {

        // Read on every bind with an empty default; comparing it with each comment's user_id
        // decides who may delete.
        val loginUserId = prefsInstance.get("userId", "").toString()

        val item = getItem(position)
        holder.binding.ivProfileImage.loadSmallSquareImage(item.profile_picture)
        holder.binding.authorName.text = item.user_name
        holder.binding.commentText.text = item.text

        if (item.user_id == loginUserId) {
            holder.binding.ivDeleteComment.visibility = View.VISIBLE
        } else
            holder.binding.ivDeleteComment.visibility = View.GONE

        // The listener is set on every bind, whether the icon is visible or not, and it captures
        // this bind's item and position for the later callbacks.
        holder.binding.ivDeleteComment.setOnClickListener {
            onFireEvent.invoke("reactions_comment_kebab", "click")
            onFireEvent.invoke("reactions_comment_delete_PopUp_impression", "impression")
            val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.social_menu_custom_layout, null)
            val width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            val height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            val focusable = true // lets taps outside the popup also dismiss it
            val popupWindow = PopupWindow(popupView, width, height, focusable)
            // The y offset of -100 lifts the popup 100 pixels from its default spot just below the
            // icon.
            popupWindow.showAsDropDown(it, 0, -100)

            // The whole popup view is the click target, so a tap anywhere on the menu opens the
            // confirmation dialog.
            popupView.setOnClickListener {
                onFireEvent.invoke("reactions_comment_delete_confirm", "click")
                onFireEvent.invoke("reactions_comment_delete_confirmPopUp_impression", "impression")
                // Both choices call onDeleteCommentClickListener, with deleteClicked true for yes
                // and false for no, and both dismiss the popup, so the caller alone decides what
                // deletion means.
                leaveDialoguePopup(
                    context,
                    context.getString(R.string.delete_comment_text),
                    "",
                    context.getString(R.string.comment_yes),
                    context.resources.getString(R.string.no_leave_it),
                    "",
                    onYesClick = {
                        onDeleteCommentClickListener(item, true, position)
                        popupWindow.dismiss()

                    },
                    onNoClick = {
                        onDeleteCommentClickListener(item, false, position)
                        popupWindow.dismiss()

                    }
                )
            }

        }

        // Hides the divider only under the last comment; with 3 comments, position 2 hides it and
        // positions 0 and 1 show it.
        if (position == itemCount - 1)
            holder.binding.viewComment.visibility = View.GONE
        else
            holder.binding.viewComment.visibility = View.VISIBLE
    }

    inner class SocialCommentViewHolder(val binding: SocialCommentPageItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
