/*
 * Shows a two-column grid of content cards taken from the activity-scoped shared view model's
 * godsInfo. Each card is half the screen width minus 28dp wide and half that wide tall. Tapping
 * outside the sheet or the close icon pops the back stack. Tapping a card logs an analytics event,
 * passes the card's deeplink to the handler registered through onCardClick, and then pops. The
 * companion flag isBSVisible is true from initViews until onDestroyView, so other code can read
 * whether the sheet's view exists.
 */
package com.fennevia.v2.mandirHome.mandirinfo.fragments

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import databinding.LayoutRvItemContentBinding
import databinding.QuickContentAccessBottomsheetBinding
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.model.Content
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.setOnClickListenerDebounced
import com.fennevia.v2.common.setRecyclerViewAdapter
import com.fennevia.v2.common.toArrayListOrNull
import com.fennevia.v2.mandirHome.mandirinfo.util.SpaceItemDecoration
import com.fennevia.v2.mandirHome.utils.GenericAdapter
import com.fennevia.v2.mandirHome.utils.loadImage
import com.fennevia.v2.mandirHome.viewmodels.MainActivitySharedViewModel
import com.fennevia.v2.uicomponents.convertDpToPx
import logging.AppLogger
import org.json.JSONObject

class QuickContentAccessBottomsheet : BaseFragment<QuickContentAccessBottomsheetBinding>() {

    private val sharedViewModel: MainActivitySharedViewModel by activityViewModels()
    /**
     * Stays null until onCardClick is called; while it is null, a card tap only logs the event and
     * closes the sheet.
     */
    private var onCardClick: ((deeplink: String?) -> Unit)? = null

    companion object {
        const val TAG = "QuickContentAccessBottomsheet"
        /**
         * Lives in the companion, so every instance shares this one value; the last instance to
         * initialize its views or be destroyed decides it.
         */
        var isBSVisible = false

        fun newInstance(): QuickContentAccessBottomsheet = QuickContentAccessBottomsheet()
    }

    /**
     * Keeps only the most recent handler; a later call replaces an earlier one.
     */
    fun onCardClick(onCardClick: (deeplink: String?) -> Unit) {
        this.onCardClick = onCardClick
    }

    private fun initViews() {

        binding?.let { binding ->
            val cardWidth = ((DeviceDetails.getDeviceWidth(requireContext()) / 2) - DeviceDetails.dpToPx(requireContext(), 28))
            val cardHeight = cardWidth / 2
            isBSVisible = true
            // The empty listener makes the sheet clickable, so taps on it are consumed there
            // instead of reaching views underneath.
            binding.sheetContainer.setOnClickListener {

            }

            // Closes the sheet by removing the top entry of the activity's back stack.
            binding.outsideArea.setOnClickListener {
                requireActivity().supportFragmentManager.popBackStack()
            }
            binding.ivClose.setOnClickListener {
                analyticsInstance.logEvent(
                    "content_quick_access_cross",
                    "app",
                    "impression"
                )
                requireActivity().supportFragmentManager.popBackStack()
            }

            // If godsInfo or its details are null, the title and subtitle are set to null and show
            // no text.
            binding.tvTitle.text = sharedViewModel.godsInfo?.contentBottomsheetL3Details?.title
            binding.tvSubtitle.text = sharedViewModel.godsInfo?.contentBottomsheetL3Details?.subtitle

            // If the list is null or cannot be converted, no adapter is set and the grid stays
            // empty.
            sharedViewModel.godsInfo?.contentBottomsheetL3Details?.contentList?.toArrayListOrNull()
                ?.let { contentList ->
                    AppLogger.log("ContentList: $contentList")
                    binding.rvContent.setRecyclerViewAdapter(
                        object : GenericAdapter<Content>(contentList) {
                            override fun getViewId(position: Int) = R.layout.layout_rv_item_content

                            override fun onBind(
                                binding: ViewDataBinding,
                                position: Int,
                                item: Content
                            ) {
                                if (binding is LayoutRvItemContentBinding) {
                                    // Overrides the item layout's own size so every card uses the
                                    // computed dimensions; this relies on the inflated root
                                    // already having layout params.
                                    binding.root.layoutParams =
                                        binding.root.layoutParams.apply {
                                            this.width = cardWidth
                                            this.height = cardHeight
                                        }
                                    binding.tvTitle.text = item?.title
                                    binding.ivContentImage.loadImage(item?.backgroundAttachment?.url, false)
                                    // The gradient is applied only when both colors are non-empty.
                                    // Color.parseColor throws IllegalArgumentException on a
                                    // malformed string; runCatching absorbs it and leaves the
                                    // card's current background.
                                    if (!item?.bgGradEndColor.isNullOrEmpty() && !item?.bgGradStartColor.isNullOrEmpty()) {
                                        runCatching {
                                            binding.cvContent.background = GradientDrawable(
                                                GradientDrawable.Orientation.LEFT_RIGHT,
                                                intArrayOf(
                                                    Color.parseColor(item?.bgGradStartColor),
                                                    Color.parseColor(item?.bgGradEndColor)
                                                )
                                            ).apply {
                                                // Radius is in pixels, not dp.
                                                this.cornerRadius = 26f
                                            }
                                        }
                                    }

                                    // Order matters: the event is logged first, then the handler
                                    // receives the deeplink (possibly null), then the sheet pops
                                    // itself.
                                    binding.root.setOnClickListenerDebounced {
                                        analyticsInstance.logEvent(
                                            "content_quick_access_card_click",
                                            "app",
                                            "impression",
                                            isMixpanelEvent = true,
                                            mixpanel = JSONObject().put("card_name", item?.title)
                                        )
                                        onCardClick?.invoke(item?.deeplink)
                                        requireActivity().supportFragmentManager.popBackStack()
                                    }
                                }
                            }

                        },
                        layoutManager = GridLayoutManager(requireContext(), 2)
                    )


                    // Spacing of 16dp is converted to pixels and truncated to an Int before being
                    // passed to the decoration.
                    binding.rvContent.addItemDecoration(
                        SpaceItemDecoration(
                            requireContext().convertDpToPx(
                                16f
                            ).toInt()
                        )
                    )

                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates with no parent and stores the result in binding, which initViews reads through
        // binding?.let.
        binding = QuickContentAccessBottomsheetBinding.inflate(layoutInflater, null, false)
        return binding?.root
    }

    /**
     * Clears the shared flag and releases the view binding before the base class tears down; any
     * later initViews call finds binding null and does nothing.
     */
    override fun onDestroyView() {
        isBSVisible = false
        binding = null
        super.onDestroyView()
    }

    /**
     * Views are set up before the impression event is logged, and that event is logged every time
     * the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        analyticsInstance.logEvent(
            "content_quick_access_impression",
            "app",
            "impression"
        )
    }

    /**
     * Inflates against the given container; onCreateView in this class does its own inflation with
     * a null parent instead of calling this.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = QuickContentAccessBottomsheetBinding.inflate(inflater, container, false)
}
