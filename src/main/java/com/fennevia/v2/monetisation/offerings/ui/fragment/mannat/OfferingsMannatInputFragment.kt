/*
 * Lets the user write a prayer text, send it to the server and then move on to a submitted screen
 * carrying the refreshed details. Navigation arguments fill the fields in onViewCreated. A text
 * watcher keeps the character counter, the send button state and the stored prayerText in step
 * with the input, and the send button posts that stored text. A successful post starts a details
 * load through MannatDetailsViewModel, observed on the view lifecycle, whose first success or any
 * error navigates to the submitted fragment. Click and impression events go to Analytics, and any
 * exception they throw is swallowed.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.mannat

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.OfferingsMannatInputBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.setMaxLength
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatDetailsModel
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatDetailsResponse
import com.fennevia.v2.monetisation.offerings.viewmodel.MannatDetailsViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsDetailsViewModel
import com.fennevia.v2.uicomponents.hideKeyboardFrom
import network.ApiClient
import network.Resource
import network.ResourceStatus
import okhttp3.ResponseBody
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OfferingsMannatInputFragment : Fragment() {

    /**
     * Assigned only in onCreateView, so any access before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OfferingsMannatInputBinding

    /**
     * When this is null the submit click posts nothing, because callSubmitMannatApi only enqueues
     * inside mannatId?.let.
     */
    private var mannatId: String? = ""
    private val viewModel: MannatDetailsViewModel by viewModel()
    private val offeringsDetailsViewModel: OfferingsDetailsViewModel by viewModel()
    private val offeringsMannatInputFragmentArgs: OfferingsMannatInputFragmentArgs by navArgs()
    private val analytics: Analytics by inject()
    /**
     * Caps the input length and forms the right side of the counter, e.g. 12 characters with a cap
     * of 200 reads "12/200".
     */
    private var maxCount: Int? = 0
    /**
     * Trimmed input as last seen by the text watcher; the submit request posts this value, not the
     * EditText content.
     */
    private var prayerText: String = ""
    private var source: String = ""
    /**
     * Passed to loadMannatDetails once the prayer has been posted.
     */
    private var storeId: String = ""
    /**
     * Forwarded unchanged to the submitted screen.
     */
    private var sourceTab: String = ""
    /**
     * Chooses the analytics source_location and is forwarded to the submitted screen.
     */
    private var isMannat: Boolean = false
    val analyticsInstance: Analytics by inject()
    val apiClient: ApiClient by inject()
    /**
     * Passed as-is to loadMannatDetails.
     */
    val queryParamMap = HashMap<String, String>()


    /**
     * The request is asynchronous, so the rest of onSubmitClick runs before any reply arrives.
     */
    private fun callSubmitMannatApi() {
        val postData =
            MannatDetailsModel(
                prayerText
            )
        mannatId?.let { id ->
            val call = apiClient.getApiService().submitMannatDetails(postData)
            call.enqueue(object :
                Callback<ResponseBody> {
                // A failed submit keeps the user on this screen and shows a short message so the
                // prayer can be sent again.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // The callback can arrive after the fragment is detached; context is then null
                    // and the toast is skipped.
                    context?.let {
                        Toast.makeText(it, "Could not send your prayer. Please try again.", Toast.LENGTH_SHORT).show()
                    }
                }


                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Only a 2xx status goes on; any other status ends here without a message to
                    // the user.
                    if (response.isSuccessful) {
                        if (context != null) {
                            // Chains the details load, whose result drives navigation to the
                            // submitted screen.
                            callMannatDetailsApi()
                        }
                    }
                }
            })
        }

    }

    private fun fireClickButton(editText: String){
        // "menu" when opened as a mannat, otherwise "order_details".
        val sourceLocation: String
        if(isMannat){
            sourceLocation = "menu"
        }
        else {
            sourceLocation = "order_details"
        }
        val eventName = "manokamna_write_sumbit"
        val category = "user"
        val eventAction = "click"
        // Any exception from building the JSON or logging is swallowed so analytics never
        // interrupts the submit click.
        try {
            val obj = JSONObject()
            obj.put("source_location", editText)
            // Same key as the line above, so this put replaces it and the object ends up holding
            // only sourceLocation; editText still reaches logEvent as its own argument.
            obj.put("source_location", sourceLocation)
            analyticsInstance.logEvent(
                eventName,
                category,
                eventAction,
                editText,
                sourceLocation,
                isMixpanelEvent = true, mixpanel = obj
            )
        } catch (ex: Exception) {
        }
    }

    /**
     * Callers can pass another event name; the default is the write-screen impression.
     */
    private fun fireImpressionEvent(
        event: String="manokamna_write_impression"
        ) {
        val eventName = event
        val category = "app"
        val eventAction = "impression"
        try {
            analyticsInstance.logEvent(
                eventName, category, eventAction
            )
        } catch (ex: Exception) {
        }
    }


    /**
     * Must run before setWordCount, which reads maxCount for the length cap and counter.
     */
    private fun getNavArgs() {
        maxCount = offeringsMannatInputFragmentArgs?.maxCount
        mannatId = offeringsMannatInputFragmentArgs?.mannatData?.id
        prayerText = offeringsMannatInputFragmentArgs?.mannatData?.prayerText.toString()
        storeId = offeringsMannatInputFragmentArgs?.storeId.toString()
        sourceTab = offeringsMannatInputFragmentArgs?.source.toString()
        // A missing flag falls back to false, which makes the click event report "order_details".
        isMannat = offeringsMannatInputFragmentArgs?.isMannat ?: false
    }

    private fun mannatApiFailure(message: String?) {

    }

    private fun mannatApiSuccess(response: MannatDetailsResponse?) {
        // Navigates only when the destination check for this fragment passes, so a second result
        // arriving after the screen has moved on does not navigate again.
        if (findNavController().checkCurrentDestinationFragment(R.id.offeringsMannatInputFragment)) {
            // Null response fields are passed through as null arguments.
            val action =
                OfferingsMannatInputFragmentDirections.actionOfferingsMannatInputFragmentToOfferingsMannatSubmittedFragment(
                    response?.mannatMetaData,
                    response?.mannatData,
                    sourceTab,
                    true,
                    isMannat
                )

            findNavController().navigate(action)
        }

    }

    private fun onClicks() {
        binding.ivBack.setOnClickListener(this::onBackClick)
        binding.btnSendPrayer.setOnClickListener(this::onSubmitClick)
    }

    /**
     * Order matters only for the request: it captures prayerText first, and the lines after run
     * while it is in flight.
     */
    private fun onSubmitClick(view: View) {
        callSubmitMannatApi()
        // The viewmodel and analytics get the untrimmed text, while the request uses the trimmed
        // prayerText.
        val editText = binding.etPrayerText.text.toString()
        offeringsDetailsViewModel.updatePrayerText(editText)
        fireClickButton(editText)
        hideKeyboardFrom(requireContext(), binding.root)
    }

    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    /**
     * Sets the cap first so the watcher never sees text longer than maxCount.
     */
    private fun setWordCount() {
        maxCount?.let {
            binding.etPrayerText.setMaxLength(it)
        }
        // The first counter uses trimmed length, while the watcher below counts untrimmed length.
        updatePrayerText(binding)
        binding.etPrayerText.requestFocus()
        binding.etPrayerText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Untrimmed length, so spaces count: "hi " with a cap of 200 shows "3/200".
                val charCount = s.toString().length
                binding.tvToolbarTextCount.text = "$charCount/$maxCount"
                // Whitespace-only text disables the send button and greys its label.
                if (binding.etPrayerText.text.trim().isEmpty()) {
                    binding.btnSendPrayer.isEnabled = false
                    binding.btnSendPrayer.setTextColor(resources.getColor(R.color.black_100))
                } else {
                    binding.btnSendPrayer.isEnabled = true
                    binding.btnSendPrayer.setTextColor(resources.getColor(R.color.white_100))
                }
                // Remove the last line break entered
                try {
                    // Deleting inside afterTextChanged fires this watcher again, so line breaks
                    // are stripped one per pass from the end: "a\nb\n" becomes "a\nb", then "ab".
                    for(i in s!!.length-1 downTo 0){
                        if(s[i] == '\n'){
                            s!!.delete(i, i+1)
                            // Skips the prayerText update for this pass; the nested call made by
                            // the delete sets it once no line break remains.
                            return
                        }
                    }
                }catch(e:Exception){

                }
                prayerText = binding.etPrayerText.text.trim().toString()

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Here s is the text before the edit, so the counter briefly shows the old length
                // until onTextChanged overwrites it.
                val charCount = s.toString().length
                binding.tvToolbarTextCount.text = "$charCount/$maxCount"
                if (binding.etPrayerText.text.trim().isEmpty()) {
                    binding.btnSendPrayer.isEnabled = false
                    binding.btnSendPrayer.setTextColor(resources.getColor(R.color.black_100))
                } else {
                    binding.btnSendPrayer.isEnabled = true
                    binding.btnSendPrayer.setTextColor(resources.getColor(R.color.white_100))
                }
                prayerText = binding.etPrayerText.text.trim().toString()

            }

            // s is the new text, so this sets the counter and button for the edit just made.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val charCount = s.toString().length
                binding.tvToolbarTextCount.text = "$charCount/$maxCount"
                if (binding.etPrayerText.text.trim().isEmpty()) {
                    binding.btnSendPrayer.isEnabled = false
                    binding.btnSendPrayer.setTextColor(resources.getColor(R.color.black_100))
                } else {
                    binding.btnSendPrayer.isEnabled = true
                    binding.btnSendPrayer.setTextColor(resources.getColor(R.color.white_100))
                }
                prayerText = binding.etPrayerText.text.trim().toString()
            }
        })
    }

    /**
     * Counts trimmed length so surrounding spaces in the passed-in text do not count: "  hi "
     * shows "2/200".
     */
    private fun updatePrayerText(viewBinding: OfferingsMannatInputBinding) {
        val charCount = binding.etPrayerText.text.trim().toString().length
        binding.tvToolbarTextCount.text = "$charCount/$maxCount"
    }

    fun callMannatDetailsApi() {
        // viewLifecycleOwner throws when there is no view, so a reply arriving after the view is
        // gone stops here.
        if (!isAdded || view == null)
            return
        val startLoad = System.currentTimeMillis()
        // Navigate only on the first successful result of this request
        var isSuccess = false
        // Observing on the view lifecycle removes the observer when the view is destroyed.
        viewModel.loadMannatDetails(storeId, queryParamMap).observe(
            viewLifecycleOwner,
            Observer { resource: Resource<*> ->
                when (resource.status) {
                    ResourceStatus.LOADING -> {
                        binding.pb.visibility = View.VISIBLE
                    }
                    // An error still navigates, passing whatever data the resource holds, possibly
                    // null; the progress bar is left as is.
                    ResourceStatus.ERROR -> {
                        mannatApiFailure(resource.message)
                        mannatApiSuccess(resource.data as MannatDetailsResponse?)
                    }
                    ResourceStatus.SUCCESS -> {
                        // Later SUCCESS emissions from the same LiveData are ignored.
                        if (!isSuccess) {
                            binding.pb.visibility = View.GONE
                            mannatApiSuccess(resource.data as MannatDetailsResponse?)
                            isSuccess = true
                        }
                    }
                }
            }
        )
    }

    /**
     * Builds the binding by hand: each required view is looked up in turn, and the first one
     * missing aborts inflation.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.offerings_mannat_input_fragment, container, false)
        // Always holds the id of the view being checked, so the exception names the first missing
        // one.
        var id = R.id.appbarLayout_offering
        val appbarLayoutOffering =
            view.findViewById<AppBarLayout>(R.id.appbarLayout_offering)
        if (appbarLayoutOffering != null) {
            id = R.id.btn_send_prayer
            val btnSendPrayer =
                view.findViewById<MaterialButton>(R.id.btn_send_prayer)

            if (btnSendPrayer != null) {
                id = R.id.et_prayer_text
                val etPrayerText = view.findViewById<EditText>(R.id.et_prayer_text)

                if (etPrayerText != null) {
                    id = R.id.iv_back
                    val ivBack = view.findViewById<ImageView>(R.id.iv_back)
                    if (ivBack != null) {
                        id = R.id.iv_prayer_image
                        val ivPrayerImage = view.findViewById<ImageView>(R.id.iv_prayer_image)
                        if (ivPrayerImage != null) {
                            id = R.id.pb
                            val pb = view.findViewById<ProgressBar>(R.id.pb)
                            if (pb != null) {
                                id = R.id.toolbar
                                val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
                                if (toolbar != null) {
                                    id = R.id.tv_toolbar_text_count
                                    val tvToolbarTextCount =
                                        view.findViewById<TextView>(R.id.tv_toolbar_text_count)
                                    if (tvToolbarTextCount != null) {
                                        id = R.id.tv_toolbar_title
                                        val tvToolbarTitle =
                                            view.findViewById<TextView>(R.id.tv_toolbar_title)
                                        if (tvToolbarTitle != null) {
                                            // Only some of the checked views go into the binding;
                                            // the rest are checked for presence only.
                                            binding = OfferingsMannatInputBinding(
                                                view as ConstraintLayout, btnSendPrayer,
                                                etPrayerText,
                                                ivBack,
                                                    pb,
                                                tvToolbarTextCount
                                            )
                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id into its resource name, e.g. a package-qualified id/pb, for a readable
        // message.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    /**
     * Arguments are read first, then the watcher and clicks are wired, and only then is the
     * impression logged.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getNavArgs()
        setWordCount()
        onClicks()
        fireImpressionEvent()
    }
}
