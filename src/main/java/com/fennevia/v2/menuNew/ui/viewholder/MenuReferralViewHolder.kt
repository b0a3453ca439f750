/*
 * Binds the referral menu row: setData sets the title and a click handler. A tap logs an analytics
 * event and then asks the navigation callback to open the referral deeplink. The event records
 * whether contacts permission is currently granted.
 */
package com.fennevia.v2.menuNew.ui.viewholder

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.helper.Analytics
import com.fennevia.v2.menuNew.NavigationCallback
import com.fennevia.v2.menuNew.data.model.ReferralItem
import databinding.MenuReferralBinding
import org.json.JSONObject

class MenuReferralViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics,
    private val navigationCallback: NavigationCallback
) : RecyclerView.ViewHolder(itemView) {

    val binding: MenuReferralBinding? = MenuReferralBinding.bind(itemView)

    @SuppressLint("NotifyDataSetChanged")
    fun setData(position: Int, titleContent: String, data: ReferralItem?, analytics: Analytics) {
        binding?.apply {

            title.text = titleContent

            // The listener captures this binding's data, so rebinding replaces it with one for the
            // new item.
            container.setOnClickListener{
                handleReferralClick(data)
            }
        }
    }

    private fun handleReferralClick(data: ReferralItem?) {
        sendEvent()
        // If cta, action_attr or deeplink is missing, null is passed to the callback.
        navigationCallback.onReferralClick(data?.cta?.action_attr?.deeplink)
    }

    private fun sendEvent() {
        // Checked at click time, so the logged value follows the current grant, sent as the
        // strings yes or no.
        val isPermissionGranted = if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) "yes" else "no"

        analytics.logEvent(
            "menu_referral",
            "user",
            "click",
            "menu",
            location = "templeTab",
            attr1 = isPermissionGranted,
            isMqttEvent = true,
            isMixpanelEvent = true,
            mixpanel = JSONObject().put("is_contact_permission", isPermissionGranted)
        )
    }
}
