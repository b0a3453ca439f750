/*
 * Shows shortcut items as tappable cards with a title and an icon, and sends taps to
 * NavigationCallback. onBindViewHolder fills each card from featureList and gives it a push-down
 * press animation whose click listener calls onCardClick with the bound position. onCardClick
 * vibrates and, only when the item has a deeplink, logs an event, navigates to the parsed Uri and
 * closes the drawer. isSpecial only picks the event category.
 */
package com.fennevia.v2.menuNew.ui.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.thekhaeng.pushdownanim.PushDownAnim

import databinding.MenuMahabhandarItemBinding

import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.menuNew.NavigationCallback
import com.fennevia.v2.menuNew.data.model.ActionShortCutsItem

class MenuActionListAdapter(
    private var featureList: List<ActionShortCutsItem>,
    val analyticsInstance: Analytics,
    private val isSpecial: Boolean,
    private val navigationCallback: NavigationCallback

) : RecyclerView.Adapter<MenuActionListAdapter.MenuMahabhandarViewHolder>() {
    inner class MenuMahabhandarViewHolder(var binding: MenuMahabhandarItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Opens the item's deeplink, if it has one, and closes the drawer
    private fun onCardClick(pos: Int, view: View) {
        /**
         * When isSpecial is true the label is "for_you", otherwise "available_services"; fireEvent
         * receives it together with the item title.
         */
        val buttonTypeStringObject = if (isSpecial) "for_you" else "available_services"
        /**
         * The phone vibrates on every tap, even when the item has no deeplink and nothing else
         * runs.
         */
        Utils.vibrateOnce(view.context)
        /**
         * The block is skipped if cta, action_attr or deeplink is null, so no event, navigation or
         * drawer close happens; inside it, this is the deeplink string.
         */
        featureList[pos].cta?.action_attr?.deeplink?.run {
            navigationCallback.fireEvent(buttonTypeStringObject,featureList[pos].title )
            val directions =Uri.parse(this)
            navigationCallback.safeNavigateToDeepLink(directions)
            navigationCallback.closeDrawer()
        }

    }

    override fun getItemCount(): Int {
        return featureList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuMahabhandarViewHolder {
        return MenuMahabhandarViewHolder(
            MenuMahabhandarItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MenuMahabhandarViewHolder, position: Int) {
        val binding = holder.binding
        binding.run {
            tvTitle.text = featureList[position].title
            ivIcon.loadImageSvgOrNormal(featureList[position].icon_url ?: "")
            PushDownAnim.setPushDownAnimTo(card).apply {
                // A pressed card shrinks by a fixed 4 dp, the press takes 50 ms and the release
                // 125 ms.
                setScale(PushDownAnim.MODE_STATIC_DP, 4f)
                setDurationPush(50L)
                setDurationRelease(125L)
                setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                setOnClickListener { v -> onCardClick(position, v) }
            }
        }
    }
}
