/*
 * Holds the login menu row's view binding, created once from the item view, with the context and
 * analytics handed in by the adapter.
 */
package com.fennevia.v2.menuNew.ui.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.helper.Analytics
import com.fennevia.v2.socialNew.data.model.SocialDetailItemModel
import databinding.MenuLoginBinding
import app.preferences.AppPreferences

class MenuLoginViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics
) : RecyclerView.ViewHolder(itemView) {

    val binding: MenuLoginBinding = MenuLoginBinding.bind(itemView)

    fun setData(
        viewType: Int,
        list: List<SocialDetailItemModel?>,
        prefsInstance: AppPreferences,
        onSeeUpdateClickListener: (SocialDetailItemModel?, Int) -> Unit
    ) {

    }
}
