/*
 * Shows a two-column grid of greeting-card thumbnails loaded through the view model, and opens the
 * share screen for a tapped card. onViewCreated must read the navigation arguments first, because
 * source feeds the impression event and config is the key for the load request. A successful load
 * parses the JSON response and keeps its share text, joining text, deeplink and identifier in
 * fields, which are passed on as navigation arguments when a thumbnail is tapped. A failed load,
 * or a response without a data object, shows the no-internet layout, whose retry button runs the
 * load again.
 */
package com.fennevia.v2.greetingscard.fragments

import androidx.navigation.Navigation
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.greetingscard.adapter.GreetingCardImagesAdapter
import com.fennevia.v2.greetingscard.model.GreetingCardsResponse
import com.fennevia.v2.greetingscard.viewModel.GreetingCardsViewModel
import databinding.FragmentGreetingCardImageSelectionBinding
import network.ResourceStatus
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class GreetingCardImageSelectionFragment : Fragment(),
    GreetingCardImagesAdapter.OnGreetingThumbnailClickListener {

    // data binding
    lateinit var binding: FragmentGreetingCardImageSelectionBinding

    private val navArguments: GreetingCardImageSelectionFragmentArgs by navArgs()

    private val greetingCardsViewModel: GreetingCardsViewModel by viewModel()

    private val analytics: Analytics by inject<Analytics>()

    /**
     * Empty until loadNavArguments runs, and stays empty when the source argument is missing.
     */
    private var source = ""

    lateinit var greetingCardImageAdapter: GreetingCardImagesAdapter

    /**
     * Set by a successful load, or an empty string when the response has no share text; it is a
     * required argument of the share screen.
     */
    private var shareText = ""

    private var joiningText: String? = null

    private var deeplink: String? = null

    private var identifier: String? = null

    inner class SpaceItemDecoration(val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Both neighbours in a row add their own inset, so with the space of 16 used here two
            // columns end up 32 pixels apart, while the top offset is 16 + 16 = 32.
            outRect.left = space
            outRect.right = space
            outRect.top = space + 16
        }
    }

    /**
     * Null until loadNavArguments runs; it then holds the action argument, or "config.json" when
     * that argument is null.
     */
    private var config: String? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_greeting_card_image_selection, container, false)
            .apply {
                binding = FragmentGreetingCardImageSelectionBinding.bind(this)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadNavArguments()
        sendImpression(source)
        initRecyclerView()
        onClicks(view)
    }

    private fun backClickEvent() {
        analytics.logEvent(
            "customGreeting_back",
            "user", "click", "customGreeting",
            isMixpanelEvent = true
        )
    }

    /**
     * The card id here is the 1-based grid position built in onGreetingThumbnailClick.
     */
    private fun cardClickEvent(identifier: String) {
        analytics.logEvent(
            "customGreeting_cardOpen",
            "user",
            "click",
            "customGreeting",
            mixpanel = JSONObject().apply {
                put("card_id", identifier)
            },
            attr1 = identifier,
            isMixpanelEvent = true
        )
    }

    private fun onClicks(view: View) {
        binding.backArrow.setOnClickListener {
            backClickEvent()
            Navigation.findNavController(view).navigateUp()
        }
        binding.noInternetStateLayout.retryButton.setOnClickListener {

            initRecyclerView()
        }
    }

    override fun onGreetingThumbnailClick(imageUrl: String, position: Int) {
        // Position 0 becomes "1". This local name hides the identifier field: the position goes in
        // as the required argument, while the field from the response is set separately below.
        val identifier = (position + 1).toString()
        cardClickEvent(identifier)
        val action = GreetingCardImageSelectionFragmentDirections.actionGreetingCardImageSelectionFragmentToShareGreetingCardFragment(
            imageUrl,
            shareText,
            identifier
        ).apply {
            this.setJoiningText(this@GreetingCardImageSelectionFragment.joiningText)
            this.setIdentifier(this@GreetingCardImageSelectionFragment.identifier)
            this.setDeeplink(this@GreetingCardImageSelectionFragment.deeplink)
        }
        val options = NavOptions.Builder()
            .setEnterAnim(R.anim.enter_right_to_left)
            .setExitAnim(R.anim.exit_right_to_left)
            .setPopEnterAnim(R.anim.enter_left_to_right)
            .setPopExitAnim(R.anim.exit_left_to_right)
            .build()
        // Navigation only happens while the controller's current destination passes the check for
        // this fragment's id.
        if (findNavController()
                .checkCurrentDestinationFragment(R.id.greetingCardImageSelectionFragment)
        ) findNavController().navigate(action, options)
    }

    fun initRecyclerView() {
        // The spinner is shown before the config check, so it stays visible if config is still
        // null.
        binding.progressBar.visibility = View.VISIBLE
        val res = config
        if (res != null) {
            // Observing with viewLifecycleOwner stops updates once the view is destroyed. Any
            // status other than success or error is ignored, which leaves the spinner showing.
            greetingCardsViewModel.loadGreetingCards(res).observe(viewLifecycleOwner, Observer {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        // On success the resource data is cast to JsonElement; any other type
                        // would throw here.
                        loadGreetingCardsSuccess(it.data as JsonElement)
                    }

                    ResourceStatus.ERROR -> {
                        loadGreetingCardsError(it.message)
                    }

                    else -> {

                    }

                }
            })

        }
    }

    /**
     * The message is not shown; every failure leads to the same no-internet layout.
     */
    private fun loadGreetingCardsError(message: String?) {
        binding.progressBar.visibility = View.GONE
        binding.noInternetStateLayout.root.visibility = View.VISIBLE
    }

    private fun loadNavArguments() {
        this.source = navArguments.source ?: ""
        this.config = navArguments.action ?: "config.json"
    }

    private fun loadGreetingCardsSuccess(result: JsonElement) {
        val gson = Gson()
        // The response is parsed with Gson into GreetingCardsResponse. Safe calls are used below
        // because the parsed object or its data may be null.
        val data = gson.fromJson(result, GreetingCardsResponse::class.java)
        shareText = data?.data?.shareText ?: ""
        joiningText = data?.data?.joiningText ?: null
        deeplink = data?.data?.deeplink ?: null
        identifier = data?.data?.identifier ?: null
        // The adapter and grid are attached before the null check, so the error path still leaves
        // an empty grid in place.
        greetingCardImageAdapter =
            GreetingCardImagesAdapter(requireContext(), this)
        binding.greetingCardsRv.apply {
            addItemDecoration(SpaceItemDecoration(16))
            adapter = greetingCardImageAdapter
            layoutManager = GridLayoutManager(requireContext(), 2)
        }
        // A response with no data object shows the error state instead of the cards.
        val cardsData = data?.data
        if (cardsData == null) {
            loadGreetingCardsError(null)
            return
        }
        // The list goes to the adapter's differ with no commit callback, and the spinner and error
        // layout are hidden only after that.
        greetingCardImageAdapter.differ.submitList(cardsData.greetingCards, null)
        binding.progressBar.visibility = View.GONE
        binding.noInternetStateLayout.root.visibility = View.GONE
    }

    /**
     * The same source value is sent as attr1 and as the source_location property, and it is an
     * empty string when no source argument was given.
     */
    private fun sendImpression(source: String) {
        analytics.logEvent(
            "customGreeting_impression",
            "user", "impression", "customGreeting",
            attr1 = source,
            mixpanel = JSONObject().apply {
                put("source_location", source)
            },
            isMixpanelEvent = true
        )

    }

}
