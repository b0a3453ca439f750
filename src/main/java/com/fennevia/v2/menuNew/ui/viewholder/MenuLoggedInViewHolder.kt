/*
 * Holds the logged-in menu row's view binding, created once from the item view, along with the
 * context and analytics passed in by the adapter.
 */
package com.fennevia.v2.menuNew.ui.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.helper.Analytics
import com.fennevia.v2.socialNew.data.model.SocialDetailItemModel
import databinding.MenuLoggedInBinding
import app.preferences.AppPreferences

class MenuLoggedInViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics
) : RecyclerView.ViewHolder(itemView) {

    val binding: MenuLoggedInBinding = MenuLoggedInBinding.bind(itemView)

    @SuppressLint("NotifyDataSetChanged")
    fun setData(
        viewType: Int,
        list: List<SocialDetailItemModel?>,
        prefsInstance: AppPreferences,
        onSeeUpdateClickListener: (SocialDetailItemModel?, Int) -> Unit
    ) {

    }
}
