/*
 * Shows a preview of a custom greeting card image and lets the user close it or share it.
 * onCreateView inflates the layout, checks each required child view and builds the binding by
 * hand. onViewCreated then copies the navigation arguments into fields, logs an impression, puts
 * the view model's bitmap into the image view and wires up the two buttons. The close button logs
 * a dismiss event and navigates up. The share button logs a share event, turns the image view into
 * a URI and opens a sharing bottom sheet with the card's text, identifier and deep link. All three
 * analytics events carry the card id taken from the arguments, so the arguments are read before
 * any event is sent.
 */
package com.fennevia.v2.greetingscard.fragments

import androidx.navigation.Navigation
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.greetingscard.viewModel.ShareGreetingCardViewModel
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import databinding.GreetingCardPreviewBinding
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class GreetingCardPreviewFragment : Fragment() {

    private lateinit var binding: GreetingCardPreviewBinding
    private var deeplink: String? = null
    private var identifier: String? = null
    var name: String? = null
    private val navArguments: GreetingCardPreviewFragmentArgs by navArgs()
    private val viewModel: ShareGreetingCardViewModel by viewModel<ShareGreetingCardViewModel>()
    private val analytics: Analytics by inject()
    /**
     * Empty until onViewCreated runs, and stays empty when the cardId argument is null, so events
     * then log an empty card_id.
     */
    var cardId: String = ""

    /**
     * Returns null whenever the image view's drawable is not a BitmapDrawable, for example when it
     * has no drawable at all.
     */
    val ImageView.bitmap: Bitmap?
        get() = (this.drawable as? BitmapDrawable)?.bitmap

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The toolbar only has to be present; it is checked below but never passed into the
        // binding.
        val view = inflater.inflate(R.layout.fragment_greeting_card_preview, null, false)
        // Every required child is looked up in turn; the first missing one is reported by name
        var missingId = R.id.close_button
        val close_button: ImageView? = view.findViewById(R.id.close_button)
        if (close_button != null) {
            missingId = R.id.pb
            val pb: ProgressBar? = view.findViewById(R.id.pb)
            if (pb != null) {
                missingId = R.id.selected_image
                val selectedImage: ImageView? = view.findViewById(R.id.selected_image)
                if (selectedImage != null) {
                    missingId = R.id.share_button
                    val shareButton: MaterialButton? = view.findViewById(R.id.share_button)
                    if (shareButton != null) {
                        missingId = R.id.toolbar
                        val toolbar: CardView? = view.findViewById(R.id.toolbar)
                        if (toolbar != null) {
                            // The cast throws a ClassCastException if the layout's root is
                            // anything other than a ConstraintLayout.
                            binding = GreetingCardPreviewBinding(
                                view as ConstraintLayout,
                                close_button,
                                pb,
                                selectedImage,
                                shareButton
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These fields are filled before sendImpression, initImage and onClicks run, because all
        // three read them.
        cardId = navArguments.cardId ?: ""
        name = navArguments.message
        identifier = navArguments.identifier
        deeplink = navArguments.deeplink
        sendImpression()
        initImage()
        onClicks(view)
    }

    private fun initImage() {
        // Shows whatever bitmap the view model holds at this point; this fragment never loads or
        // changes it.
        binding.selectedImage.setImageBitmap(viewModel.imageBitmap)
    }

    private fun onClicks(view: View) {
        binding.closeButton.setOnClickListener {
            dismissClickEvent()
            Navigation.findNavController(view).navigateUp()
        }
        binding.shareButton.setOnClickListener {
            shareClickEvent()
            // The progress bar is shown while the shared image is prepared and hidden once the
            // sheet is shown.
            binding.pb.visibility = View.VISIBLE
            // The URI is built from the image view's current content at click time.
            val uriOfView = Utils.getUriOfView(binding.selectedImage)
            // A null name reaches the sheet as the text "null", because toString is called on the
            // nullable value; a null identifier becomes "default".
            SharingScreenBottomSheetFragment(
                "home_feed",
                "custom_greeting",
                "1",
                hashMapOf("user_custom_text" to name.toString()),
                identifier ?: "default",
                deeplink,
                uriOfView.toString(),
                "IMAGE",
                true,
                "feed"
            ).show(childFragmentManager, "share_screen")
            binding.pb.visibility = View.GONE
        }
    }

    private fun sendImpression() {
        // The three event methods differ only in the event name and subType; each sends cardId
        // both as attr1 and as card_id in the JSON payload.
        analytics.logEvent(
            event = "customGreeting_enterName_preview_impression",
            eventType = "user",
            subType = "impression",
            source = "customGreeting",
            attr1 = cardId,
            isMqttEvent = true,
            isMixpanelEvent = true,
            mixpanel = JSONObject().apply {
                put("card_id", cardId)
            }
        )
    }

    private fun dismissClickEvent() {
        analytics.logEvent(
            event = "customGreeting_enterName_preview_dismiss",
            eventType = "user",
            subType = "click",
            source = "customGreeting",
            attr1 = cardId,
            isMqttEvent = true,
            isMixpanelEvent = true,
            mixpanel = JSONObject().apply {
                put("card_id", cardId)
            }
        )
    }

    private fun shareClickEvent() {
        analytics.logEvent(
            event = "customGreeting_enterName_preview_share",
            eventType = "user",
            subType = "click",
            source = "customGreeting",
            attr1 = cardId,
            isMqttEvent = true,
            isMixpanelEvent = true,
            mixpanel = JSONObject().apply {
                put("card_id", cardId)
            }
        )
    }
}
