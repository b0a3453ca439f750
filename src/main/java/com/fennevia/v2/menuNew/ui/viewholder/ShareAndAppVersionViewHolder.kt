/*
 * Fills the share and app-version row from the item's texts and the installed package's version
 * name. A tap on the share area becomes a share action for the navigation callback.
 */
package com.fennevia.v2.menuNew.ui.viewholder

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.v2.menuNew.NavigationCallback
import com.fennevia.v2.menuNew.data.model.ShareAndAppVersionItem
import databinding.ShareAndAppVersionBinding

class ShareAndAppVersionViewHolder(
    val binding: ShareAndAppVersionBinding,
    val navigationCallback: NavigationCallback
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(viewType: Int, data: ShareAndAppVersionItem?) {
        binding.apply {
            title.text = data?.title
            subtitle.text = data?.subtitle
            message.text = data?.message
            // The version number is read from the installed package.
            version.text = root.context.getString(R.string.version) + " " +
                root.context.packageManager.getPackageInfo(root.context.packageName, 0).versionName

            shareContainer.setOnClickListener{
                val deeplink = data?.cta?.action_attr?.deeplink ?: ""

                val uri = Uri.parse(deeplink)
                val params = uri.getQueryParameter("action")
                if (params != null){
                    navigationCallback.setOnShareClickListener(params)
                    navigationCallback.closeDrawer()
                }
            }
        }
    }
}
