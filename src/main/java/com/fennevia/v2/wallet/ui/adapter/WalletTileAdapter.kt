/*
 * Shows recharge packages as tiles and turns a tile click into an analytics event, a wallet
 * callback and a payment screen launch. onBindViewHolder picks the header style from the package
 * type, shows or hides the header from the heading data, and fills the amount texts from the
 * sub-heading templates. Special packages also get a shine animation that restarts itself each
 * time it ends. Clicks go to the companion's onBindViewHolderClick, which reads the adapter's
 * private fields and checks connectivity before doing anything. Colour strings from the package
 * are parsed inside try blocks, so a missing or malformed colour never stops the bind.
 */
package com.fennevia.v2.wallet.ui.adapter

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.payment.ui.screen.PaymentActivity
import com.fennevia.v2.wallet.WalletCallback
import com.fennevia.v2.wallet.data.model.RechargePackages
import com.fennevia.v2.wallet.ui.viewholder.WalletTileViewHolder
import databinding.WalletTileBinding
import androidx.core.view.ViewCompat
import org.json.JSONObject
import app.preferences.AppPreferences

/**
 * Shows the wallet recharge packages as tiles; a click on a tile starts the payment
 * for that package.
 */
class WalletTileAdapter(
    private val resultLauncher: ActivityResultLauncher<Intent>,
    private val walletCallback: WalletCallback,
    private val prefs: AppPreferences,
    private val analytics: Analytics,
    private val wallet_ab: Boolean
) :
    ListAdapter<RechargePackages, WalletTileViewHolder>(DIFF_UTIL) {

    override fun onBindViewHolder(holder: WalletTileViewHolder, position: Int) {
        val currentItem = getItem(position)

        // The type chooses the header styling. DEFAULT_RECHARGE only hides the shines and sets
        // neither heading colour nor header tint. "special" and SPECIAL_RECHARGE show and animate
        // the shines and use white heading text. Any other type, null included, hides the shines
        // and uses a fixed heading colour.
        when (currentItem.type) {
            "DEFAULT_RECHARGE" -> {
                holder.binding.shine1.visibility = View.GONE
                holder.binding.shine2.visibility = View.GONE
            }
            "special",
            "SPECIAL_RECHARGE" -> {
                holder.binding.shine1.visibility = View.VISIBLE
                holder.binding.shine2.visibility = View.VISIBLE
                shineAnimation(holder.binding)
                holder.binding.headingText.setTextColor(Color.parseColor("#FFFFFF"))
                // Color.parseColor throws for a null or unparseable bg_color; the exception is
                // swallowed, so the header keeps whatever tint it already had.
                try {
                    ViewCompat.setBackgroundTintList(
                        holder.binding.header,
                        ColorStateList.valueOf(Color.parseColor(currentItem.heading?.bg_color))
                    )
                } catch (_: Exception) {
                }
            }
            else -> {
                holder.binding.shine1.visibility = View.GONE
                holder.binding.shine2.visibility = View.GONE
                holder.binding.headingText.setTextColor(Color.parseColor("#6A3A0C"))
                try {
                    ViewCompat.setBackgroundTintList(
                        holder.binding.header,
                        ColorStateList.valueOf(Color.parseColor(currentItem.heading?.bg_color))
                    )
                } catch (_: Exception) {
                }
            }
        }

        if (currentItem.heading != null) {
            holder.binding.header.visibility = View.VISIBLE
            holder.binding.headingText.visibility = View.VISIBLE
            holder.binding.icon.visibility = View.VISIBLE
            // With no icon path the placeholder is set as the view's background. Otherwise the
            // path is loaded into the icon, with the placeholder as fallback.
            if (currentItem.heading?.icon?.path == null)
                holder.binding.icon.setBackgroundResource(R.drawable.ic_placeholder)
            else
                holder.binding.icon.loadImageSvgOrNormal(
                    currentItem.heading?.icon?.path!!,
                    R.drawable.ic_placeholder
                )
            holder.binding.headingText.text = currentItem.heading?.text
        } else {
            holder.binding.header.visibility = View.GONE
            holder.binding.headingText.visibility = View.GONE
            holder.binding.icon.visibility = View.GONE
        }

        // Only the two upper-case types get the special bottom layout. The lower-case "special"
        // type gets the shine above but falls through to the plain layout here.
        if (currentItem.type == "SPECIAL_RECHARGE" || currentItem.type == "DEFAULT_RECHARGE") {
            holder.binding.extraText.visibility = View.GONE
            holder.binding.specialLayout.visibility = View.VISIBLE
            // Both colours are set in one try block, so a bad sub_bg_color also skips the text
            // colour.
            try {
                ViewCompat.setBackgroundTintList(
                    holder.binding.subBgEndIos,
                    ColorStateList.valueOf(Color.parseColor(currentItem.sub_heading?.sub_bg_color))
                )
                holder.binding.specialOfferText.setTextColor(Color.parseColor(currentItem.sub_heading?.sub_text_color))
            } catch (_: Exception) {
            }
            if (currentItem.sub_heading?.sub_icon?.path != null) {
                holder.binding.bottomLayoutIcon.visibility = View.VISIBLE
                holder.binding.bottomLayoutIcon.loadImageSvgOrNormal(
                    currentItem.sub_heading?.sub_icon?.path!!,
                    R.drawable.ic_placeholder
                )
            } else {
                holder.binding.bottomLayoutIcon.visibility = View.GONE
            }
            // With no sub_text the offer text is cleared.
            holder.binding.specialOfferText.text = currentItem.sub_heading?.sub_text
            holder.binding.rechargeText.visibility = View.GONE
            holder.binding.rechargeTextBold.visibility = View.VISIBLE
            // The bold text shows sub_heading.text as it is, without the {offer_amount}
            // substitution used for rechargeText below.
            holder.binding.rechargeTextBold.text = currentItem.sub_heading?.text
            holder.binding.layout1.gravity = Gravity.CENTER
        } else {
            holder.binding.extraText.visibility = View.VISIBLE
            holder.binding.specialLayout.visibility = View.GONE
            holder.binding.rechargeText.visibility = View.VISIBLE
            holder.binding.rechargeTextBold.visibility = View.GONE
            holder.binding.layout1.gravity = Gravity.START
        }

        // These texts are set for every type, even when their views are hidden. Example: text "Get
        // {offer_amount}" with offer_amount "550" gives "Get 550"; a null offer_amount gives "Get
        // ", and a null sub_heading leaves the text null.
        holder.binding.rechargeText.text =
            currentItem.sub_heading?.text?.replace("{offer_amount}", currentItem.offer_amount ?: "")
        holder.binding.rechargeSubText.text =
            currentItem.sub_heading?.sub_text?.replace("{recharge_amount}", currentItem.recharge_amount ?: "")
        // The listener is replaced on each bind and captures this bind's package.
        holder.itemView.setOnClickListener {
            // The click uses the holder's current position, falling back to the bind-time one
            // when none is available.
            val clickPosition = holder.adapterPosition.takeIf { p -> p != RecyclerView.NO_POSITION } ?: position
            onBindViewHolderClick(holder, this, clickPosition, currentItem, it)
        }
    }

    /**
     * viewType is ignored because every tile uses one layout. The null last argument means no
     * DataBindingComponent is passed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletTileViewHolder {
        val binding = DataBindingUtil.inflate<WalletTileBinding>(
            LayoutInflater.from(parent.context),
            R.layout.wallet_tile_item,
            parent,
            false,
            null
        )
        return WalletTileViewHolder(binding)
    }

    /**
     * One Animation instance is shared by both shine views. Its end listener restarts it on both
     * views, so the shine runs continuously. Each bind of a special tile loads and starts a fresh
     * instance.
     */
    private fun shineAnimation(binding: WalletTileBinding) {
        val myAnimation = AnimationUtils.loadAnimation(binding.root.context, R.anim.left_to_right)
        binding.shine1.startAnimation(myAnimation)
        binding.shine2.startAnimation(myAnimation)
        myAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.shine1.startAnimation(myAnimation)
                binding.shine2.startAnimation(myAnimation)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    companion object {
        /**
         * This is private to the companion but still reads the adapter's private fields, because
         * it is declared inside the same class. On a connected device the order is: log the
         * analytics event, notify the wallet callback, then launch payment.
         */
        private fun onBindViewHolderClick(
            holder: WalletTileViewHolder,
            adapter: WalletTileAdapter,
            position: Int,
            currentItem: RechargePackages,
            it: View
        ) {
            val ctx = holder.binding.root.context
            when {
                DeviceDetails.isNetConnected(ctx) -> {
                    // wallet_balance is added only for logged-in users. The chained puts below add
                    // to this same object, because JSONObject.put returns the receiver. In
                    // org.json, putting a null value removes the key, so null amounts or heading
                    // text leave those keys out.
                    val event = JSONObject()
                    if (adapter.prefs.getBoolean("is_user_logged_in"))
                        event.put(
                            "wallet_balance",
                            adapter.prefs.getString("wallet_balance", "")
                        )
                    adapter.analytics.logEvent(
                        "wallet_recharge_tile",
                        "user",
                        "click",
                        "mandir",
                        null,
                        null,
                        position.toString(),
                        currentItem.recharge_amount,
                        currentItem.offer_amount,
                        currentItem.heading?.text,
                        currentItem.code,
                        null,
                        null,
                        null,
                        false,
                        mixpanel = event.put("tile_position", position.toString())
                            .put("recharge_input", currentItem.recharge_amount)
                            .put("recharge_value", currentItem.offer_amount)
                            .put("offer_description", currentItem.heading?.text)
                            .put("recharge_cashback", currentItem.code)
                            .put("wallet_ab", adapter.wallet_ab)
                    )

                    // Example: offer_amount "550" and recharge_amount "500" pass 550f and 500f,
                    // and a null amount passes 0f. A non-numeric amount makes toFloat throw
                    // NumberFormatException. The throw is caught, so the callback is skipped and
                    // payment is still launched.
                    try {
                        adapter.walletCallback.balanceToBeAdded(
                            currentItem.offer_amount?.toFloat() ?: 0f,
                            currentItem.recharge_amount?.toFloat() ?: 0f
                        )
                    } catch (e: Exception) {
                    }

                    // The package's meta_data becomes the place_order_body extra and its code
                    // becomes plan_tenure. The intent uses the clicked view's context.
                    val intent = Intent(it.context, PaymentActivity::class.java)
                    intent.putExtra("place_order_body", currentItem.meta_data)
                    intent.putExtra("source", "wallet")
                    intent.putExtra(
                        "plan_tenure",
                        currentItem.code
                    )
                    // No launch options are passed. The payment result goes to whatever callback
                    // was registered with resultLauncher.
                    adapter.resultLauncher.launch(intent, null)
                }
                else -> {
                    // When offline, no event is logged, the callback is not called and payment is
                    // not launched.
                    Toast.makeText(
                        holder.binding.root.context,
                        R.string.no_internet_connection,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        /**
         * Packages are the same item when their codes match; their contents are the
         * same when the packages are equal.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<RechargePackages>() {

            // Two packages whose codes are both null count as the same item.
            override fun areItemsTheSame(
                oldItem: RechargePackages,
                newItem: RechargePackages
            ) = oldItem.code == newItem.code

            override fun areContentsTheSame(
                oldItem: RechargePackages,
                newItem: RechargePackages
            ) = oldItem == newItem

        }
    }
}
