/*
 * Shows a bottom-sheet survey built from a JourneyStep passed in the fragment arguments. The
 * question list goes to a RecyclerView adapter, which calls back into this fragment as rating and
 * comment answers change. Each callback updates a set of answered positions and posts it to the
 * view model's LiveData. The observer enables the submit button only when that set's size equals
 * the question count. Submitting logs analytics, stores the last rating against the booking id in
 * preferences when event_data has one, dismisses the sheet and shows a thank-you toast.
 */
package com.fennevia.v2.monetisation.offerings.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.NpsBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.notifa.model.Attributes
import com.fennevia.notifa.model.JourneyStep
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.monetisation.offerings.adapter.nps.NpsBottomSheetListAdapter
import com.fennevia.v2.monetisation.offerings.ui.fragment.pooja.OfferingsPoojaStatusFragment
import com.fennevia.v2.monetisation.offerings.viewholder.nps.NpsBottomSheetCommentViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.nps.NpsBottomSheetRatingViewHolder
import com.fennevia.v2.monetisation.offerings.viewmodel.NpsBottomSheetViewModel
import app.preferences.AppPreferences
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentNpsBottomSheet : BottomSheetDialogFragment(), NpsBottomSheetCommentViewHolder.OnCommentChanged, NpsBottomSheetRatingViewHolder.OnRatingChanged {

    lateinit var binding: NpsBottomSheetBinding
    /**
     * Used as the step_type of the CTA nudge event when arguments carry no type; receiveData
     * replaces it whenever arguments exist.
     */
    private var journeyType: String? = "affirmative"
    private var journeyStep: JourneyStep? = null
    private var npsBottomSheetListAdapter: NpsBottomSheetListAdapter? = null
    private var source = ""
    private var sourceTab = ""
    private var rating = ""
    /**
     * Shared by the impression, close and rate events, so whatever one event leaves in it can
     * carry into the next.
     */
    var mixpanelJSONObject: JSONObject = JSONObject()
    /**
     * Holds one code key and one answer key per question position, for example question_1_code and
     * question_1_answer for position 1. It is merged into the rating event.
     */
    var questionAttrMap = mutableMapOf<String, String>()
    /**
     * Number of questions. setData sets it, and the submit-enable observer compares against it.
     */
    private var count = 0
    /**
     * Positions of questions that currently have an answer. A set, so answering the same question
     * twice counts once.
     */
    private val hashSet = linkedSetOf<Int>()
    private val viewModel by viewModel<NpsBottomSheetViewModel>()
    val analyticsInstance: Analytics by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NpsBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters. Arguments must be read before the adapter is built, because it needs
        // event_rating. count must be set by setData before the enable observer is attached.
        setBottomSheetExpanded()
        receiveData()
        initRecyclerView()
        submitList()
        setVisibility()
        setData(journeyStep)
        // Buttons get listeners only when the step has attributes.
        journeyStep?.attributes?.let { onClick(it) }
        fireImpressionEvents()
        CtaEnableCheck()
    }

    private fun CtaEnableCheck(){
        // Bound to viewLifecycleOwner, so the observer goes away with the view. With 3 questions
        // and positions 0 and 2 answered, the size is 2, so submit stays disabled. Answering
        // position 1 brings it to 3 and enables it.
        viewModel.npsCtaListener.observe(viewLifecycleOwner){
            if(it.size == count){
                binding.btnSubmitReview.isEnabled = true
                binding.btnSubmitReview.setTextColor(resources.getColor(R.color.white_100))
            }else{
                binding.btnSubmitReview.isEnabled = false
                binding.btnSubmitReview.setTextColor(resources.getColor(R.color.black_100))
            }

        }
    }

    private fun fireCloseEvents() {
        val eventMap = journeyStep?.attributes?.event_data
        // Starts a fresh object, so only event_data goes into the close event.
        mixpanelJSONObject = JSONObject()
        eventMap?.forEach { key, value -> mixpanelJSONObject.put(key, value) }
        try {
            analytics.logEvent(
                "nps_close",
                "user",
                "click",
                "internal",
                mixpanel = mixpanelJSONObject
            )
        }catch (_: Exception){}
    }
    private fun fireImpressionEvents() {
        // The object is reset only when attributes exist; otherwise event_data is null and nothing
        // is added.
        if (journeyStep?.attributes !== null) {
            mixpanelJSONObject = JSONObject()
        }
        val eventMap = journeyStep?.attributes?.event_data
        eventMap?.forEach { key, value -> mixpanelJSONObject.put(key, value) }
        try {
            analytics.logEvent(
                "nps_impression",
                "app",
                "impression",
                "internal",
                mixpanel = mixpanelJSONObject
            )
        }catch (_: Exception){}
    }

    private fun fireRateEvents(){
        // Does not reset mixpanelJSONObject, so the impression event's keys stay. Question answers
        // are written first, then event_data, so an event_data key with the same name wins.
        val eventMap = journeyStep?.attributes?.event_data
        questionAttrMap.forEach { k, v -> mixpanelJSONObject.put(k, v) }
        eventMap?.forEach { key, value -> mixpanelJSONObject.put(key, value) }
        try {
            analytics.logEvent(
                "nps_rating",
                "user",
                "click",
                "internal",
                mixpanel = mixpanelJSONObject
            )
        }catch (_: Exception){}
    }

    private fun initRecyclerView() {
        // Falls back to an empty string when the step, its attributes or event_data lacks
        // event_rating.
        val eventRating = journeyStep?.attributes?.event_data?.get("event_rating") ?: ""
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        npsBottomSheetListAdapter = NpsBottomSheetListAdapter(analytics, prefs, source, sourceTab, eventRating, this, this)
        binding.recyclerView.adapter = npsBottomSheetListAdapter
    }

    private fun setData(journeyStep: JourneyStep?) {
        binding.tvTitle.text = journeyStep?.attributes?.title
        binding.tvSubtitle.text = journeyStep?.attributes?.subtitle
        binding.btnSubmitReview.text = journeyStep?.attributes?.text_cta
        // A missing step or question list gives 0.
        count = journeyStep?.attributes?.questions?.size?:0
    }
    private fun submitList() {
        npsBottomSheetListAdapter?.submitList(journeyStep?.attributes?.questions)
    }

    private fun onClick(attributes: Attributes) {
        binding.btnSubmitReview.setOnClickListener {
            // The nudge event and the rating save run before dismiss, while journeyStep is still
            // set. The toast goes only to a MainActivity host; any other host skips it.
            sendInAppNudgeEvents("journey_bottomsheet_cta_click", journeyType?: "affirmative", journeyStep)
            saveRating()
            fireRateEvents()
            this.dismiss()
            (requireActivity() as? MainActivity)?.showCustomDrawableToast(
                resources.getString(
                    R.string.thank_you_toast
                )
            )
        }
        binding.icClose.setOnClickListener {
            this.dismiss()
            // The close event still reads journeyStep after dismiss, since the field is kept on
            // the fragment.
            fireCloseEvents()
        }
    }

    // Entries are stored as "<booking id>/||<rating>".
    private fun saveRating(){
        val eventMap = journeyStep?.attributes?.event_data
        // Without a booking id in event_data, nothing is stored and the pooja status listener is
        // not invoked.
        if(eventMap?.containsKey("teltaza_booking_id") == true){
            var list = prefs.getStringList("nps_rating_order_ids").toMutableList()
            // Appends to the stored list. With booking id B1 and rating 4, the new entry reads
            // B1/||4. rating holds the latest non-zero rating received.
            list.add(journeyStep?.attributes?.event_data?.get("teltaza_booking_id") + "/||" + rating)
            prefs.setStringList("nps_rating_order_ids", list)
            OfferingsPoojaStatusFragment.npsBottomSheetDismissListener?.invoke()
        }

    }

    private fun setVisibility() {
        // The view is hidden only when a title is present with length zero; a null title leaves it
        // visible. The subtitle check below works the same way.
        if (journeyStep?.attributes?.title?.length == 0) {
            requireView().findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        } else
            requireView().findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
        if (journeyStep?.attributes?.subtitle?.length == 0) {
            requireView().findViewById<TextView>(R.id.tv_subtitle).visibility = View.GONE
        } else
            requireView().findViewById<TextView>(R.id.tv_subtitle).visibility = View.VISIBLE
    }

    private fun receiveData() {
        if (arguments != null) {
            journeyStep = requireArguments().getSerializable(JOURNEY_STEP) as? JourneyStep
            // The cast requires the type string to be present; newInstance always puts it.
            journeyType = requireArguments().getString(JOURNEY_TYPE) as String
        }
    }

    override fun setOnCommentChangedListener(commentListened: String, position: Int?, code: String?) {
        // An empty comment marks the question unanswered. A non-empty one counts only when the
        // position is known.
        if(commentListened.isEmpty()){
            hashSet.remove(position)
            viewModel.npsCtaListener.postValue(hashSet)
        }else if (position != null){
            hashSet.add(position)
            viewModel.npsCtaListener.postValue(hashSet)
        }
           questionAttrMap["question_${position}_code"] =code ?: ""
            questionAttrMap["question_${position}_answer"] = commentListened

    }
    override fun setOnRatingChangedListerner(ratingListened: String, position: Int?, code: String?) {
        // A rating of "0" marks the question unanswered and leaves rating unchanged.
        if(ratingListened == "0"){
            hashSet.remove(position)
            viewModel.npsCtaListener.postValue(hashSet)
        }else if (position != null){
            rating = ratingListened
            hashSet.add(position)
            viewModel.npsCtaListener.postValue(hashSet)

        }
       questionAttrMap["question_${position}_code"] =code ?: ""
        questionAttrMap["question_${position}_answer"] = ratingListened
    }

    private fun setBottomSheetExpanded() {
        // The dialog is created before onViewCreated, so the listener is in place before the sheet
        // is shown. It opens the sheet fully expanded instead of at peek height.
        dialog?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) as View?
            bottomSheet?.let {
                d.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Requests a new layout pass on the sheet's container after the state change.
                bottomSheet.parent.parent.requestLayout()
            }
        }
    }

    companion object {
        const val JOURNEY_STEP = "journeyStep"
        const val JOURNEY_TYPE = "journeyType"

        /**
         * The only shown way to build the sheet. It stores both values under the keys that
         * receiveData reads back.
         */
        fun newInstance(journeyStep: JourneyStep?, journeyType: String) =
            FragmentNpsBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(JOURNEY_STEP, journeyStep)
                    putString(JOURNEY_TYPE, journeyType)
                }
            }
    }

    private fun sendInAppNudgeEvents(eventKey: String, stepType: String, journeyStep: JourneyStep?, reason: String = "") {
        try {
            // Missing step fields become empty strings. Any exception while building or logging
            // the event is swallowed, so the submit flow goes on.
            val tpl = journeyStep?.template ?: ""
            val stepId = journeyStep?.stepId ?: ""
            val stepName = journeyStep?.stepName ?: ""

            val properties = org.json.JSONObject()
                .put("step_id", stepId)
                .put("step_name", stepName)
                .put("step_type", stepType)
                .put("nudge_template", tpl)
                .put("reason", reason)

            analyticsInstance.logEvent(
                eventKey,
                "app",
                "system",
                mixpanel = properties
            )
        } catch (e: Exception) {}
    }

    private val analytics: Analytics by inject()
    private val prefs: AppPreferences by inject()

}
