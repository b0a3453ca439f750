/*
 * A bottom sheet that lets the reader pick a font size with a seek bar. Each new value is stored
 * under the "progress" preference and sent to the opening screen as fragment result "position"
 * with key "bundleKey". onViewCreated first copies the navigation arguments into fields, then
 * attaches the listeners, then sets the bar from the stored size and logs an impression. Every
 * interaction is logged through fireEvent, and any failure while logging is swallowed.
 */
package com.fennevia.v2.library.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import cn.LibraryFontBottomsheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.helper.Analytics
import app.preferences.AppPreferences
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.core.MarkwonTheme
import org.json.JSONObject
import org.koin.android.ext.android.inject

class LibraryFontBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; touching it before the view exists throws an
     * uninitialized-property error.
     */
    lateinit var binding: LibraryFontBottomsheetBinding
    private val prefs: AppPreferences by inject()
    private val navArgs: LibraryFontBottomSheetArgs by navArgs()
    /**
     * title, subTitle, id and tagList are filled by readNavArgs and copied into every analytics
     * event.
     */
    var title: String = ""
    var subTitle: String = ""
    var id: String = ""
    var tagList: Array<String>? = arrayOf()
    /**
     * Holds the size at the moment the sheet opened and is not updated on changes, so a drag from
     * 20 to 22 and then to 24 reports old size 20 both times.
     */
    var fontSize: Int = 16
    private val analytics: Analytics by inject()
    private fun seekbarFont() {

        binding.seekbarFont.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                // Persisting here is what lets onViewCreated restore the same size the next time
                // the sheet opens.
                prefs.saveInt(progress,"progress")
                // Hand the new font size back to the screen that opened this sheet
                setFragmentResult("position", bundleOf("bundleKey" to progress))
                // Logging runs after the value is saved and posted, so a failure while building
                // the JSON or sending the event cannot undo the size change.
                try {
                    fireEvent(
                        "library_doc_viewer_display_settings_font_size",
                        "click",
                        title,
                        subTitle,
                        tagList.toString(),
                        fontSize.toString(),
                        progress.toString(),
                        params = JSONObject()
                            .put("content_title", title)
                            .put("content_subtitle", subTitle)
                            .put("content_tag_list", tagList.toString())
                            .put("new_font_size", progress.toString())
                            .put("old_font_size",fontSize.toString())
                            .put("content_id",id),
                    )
                } catch (_: Exception) {

                }
            }

            override fun onStartTrackingTouch(seek: SeekBar) {
            }

            override fun onStopTrackingTouch(seek: SeekBar) {
            }
        })

        // The dismiss event is logged before dismiss(), while the fields still hold this sheet's
        // content details.
        binding.closeFont.setOnClickListener {
            try {
                fireEvent(
                    "library_doc_viewer_display_settings_dismiss",
                    "click",
                    title,
                    subTitle,
                    tagList.toString(),
                    fontSize.toString(),
                    params = JSONObject()
                        .put("content_title", title)
                        .put("content_subtitle", subTitle)
                        .put("content_tag_list", tagList.toString())
                        .put("display_settings_font_size", fontSize)
                        .put("content_id",id),
                )
            } catch (_: Exception) {

            }
            dismiss()
        }
    }
    /**
     * Both parameters are color resource ids, resolved through resources.getColor, not ready-made
     * color values.
     */
    private fun themeChange(color: Int,textColor:Int) {
        val config = requireContext().let {
            Markwon.builder(
                it
            )
        }
        config.usePlugin(CorePlugin.create())
        config.usePlugin(object : AbstractMarkwonPlugin() {
            override fun configureTheme(builder: MarkwonTheme.Builder) {
                builder.codeTextColor(resources.getColor(textColor))
                builder.codeBackgroundColor(resources.getColor(color))
            }
        })
        config.build()
    }

    /**
     * Sends a user event with fixed location and source values. attr1 to attr6 are positional and
     * default to empty strings, and params is passed through as the event's extra JSON payload.
     */
    fun fireEvent(
        event: String,
        subtype: String,
        attr1: String = "",
        attr2: String = "",
        attr3: String = "",
        attr4: String = "",
        attr5: String = "",
        attr6: String = "",
        params: JSONObject? = null
    ) {
        analytics.logEvent(
            event = event,
            eventType = "user",
            subType = subtype,
            location = "library",
            source = "mahabhandarTab",
            attr1 = attr1,
            attr2 = attr2,
            attr3 = attr3,
            attr4 = attr4,
            attr5 = attr5,
            attr6 = attr6,
            isMixpanelEvent = true,
            mixpanel = params
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LibraryFontBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any event is fired so the title, subtitle, tags and id are populated.
        readNavArgs()
        // Listeners are attached before setProgress below, so if the seeded value differs from the
        // bar's current progress, onProgressChanged fires for it too.
        seekbarFont()
        // A stored value below 1 means nothing usable was saved, so 16 is used. A stored 0 gives
        // 16, while a stored 22 gives 22 for both fontSize and the bar.
        if (prefs.getInt("progress") < 1) {
            fontSize = 16
            binding.seekbarFont.setProgress(16)
        } else {
            fontSize = prefs.getInt("progress")
            binding.seekbarFont.setProgress(prefs.getInt("progress"))
        }
        try {
            fireEvent(
                "library_doc_viewer_display_settings_impression",
                "impression",
                title,
                subTitle,
                tagList.toString(),
                fontSize.toString(),
                params = JSONObject()
                    .put("content_title", title)
                    .put("content_subtitle", subTitle)
                    .put("content_tag_list", tagList.toString())
                    .put("display_settings_font_size", fontSize)
                    .put("content_id",id),
            )
        } catch (_: Exception) {

        }
    }

    /**
     * orEmpty turns missing text arguments into empty strings. tagList stays nullable as passed.
     */
    private fun readNavArgs() {
        title = navArgs.title.orEmpty()
        subTitle = navArgs.subtitle.orEmpty()
        tagList = navArgs.tagList
        id = navArgs.id.orEmpty()
    }




}
