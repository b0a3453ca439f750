/*
 * Shows banner images in a list. Tapping a banner logs an analytics event, closes the drawer and
 * opens the banner's deeplink tagged with source=menu through NavigationCallback. Each bind loads
 * the image from image_url and shows or hides a chevron according to showChevron, which defaults
 * to true. sendEvent logs the same fixed event for every banner.
 */
package com.fennevia.v2.menuNew.ui.adapter

import org.json.JSONObject
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import databinding.MenuBannerItemBinding

import com.fennevia.helper.Analytics
import com.fennevia.v2.common.addUriParameter
import com.fennevia.v2.common.loadHeroImage
import com.fennevia.v2.menuNew.NavigationCallback
import com.fennevia.v2.menuNew.data.model.BannerItem

class MenuBannerAdapter(
    private val navigationCallback: NavigationCallback,
    val context: Context,
    private  val dataList : List<BannerItem>,
    val analytics: Analytics,
    val showChevron: Boolean = true
) : RecyclerView.Adapter<MenuBannerAdapter.MenuBannerViewHolder>() {


    private fun sendEvent(){
        // The event goes to both the MQTT and Mixpanel channels with location templeTab, and the
        // Mixpanel payload is a JSON object built from a one-entry map.
        analytics.logEvent(
            "menu_banner", "user", "click", "menu",
            location = "templeTab",
            isMqttEvent = true,
            isMixpanelEvent = true,
            mixpanel = JSONObject(hashMapOf("promoted_feature" to "") as Map<*, *>)
        )
    }
    inner class MenuBannerViewHolder(var binding: MenuBannerItemBinding) :
        RecyclerView.ViewHolder(binding.root){

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuBannerViewHolder {
        return MenuBannerViewHolder(MenuBannerItemBinding.inflate(LayoutInflater.from(parent.context),
            parent,false))
    }

    override fun onBindViewHolder(holder: MenuBannerViewHolder, position: Int) {
        val binding = holder.binding
        binding.image.loadHeroImage(dataList[position].image_url)

        // Visibility is set in both branches on every bind, so a recycled holder never keeps the
        // previous chevron state.
        if(showChevron){
            binding.ivChevron.visibility = View.VISIBLE
        }else{
            binding.ivChevron.visibility = View.GONE
        }

        binding.image.setOnClickListener {
            // The event is logged before the deeplink check, so taps on banners without a deeplink
            // still count as clicks.
            sendEvent()
            val bannerCta = dataList[position].cta
           val bannerDeeplink =  bannerCta?.action_attr?.deeplink ?: return@setOnClickListener
            // Tags the deeplink with source=menu; a missing deeplink returns before Uri.parse.
            val uri =Uri.parse(bannerDeeplink).addUriParameter("source", "menu")

            // The drawer closes before navigation is requested.
            navigationCallback.closeDrawer()
            navigationCallback.safeNavigateToDeepLink(uri, true)
        }
    }


}
