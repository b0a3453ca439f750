/*
 * Binds a card of user reviews that shows testimonials in a horizontal slide list with a page
 * indicator. setData expands the card only when isVisible is exactly true and reviews is non-null;
 * any other input collapses it to zero height. A visible bind sets the header, creates a new
 * adapter, adds a scroll listener, submits the testimonials and then reattaches the indicator, in
 * that order. The scroll listener logs one analytics gesture event per horizontal swipe, with the
 * card's vertical position and header. The scrollListener field keeps the last listener so that
 * the next bind can remove it.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.OfferingsProductReviewBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.adapter.product.OfferingsProductReviewAdapter
import com.fennevia.v2.monetisation.offerings.model.productList.ReviewsList
import com.fennevia.v2.monetisation.offerings.model.productList.Testimonial
import app.preferences.AppPreferences
import org.json.JSONObject

class OfferingsProductReviewViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences
) : RecyclerView.ViewHolder(view) {
    val binding = OfferingsProductReviewBinding.bind(view)

    /**
     * Null until the first visible bind and replaced on every visible bind, so submitList does
     * nothing before setupRecyclerView has run.
     */
    var adapter: OfferingsProductReviewAdapter? = null

    /**
     * Holds the listener added by the latest setupRecyclerView call, which is the one the next
     * call removes.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Runs after the new adapter and list are set, clearing earlier indicators before attaching to
     * rvInfoSlide again.
     */
    private fun setupIndicator() {
        binding.indicator.removeIndicators()
        binding.indicator.attachTo(binding.rvInfoSlide, true, "", analytics)
    }

    private fun setupRecyclerView(reviews: ReviewsList, position: Int) {
        binding.run {
            tvInfoSlideHeader.text = reviews.header
            adapter = OfferingsProductReviewAdapter(analytics, prefs, "")
            rvInfoSlide.adapter = adapter
            // The previous setData call's scroll listener is removed, so a rebound holder keeps
            // a single listener.
            scrollListener?.let { rvInfoSlide.removeOnScrollListener(it) }
            rvInfoSlide.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Each listener instance has its own flag, so the state of a listener from an
                // earlier bind never affects the current one.
                private var gestureLogged = false
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // For example, onScrolled with dx 12 and then dx 30 logs once, and after the
                    // state reaches IDLE the next swipe logs again.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) gestureLogged = false
                }
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only horizontal scrolling counts as a gesture
                    if(dx != 0 && !gestureLogged){
                        // Fires once per swipe, until scrolling settles.
                        gestureLogged = true
                        // Uses the reviews and position captured when this listener was created.
                        fireCategoryGesture(reviews,position)
                    }
                }
            }.also { scrollListener = it })
        }
    }

    private fun submitList(list: List<Testimonial>) {
        adapter?.submitList(list)
    }

    /**
     * Sends fixed positional arguments plus a JSON payload. With org.json, a null header drops
     * category_title from the payload, and any exception from building or logging is caught, so no
     * event is sent.
     */
    fun fireCategoryGesture(reviews: ReviewsList?, categoryVerticalPosition: Int){
        try{
            analytics.logEvent("teltaza_feed_tab_category_gesture","user", "gesture", "card", null, "templeTab", null, "user_review", "horizontal", null, null, null, null, null, false, null, false, false, null,
                JSONObject()
                    .put("card_type","user_review")
                    .put("category_vertical_position", categoryVerticalPosition)
                    .put("category_title", reviews?.header)
                    .put("gesture_type", "horizontal"))
        }catch (e: Exception){ }
    }

    fun setData(reviews: ReviewsList?, position: Int, isVisible : Boolean?) {
        if(isVisible == true && reviews != null){
            binding.constraintRoot.makeHeightWrapContent()
            setupRecyclerView(reviews, position)
            // A null testimonial list skips the submit, and the new adapter is left with no items.
            reviews.reviews?.let {
                submitList(it)
            }
            setupIndicator()
        }else{
            binding.constraintRoot.makeHeightZero()
        }
    }
}
