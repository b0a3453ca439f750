/*
 * Binds one popular tag chip, showing its name. A tap navigates to that tag's collection and logs
 * two analytics events. Navigation happens only when the nav controller found from the tapped view
 * reports R.id.fragment_mahabhadar as current, but both events are logged either way. Each event
 * carries the position given to setData plus the tag's id, name and description, both as standard
 * attributes and as a Mixpanel JSON payload.
 */
package com.fennevia.v2.library.ui.viewholder.tag

import android.content.Context
import android.view.View

import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import directions.LibraryTagAction as LoginStatusObserver

import databinding.LibraryTagBinding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.navigateWithAnimation
import com.fennevia.v2.library.data.model.LibraryTagModel

import org.json.JSONObject

class LibraryTagViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics
) :
    RecyclerView.ViewHolder(itemView) {
    val binding = LibraryTagBinding.bind(itemView)

    /**
     * The click lambda captures position at bind time. If the item moves without a rebind, the
     * events log the old position.
     */
    fun setData(cardModel: LibraryTagModel, position: Int) {

        binding.libraryTag.text = cardModel.name

        binding.tagLayout.setOnClickListener {
            // The action passed to navigateWithAnimation is built from the tag id and the source
            // string "library_tag_collection".
            if (it.findNavController().checkCurrentDestinationFragment(R.id.fragment_mahabhadar)) {
                it.findNavController().navigateWithAnimation(
                    LoginStatusObserver(
                        cardModel.id,
                        "library_tag_collection"
                    )
                )
            }

            // This first event is a user click from the library tab. The literal "1" and the bound
            // position fill the first two attributes, and the section title comes from a string
            // resource.
            analytics.logEvent(
                "library_popular_tag",
                eventType = "user",
                subType = "click",
                source = "library",
                null,
                bottomNavigationId = "mahabhandarTab",
                attr1 = "1",
                attr2 = position.toString(),
                attr3 = context.getString(R.string.library_popular_section_title),
                attr4 = cardModel.description,
                attr5 = cardModel.id,
                null,
                null,
                null,
                false,
                isMixpanelEvent = true,
                mixpanel = JSONObject().apply {
                    put("tag_horizontal_position", position.toString())
                    put("tag_vertical_position", "1")
                    put("section_title", cardModel.description)
                    put("tag", cardModel.name)
                    put("tag_id", cardModel.id)
                }
            )

            // This second event is an app event with no subtype. Here the section name, tag name
            // and description lead the attributes, and the tag id goes in the positional slot
            // after attr5.
            analytics.logEvent(
                "library_app_event_tag_clicked",
                eventType = "app",
                subType = null,
                source = "library",
                null,
                bottomNavigationId = "mahabhandarTab",
                attr1 = "library_popular_tags_section",
                attr2 = cardModel.name,
                attr3 = cardModel.description,
                attr4 = position.toString(),
                attr5 = "1",
                cardModel.id,
                null,
                null,
                false,
                isMixpanelEvent = true,
                mixpanel = JSONObject().apply {
                    // Unlike the first payload, this one names its source location and adds the
                    // tag description under its own key.
                    put("source_location", "library_popular_tags_section")
                    put("tag", cardModel.name)
                    put("tag_description", cardModel.description)
                    put("tag_vertical_position", position.toString())
                    put("tag_horizontal_position", "1")
                    put("tag_id", cardModel.id)
                }
            )
        }
    }
}
