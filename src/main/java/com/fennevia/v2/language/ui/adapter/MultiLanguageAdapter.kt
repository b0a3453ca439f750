package com.fennevia.v2.language.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import bindings.LanguageModeBinding
import bindings.MultiLanguageBinding
import bindings.ToolbarBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.language.data.model.LanguageCallback
import com.fennevia.v2.language.data.model.LanguageMode
import com.fennevia.v2.language.data.model.MultiLanguageModel
import com.fennevia.v2.language.ui.screen.LanguageFragment
import com.fennevia.v2.language.utils.LocalizeManager
import app.preferences.AppPreferences
import org.json.JSONObject

/**
 * Adapter for the language screen. It shows a toolbar row, a language-mode toggle row and grid
 * rows of languages, and the type string of each item picks its row. Items come from
 * multiLanguageList, not from the ListAdapter's own list.
 */
class MultiLanguageAdapter(
        val context: Context,
        val multiLanguageList: List<MultiLanguageModel>,
        val prefs: AppPreferences,
        val analyticsInstance: Analytics,
        val fromPage : String?,
        val languageCallback: LanguageCallback,
        val languageFromPage : String?,
        val localizeManager: LocalizeManager
) : ListAdapter<MultiLanguageModel, RecyclerView.ViewHolder>(DIFF_UTIL) {

    private var languageModeChanged : Boolean = false
    private var bindingToggle : Boolean = false

    /**
     * Type for Toolbar
     */
    val TYPE_TOOLBAR = 1

    /**
     * Type for Language
     */
    val TYPE_LANGUAGE = 2

    /**
     * Type for Language Mode (ex :English Mode Off / On)
     */
    val TYPE_LANGUAGE_MODE = 3

    private fun changeText(holder : LanguageModeViewHolder, languageMode : LanguageMode?, isOn : Boolean) {
        if (isOn) {
            holder.binding.titleText.text = languageMode?.title_on
            holder.binding.subTitleText.text = languageMode?.sub_title_on
        }else {
            holder.binding.titleText.text = languageMode?.title_off
            holder.binding.subTitleText.text = languageMode?.sub_title_off
        }
    }

    /**
     * MultiLanguageViewHolder has Binding Of multi_language_layout
     */
    class MultiLanguageViewHolder(val binding: MultiLanguageBinding) :
            RecyclerView.ViewHolder(binding.root)


    /**
     * LanguageModeViewHolder has Binding Of language_mode
     */
    class LanguageModeViewHolder(val binding: LanguageModeBinding) :
            RecyclerView.ViewHolder(binding.root)

    /**
     *  ToolbarViewHolder has Binding Of toolbar_view_holder
     */
    class ToolbarViewHolder(val binding: ToolbarBinding) :
            RecyclerView.ViewHolder(binding.root)

    /**
     * The count comes from the constructor list, so submitList has no effect on what is shown.
     */
    override fun getItemCount(): Int = multiLanguageList.size

    /**
     * Check which type of type is : for position
     */
    override fun getItemViewType(position: Int) = when {
        multiLanguageList[position].type == LanguageFragment.LanguageType.toolbar.name -> {
            TYPE_TOOLBAR
        }

        multiLanguageList[position].type == LanguageFragment.LanguageType.language_mode.name -> {
            TYPE_LANGUAGE_MODE
        }

        else -> {
            TYPE_LANGUAGE
        }
    }

    /**
     * Check which ViewType it is and display the specified content
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is MultiLanguageViewHolder) {
            // The live language list hides its container
            val data = multiLanguageList[position]
            // Every row type that is not toolbar or language_mode binds here, so
            // live_language_list rows also land in this branch.
            if (data.type == LanguageFragment.LanguageType.live_language_list.name) {
                holder.binding.container.visibility = View.GONE
            }else {
                holder.binding.container.visibility = View.VISIBLE
            }
            holder.binding.titleText.text = data.title
            // A new layout manager and adapter are made on each bind, so the nested grid always
            // reflects the current languageModeChanged flag. The grid shows 2 columns.
            holder.binding.recyclerView.layoutManager =
                    GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            holder.binding.recyclerView.adapter =
                    LanguageAdapter(context, data.listOfLanguage, prefs, analyticsInstance,fromPage,languageCallback,languageModeChanged,localizeManager)
        } else if (holder is ToolbarViewHolder) {
            // A null languageFromPage counts as "not onboarding" and shows the change text.
            if (languageFromPage != LanguageFragment.LanguageFrom.onboarding.name) {
                // Not opened from onboarding
                holder.binding.titleText.text =
                        context.getString(R.string.change_your_language)
            }else {
                // Opened from onboarding
                holder.binding.titleText.text =
                        context.getString(R.string.choose_your_language)
            }
        }else if (holder is LanguageModeViewHolder){
            // Set TextView By using LanguageMode Model , can be changed with onCheckedChanged below
            val languageMode = multiLanguageList[position].languageMode
            // A missing icon becomes an empty string, which is handed to the image loader as is.
            val data = languageMode?.icon ?: ""
            holder.binding.icon.loadImageSvgOrNormal(data)
            // This starts from the off texts. The listener then switches them when isChecked is
            // assigned below.
            changeText(holder,languageMode,false)
            // The listener is set before isChecked is assigned below, so the assignment also fires
            // it. During that assignment it only updates the texts and applies a default that is not
            // stored yet; analytics and the change flag run on user taps only.
            holder.binding.toggle.setOnCheckedChangeListener { _, isChecked ->
                if (bindingToggle) {
                    // A default shown with no stored choice is still applied, so the mode matches the toggle.
                    if (!prefs.contains("language_mode_on")) localizeManager.setLanguageMode(isChecked)
                    changeText(holder,languageMode,isChecked)
                    return@setOnCheckedChangeListener
                }
                // When Switch Changed Save its Value on prefs and localizeManager
                prefs.putBoolean("language_mode_on", isChecked)
                localizeManager.setLanguageMode(isChecked)
                changeText(holder,languageMode,isChecked)
                // Analytics
                val mode = if (isChecked) {
                    "english_enable"
                }else {
                    "english_disable"
                }

                analyticsInstance.logEvent(
                        "lang_slctn_english_mode_toggle",
                        "user",
                        "click",
                        "language_selection",
                        attr1 = mode,
                        isMixpanelEvent = true, mixpanel = JSONObject(mutableMapOf("toggle" to mode)))
                // Sending LanguageChanged Flag
                // Once set, this stays true for this adapter. Later binds pass it into each
                // LanguageAdapter.
                languageModeChanged = true
                try {
                    // Refresh the live language list items
                    multiLanguageList.forEachIndexed { index, multiLanguageModel ->
                        if (multiLanguageModel.type == LanguageFragment.LanguageType.live_language_list.name) {
                            // Rebinding rebuilds the nested LanguageAdapter, so it picks up
                            // the new languageModeChanged value.
                            notifyItemChanged(index)
                        }
                    }
                }catch (e : Exception) {

                }

            }

            // Check Toggle is checked or not
            bindingToggle = true
            if (!prefs.contains("language_mode_on")) {
                holder.binding.toggle.isChecked = languageMode?.default_state == true
            }else {
                holder.binding.toggle.isChecked = prefs.getBoolean("language_mode_on")
            }
            bindingToggle = false
        }
    }

    /**
     * Any view type other than language or language mode inflates the toolbar.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_LANGUAGE) {
            val binding = DataBindingUtil.inflate<MultiLanguageBinding>(
                    LayoutInflater.from(context), R.layout.multi_language_layout, parent, false
            )
            return MultiLanguageViewHolder(binding)
        } else if (viewType == TYPE_LANGUAGE_MODE) {
            val binding = DataBindingUtil.inflate<LanguageModeBinding>(
                    LayoutInflater.from(context), R.layout.language_mode, parent, false
            )
            return LanguageModeViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ToolbarBinding>(
                    LayoutInflater.from(context), R.layout.toolbar_view_holder, parent, false
            )
            return ToolbarViewHolder(binding)
        }
    }


    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<MultiLanguageModel>() {

            // Items are the same when their titles match, so two rows with equal titles are
            // treated as one item in diffs.
            override fun areItemsTheSame(oldItem: MultiLanguageModel, newItem: MultiLanguageModel) =
                    oldItem.title == newItem.title

            override fun areContentsTheSame(
                    oldItem: MultiLanguageModel,
                    newItem: MultiLanguageModel
            ) = oldItem == newItem

        }
    }
}
