/*
 * Renders language options as RecyclerView rows and turns a tap into a language change. Each bind
 * builds a shimmer placeholder in the row's colour, loads the icon with Coil, and shows the tick
 * for the item marked selected. A tap on an upcoming language only logs and shows a snackbar, and
 * re-picking the stored language closes the host Activity. Any other pick moves the tick and logs,
 * and when online it notifies languageCallback, stores the language keys in AppPreferences and
 * applies the locale. previousSelectedImageView is the state shared between binding and clicks.
 */
package com.fennevia.v2.language.ui.adapter

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.google.android.material.snackbar.Snackbar
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.Utils
import com.fennevia.v2.language.data.model.LanguageCallback
import com.fennevia.v2.language.data.model.LanguageModel
import com.fennevia.v2.language.utils.LocalizeManager

import databinding.LanguageBinding

import java.util.Locale

import org.json.JSONObject
import org.koin.core.component.KoinComponent

import app.preferences.AppPreferences

class LanguageAdapter(
    val context: Context,
    val languageList: List<LanguageModel>,
    val prefs: AppPreferences,
    val analyticsInstance: Analytics,
    val fromPage: String?,
    val languageCallback: LanguageCallback,
    val languageModeChanged : Boolean,
    val localizeManager: LocalizeManager

) : ListAdapter<LanguageModel, RecyclerView.ViewHolder>(DIFF_UTIL), KoinComponent {
    /**
     * Tick of the row shown as selected, so a click can hide it without rebinding; set when a
     * selected item is bound or a pick starts, and nulled on the offline path.
     */
    var previousSelectedImageView: ImageView? = null

    /**
     * Counts the constructor's languageList, the same list every bind indexes, not a list
     * submitted to the ListAdapter.
     */
    override fun getItemCount() = languageList.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LanguageViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.language_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        if (holder is LanguageViewHolder) {
            // Base colour is the row's color_code, or grey when null; a non-null value must be a
            // colour string parseColor accepts, or it throws. The highlight sweeps left to right
            // over 1800 ms and repeats without end, so the placeholder animates until the icon
            // replaces it.
            val shimmer: Shimmer = Shimmer.ColorHighlightBuilder()
                .setBaseColor(Color.parseColor(languageList[position].color_code ?: "#8A8A8A"))
                .setHighlightColor(Color.parseColor("#FFFFFF"))
                .setDuration(1800)
                .setBaseAlpha(0.9f)
                .setHighlightAlpha(0.8f)
                .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                .setTilt(45f)
                .setAutoStart(true)
                .setRepeatCount(ValueAnimator.INFINITE)
                .build()
            val shimmerDrawable: ShimmerDrawable = ShimmerDrawable().apply {
                setShimmer(shimmer)
            }


            holder.binding.tvName.text = languageList[position].name
            holder.binding.tvAltName.text = languageList[position].alt_name
            val icon_url = languageList[position].icon_url ?: ""
            holder.binding.image.let { imageView ->
                val imageLoader = imageView.context.imageLoader
                val request = ImageRequest.Builder(imageView.context)
                    .data(icon_url)
                    .target(imageView)
                    .placeholder(shimmerDrawable)
                    .listener(object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {}
                        override fun onCancel(request: ImageRequest) {}

                        // On failure the image view gets the row colour as a solid background and
                        // the name texts are left as they are.
                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            holder.binding.image.setBackgroundColor(Color.parseColor(languageList[position].color_code ?: "#8A8A8A"))
                        }

                        // A loaded icon stands in for the labels, so both texts are hidden;
                        // nothing in this bind sets them visible again.
                        override fun onSuccess(
                            request: ImageRequest,
                            result: SuccessResult,
                        ) {
                            holder.binding.tvName.visibility = View.GONE
                            holder.binding.tvAltName.visibility = View.GONE

                        }

                    })
                    .build()
                imageLoader.enqueue(request)
            }
            // Binding the selected item records its tick as the one a later pick must hide.
            if (languageList[position].itemSelected) {
                previousSelectedImageView = holder.binding.ivSelected
                holder.binding.ivSelected.visibility = View.VISIBLE
            } else {
                holder.binding.ivSelected.visibility = View.GONE
            }

            // Branches are checked in order. Example: with selected_language stored as en, tapping
            // the en row closes the Activity (context must be an Activity) when
            // languageModeChanged is false, but runs the full selection path when it is true.
            holder.binding.container.setOnClickListener {
                // Upcoming languages are never applied: the event records the stored and tapped
                // values and the user only sees a snackbar.
                if (languageList[position].comingSoon) {
                    analyticsInstance.logEvent(
                        "language_selection_select_upcoming",
                        "user",
                        "click",
                        "language_selection",
                        null,
                        null,
                        fromPage,
                        prefs.getString("selected_language", ""),
                        languageList[position].value,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        false,
                        false,
                        null,
                        JSONObject().put("source_location", fromPage)
                            .put("previously_set_language", prefs.getString("selected_language", ""))
                            .put("selected_language", languageList[position].value),
                        false,
                        null,
                        null
                    )
                    showSnackbar(holder.binding, 3000L, context, context.getString(R.string.this_language_will_be_available_soon))

                } else if (prefs.getString("selected_language", "") == languageList[position].value && !languageModeChanged) {
                    (context as Activity).finish()

                } else {
                    // The tick moves before the network check, so the choice shows at once.
                    previousSelectedImageView?.visibility = View.GONE
                    previousSelectedImageView = holder.binding.ivSelected
                    holder.binding.ivSelected.visibility = View.VISIBLE
                    analyticsInstance.logEvent(
                        "language_selection_select",
                        "user",
                        "click",
                        "language_selection",
                        null,
                        null,
                        fromPage,
                        prefs.getString("selected_language", ""),
                        languageList[position].value,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        false,
                        false,
                        null,
                        JSONObject().put("source_location", fromPage)
                            .put("previously_set_language", prefs.getString("selected_language", ""))
                            .put("selected_language", languageList[position].value),
                        false,
                        null,
                        null
                    )
                    // Only an online device commits the pick; languageSelected runs before the
                    // preference writes, so a callback reading selected_language would still get
                    // the previous value.
                    if (DeviceDetails.isNetConnected(context)) {
                        languageCallback.languageSelected()
                        // A missing value or android_value falls back to hi, and the stored
                        // android_value is the same tag given to Locale.
                        prefs.putString("selected_language", languageList[position].value ?: "hi")

                        // For users Utils.isGlobalUser accepts, a pick also turns language_mode_on
                        // to true.
                        if (Utils.isGlobalUser(prefs)) {
                            prefs.putBoolean("language_mode_on", true)

                        }

                        prefs.putString("selected_language_android_value", languageList[position].android_value ?: "hi")
                        prefs.putString("selected_language_name", languageList[position].name ?: "")

                        localizeManager.setLocale(context, Locale(languageList[position].android_value ?: "hi"))

                    } else {
                        // The old tick was already hidden, so no row shows a tick after this;
                        // nulling the reference keeps the next pick from hiding this row's tick.
                        previousSelectedImageView = null
                        holder.binding.ivSelected.visibility = View.GONE
                        showSnackbar(holder.binding, 3000L, context, context.getString(R.string.no_network_connection))
                    }

                }

            }
        }
    }

    /**
     * Shows a long snackbar on the row's root with pixel padding, a custom background and centred
     * text after an info icon.
     */
    private fun showSnackbar(binding: LanguageBinding, duration: Long, context: Context, s: String) {
        val snackBar = Snackbar.make(binding.root, s, Snackbar.LENGTH_LONG)
        val snackBarView = snackBar.view.apply {
            setPadding(40, 50, 0, 50)
            background = ContextCompat.getDrawable(context, R.drawable.snackbar_bg)
        }
        // If the snackbar layout has no snackbar_text view, the ?. call skips the text styling and
        // the snackbar still shows.
        val textView = snackBarView.findViewById<TextView>(R.id.snackbar_text)?.apply {
            gravity = Gravity.CENTER
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info_white, 0, 0, 0)
            compoundDrawablePadding = context.resources.getDimensionPixelOffset(R.dimen.M)
        }
        snackBar.show()

    }

    class LanguageViewHolder(val binding: LanguageBinding) : RecyclerView.ViewHolder(binding.root)
    companion object {
        /**
         * Rows match by language value; contents compare every data class field, so a change to
         * itemSelected or comingSoon counts as a content change.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<LanguageModel>() {
            override fun areItemsTheSame(oldItem: LanguageModel, newItem: LanguageModel) = oldItem.value == newItem.value
            override fun areContentsTheSame(oldItem: LanguageModel, newItem: LanguageModel) = oldItem == newItem
        }
    }
}
