/*
 * Shows a bottom sheet where the user gives a 1 to 5 star rating and an optional comment for the
 * call named by `callId`, then sends it through `AstroRatingViewModel`. `onCreate` sets the theme
 * and `onCreateView` inflates the layout and makes the sheet open fully expanded. `onViewCreated`
 * copies the navigation arguments into fields, sets up the star, submit and text-counter
 * listeners, and logs an impression event. A submit goes out only when the call id, the agent id
 * and a star choice are all set. On success it posts any feedback text to the activity-scoped
 * `CallingViewModel` and pops the back stack.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.astro

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import network.ResourceStatus

import databinding.AstroRatingBottomSheetBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.monetisation.offerings.call.viewmodel.CallingViewModel
import com.fennevia.v2.monetisation.offerings.model.astroDetails.AstroRatingRequest
import com.fennevia.v2.monetisation.offerings.viewmodel.AstroProfileVM
import com.fennevia.v2.monetisation.offerings.viewmodel.AstroRatingViewModel

import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The agent details used in the analytics payloads come from the shared view models, not from the
 * navigation arguments, so the two sources can disagree.
 */
class AstroRatingFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AstroRatingBottomSheetBinding
    private val navArgs by navArgs<AstroRatingFragmentArgs>()
    private val viewModel by viewModel<AstroRatingViewModel>()
    /**
     * This view model and `astroProfileVM` are scoped to the activity, so this sheet shares their
     * state with other screens. The snackbar text posted here can still be shown after the sheet
     * closes.
     */
    private val callingViewModel by activityViewModel<CallingViewModel>()
    private val astroProfileVM by activityViewModel<AstroProfileVM>()
    val analyticsInstance: Analytics by inject()

    /**
     * These three fields start as null and are set only from non-null navigation arguments. If
     * `callId` or `agentId` stays null, the submit button does nothing.
     */
    private var callId : String? = null
    private var agentId : String? = null
    private var agentName : String? = null
    /**
     * -1 means no star has been chosen yet. The code only ever sets this to -1 or to a value from
     * 1 to 5, even though the type is nullable.
     */
    private var rating : Int? = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, or the custom bottom sheet
        // theme is not applied.
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            AstroRatingBottomSheetBinding.inflate(inflater, container, false)
        // Open the bottom sheet fully expanded
        dialog?.setOnShowListener { dialogInterface ->
            val dialog = dialogInterface as BottomSheetDialog
            // design_bottom_sheet is the Material container that holds the sheet content. The null
            // check skips forcing the state if that container is not found.
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state =
                    BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navArgs delegate needs an arguments bundle, so this guard skips reading any argument
        // when none was passed.
        arguments?.let {
            navArgs.agentId.also {
              if(it!=null){
                  agentId = it
              }
            }
            navArgs.callId.also {
                if(it!=null){
                    callId = it
                }
            }
            navArgs.astroName.also {
                if(it!=null){
                    agentName = it
                    // The agent name is put into the subtitle string resource. If astroName is
                    // missing, the subtitle keeps its text from the layout.
                    binding.subTitle.text = getString(R.string.astro_rating_sub_title,it)
                }
            }
        }

        binding.close.setOnClickListener {
            dismiss()
        }

        // All five star handlers follow the same pattern. Each one stores its value, shows only
        // its own label and selected view, and sets every other star's image: stars below it get
        // the selected drawable and stars above it get the unselected drawable. For example,
        // tapping star 3 fills stars 1 and 2, clears stars 4 and 5, and shows selected3.
        binding.rating1.setOnClickListener {
            rating = 1
            binding.tvRating1.visibility = View.VISIBLE
            binding.tvRating2.visibility = View.GONE
            binding.tvRating3.visibility = View.GONE
            binding.tvRating4.visibility = View.GONE
            binding.tvRating5.visibility = View.GONE

            binding.selected1.visibility = View.VISIBLE
            binding.selected2.visibility = View.GONE
            binding.selected3.visibility = View.GONE
            binding.selected4.visibility = View.GONE
            binding.selected5.visibility = View.GONE

            binding.unselected2.setImageResource(R.drawable.ic_star_unselected)
            binding.unselected3.setImageResource(R.drawable.ic_star_unselected)
            binding.unselected4.setImageResource(R.drawable.ic_star_unselected)
            binding.unselected5.setImageResource(R.drawable.ic_star_unselected)
            // Choosing any star turns the submit text white and enables the button. Nothing in
            // this file disables it again.
            binding.submitRating.setTextColor(view.context.resources.getColor(R.color.white))
            binding.submitRating.isEnabled = true
        }

        binding.rating2.setOnClickListener {
            rating = 2
            binding.tvRating1.visibility = View.GONE
            binding.tvRating2.visibility = View.VISIBLE
            binding.tvRating3.visibility = View.GONE
            binding.tvRating4.visibility = View.GONE
            binding.tvRating5.visibility = View.GONE

            binding.selected1.visibility = View.GONE
            binding.selected2.visibility = View.VISIBLE
            binding.selected3.visibility = View.GONE
            binding.selected4.visibility = View.GONE
            binding.selected5.visibility = View.GONE

            binding.unselected1.setImageResource(R.drawable.ic_star_selected)
            binding.unselected3.setImageResource(R.drawable.ic_star_unselected)
            binding.unselected4.setImageResource(R.drawable.ic_star_unselected)
            binding.unselected5.setImageResource(R.drawable.ic_star_unselected)
            binding.submitRating.setTextColor(view.context.resources.getColor(R.color.white))
            binding.submitRating.isEnabled = true
        }

        binding.rating3.setOnClickListener {
            rating = 3
            binding.tvRating1.visibility = View.GONE
            binding.tvRating2.visibility = View.GONE
            binding.tvRating3.visibility = View.VISIBLE
            binding.tvRating4.visibility = View.GONE
            binding.tvRating5.visibility = View.GONE

            binding.selected1.visibility = View.GONE
            binding.selected2.visibility = View.GONE
            binding.selected3.visibility = View.VISIBLE
            binding.selected4.visibility = View.GONE
            binding.selected5.visibility = View.GONE

            binding.unselected1.setImageResource(R.drawable.ic_star_selected)
            binding.unselected2.setImageResource(R.drawable.ic_star_selected)
            binding.unselected4.setImageResource(R.drawable.ic_star_unselected)
            binding.unselected5.setImageResource(R.drawable.ic_star_unselected)
            binding.submitRating.setTextColor(view.context.resources.getColor(R.color.white))
            binding.submitRating.isEnabled = true
        }

        binding.rating4.setOnClickListener {
            rating = 4
            binding.tvRating1.visibility = View.GONE
            binding.tvRating2.visibility = View.GONE
            binding.tvRating3.visibility = View.GONE
            binding.tvRating4.visibility = View.VISIBLE
            binding.tvRating5.visibility = View.GONE

            binding.selected1.visibility = View.GONE
            binding.selected2.visibility = View.GONE
            binding.selected3.visibility = View.GONE
            binding.selected4.visibility = View.VISIBLE
            binding.selected5.visibility = View.GONE

            binding.unselected1.setImageResource(R.drawable.ic_star_selected)
            binding.unselected2.setImageResource(R.drawable.ic_star_selected)
            binding.unselected3.setImageResource(R.drawable.ic_star_selected)
            binding.unselected5.setImageResource(R.drawable.ic_star_unselected)
            binding.submitRating.setTextColor(view.context.resources.getColor(R.color.white))
            binding.submitRating.isEnabled = true
        }

        binding.rating5.setOnClickListener {
            rating = 5
            binding.tvRating1.visibility = View.GONE
            binding.tvRating2.visibility = View.GONE
            binding.tvRating3.visibility = View.GONE
            binding.tvRating4.visibility = View.GONE
            binding.tvRating5.visibility = View.VISIBLE

            binding.selected1.visibility = View.GONE
            binding.selected2.visibility = View.GONE
            binding.selected3.visibility = View.GONE
            binding.selected4.visibility = View.GONE
            binding.selected5.visibility = View.VISIBLE

            binding.unselected1.setImageResource(R.drawable.ic_star_selected)
            binding.unselected2.setImageResource(R.drawable.ic_star_selected)
            binding.unselected3.setImageResource(R.drawable.ic_star_selected)
            binding.unselected4.setImageResource(R.drawable.ic_star_selected)
            binding.submitRating.setTextColor(view.context.resources.getColor(R.color.white))
            binding.submitRating.isEnabled = true
        }

        binding.submitRating.setOnClickListener {
            // If the call id, the agent id or a star choice is missing, the tap is ignored without
            // any message.
            if(callId!=null && agentId!=null && rating!=-1){
                // A comment field with null text is sent as an empty string, so the request always
                // carries a comment.
                val comment = binding.ratingDescription.text?.toString() ?: ""
                // Logging is wrapped in try so that a failure while building the JSON or sending
                // the event never stops the rating from being submitted.
                try {
                    analyticsInstance.logEvent(
                        event = "astro_aftercall_review_submitted",
                        eventType = "user",
                        subType = "click",
                        location = "astro_listing_impression",
                        attr1 = rating?.toString(),
                        attr2 = comment,
                        isMixpanelEvent = true,
                        mixpanel = JSONObject()
                            .put("rating", rating?.toString())
                            .put("comment", comment)
                            .put("astrologer_id", callingViewModel.agentId)
                            .put("astrologer_name", callingViewModel.agentName)
                            .put("astrologer_name", callingViewModel.agentName)
                            .put("astrologer_rating", callingViewModel.agentRating)
                            .put("astrologer_experience", callingViewModel.agentExperience)
                            .put("astrologer_original_price", callingViewModel.agentOriginalPrice?.toString())
                            .put("astrologer_discount_price", callingViewModel.agentDiscountedPrice?.toString())
                            .put("astrologer_call_medium", "VoIP")
                            .put("free_call", astroProfileVM.freeCall)
                    )
                }catch (_: Exception){}

                // The progress overlay stays visible until the observer receives SUCCESS or ERROR.
                binding.progressLayout.visibility = View.VISIBLE
                // The `!!` operators depend on the null check above. The LiveData is observed with
                // viewLifecycleOwner, so updates stop once the sheet's view is destroyed. Every
                // tap that passes the guard starts a new request and adds a new observer.
                viewModel.submitRating(callId!!, agentId!!, AstroRatingRequest(rating, comment))
                    .observe(viewLifecycleOwner) { resource ->
                        when (resource.status) {
                            // Any other status, such as loading, falls to the empty else branch,
                            // so the overlay stays up.
                            ResourceStatus.SUCCESS -> {
                                try {
                                    binding.progressLayout.visibility = View.GONE
                                    resource.data?.let {
                                        // The feedback text is posted only when the response body
                                        // and its feedback_text are both non-null. postValue can
                                        // be called from any thread, and the message is shown by
                                        // whatever observes showSnackBar.
                                        it.feedback_text?.let { feedbackText ->
                                            callingViewModel.showSnackBar.postValue(feedbackText)
                                        }
                                    }
                                    // Popping the back stack closes this sheet. The surrounding
                                    // try swallows errors such as calling the nav controller after
                                    // the fragment has been detached.
                                    findNavController().popBackStack()
                                }catch (_:Exception){}
                            }

                            // On error, only the overlay is hidden. The sheet stays open with the
                            // chosen star and the typed comment, so the user can tap submit again.
                            ResourceStatus.ERROR -> {
                                binding.progressLayout.visibility = View.GONE

                            }

                            else -> {}

                        }
                    }
            }
        }

        // Only afterTextChanged does any work; the other two callbacks are required by TextWatcher
        // and are left empty.
        binding.ratingDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as length 0.
                val str = s?.length?:0
                // The counter updates only up to 500. Typing a 501st character leaves it showing
                // 500, because this code does not trim the text itself.
                if(str <= 500){
                    binding.textSize.text = getString(R.string.rating_text_size,str.toString())
                }
            }

        })
        // Sets the counter before any typing happens. The watcher is attached to
        // ratingDescription, not to textSize, so this line does not trigger it.
        binding.textSize.text = getString(R.string.rating_text_size,"0")

        // The impression is logged every time the view is created, including when it is recreated.
        // Any error while building the event is swallowed so the sheet still shows. Here
        // `free_call` is read from callingViewModel, while the submit event reads it from
        // astroProfileVM.
        try {
            val astroId = callingViewModel.agentId
            val astroName = callingViewModel.agentName
            analyticsInstance.logEvent(
                event = "astro_review_impression",
                eventType = "user",
                subType = "impression",
                location = "astro_listing_impression",
                attr1 = astroId,
                attr2 = astroName,
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("astrologer_id", callingViewModel.agentId)
                    .put("astrologer_name", callingViewModel.agentName)
                    .put("astrologer_name", callingViewModel.agentName)
                    .put("astrologer_rating", callingViewModel.agentRating)
                    .put("astrologer_experience", callingViewModel.agentExperience)
                    .put("astrologer_original_price", callingViewModel.agentOriginalPrice?.toString())
                    .put("astrologer_discount_price", callingViewModel.agentDiscountedPrice?.toString())
                    .put("astrologer_call_medium", "VoIP")
                    .put("free_call", callingViewModel.freeCall)
            )
        }catch (_: Exception){}

    }

}
