package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.fennevia.R
import databinding.FragmentOfferingsPoojaStatusBinding
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.monetisation.offerings.adapter.store.OfferingsBannerLargeAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsMannatBannerAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsPoojaBillItemAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsPoojaOrderStatusAdapter
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OrderBill
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.Review
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList.OfferingsPoojaOrderMediaViewHolder

class OfferingsPoojaStatusFragment :
    BaseFragment<FragmentOfferingsPoojaStatusBinding>(),
    OfferingsPoojaOrderMediaViewHolder.OnPoojaOrderMediaClickListener,
    OfferingsMannatBannerAdapter.OnOfferingsMannatBannerClickListener,
    OfferingsBannerLargeAdapter.OnOfferingsBannerItemClickListener {

    private var order: OfferingsPoojaOrderStatusResponse? = null
    private var offeringsOrderStatusAdapter: OfferingsPoojaOrderStatusAdapter? = null
    private var offeringsOrderStatusResponse: OfferingsPoojaOrderStatusResponse? = null
    private var offeringsBillItemAdapter: OfferingsPoojaBillItemAdapter? = null
    private var orderBill: OrderBill? = null
    private var storeName: String = ""
    private var storeId: String = ""
    private var location: String = ""
    private var bookingId: String = ""
    private var review: Review? = null

    private fun setReview(offeringsOrderStatusResponse: OfferingsPoojaOrderStatusResponse?) {
        binding?.let { binding ->
            val reviewCards = offeringsOrderStatusResponse?.cards?.filter {
                it.type == "review"
            }
            // Entries for orders already rated; the text before "/||" is shown back to the user.
            val orderIds = prefs.getStringList("nps_rating_order_ids").toMutableList().filter {
                // The match is a case-insensitive substring test on the booking id. Any stored
                // entry that merely contains the id counts. A null booking_id is matched as the
                // text "null".
                offeringsOrderStatusResponse != null &&
                    it.contains(offeringsOrderStatusResponse.booking_id.toString(), true)
            }

            // Only the first "review" card is considered, and it must have visible explicitly
            // true. A null response, no review card, or visible null or false hides both the
            // container and the divider.
            if ((reviewCards?.size ?: 0) > 0 && reviewCards?.get(0)?.visible == true) {
                // An existing stored rating for this booking takes precedence over the card. The
                // rating input and icon are hidden, and the title and subtitle come from string
                // resources instead of the card.
                if (orderIds.isNotEmpty()) {
                    // If several entries match, only the first one in stored order is shown.
                    val reviewText = orderIds[0].substringBefore("/||")

                    binding.reviewContainer.setVisibility(View.VISIBLE)

                    binding.reviewSubmittedLayout.setVisibility(View.VISIBLE)
                    binding.ratingLayout.setVisibility(View.GONE)
                    binding.ivReviewIcon.setVisibility(View.GONE)

                    binding.tvReviewRating.text = reviewText
                    binding.tvReviewTitle.setText(getString(R.string.offerings_order_detail_review_title))
                    binding.tvReviewSubtitle.setText(getString(R.string.offerings_order_detail_review_subtitle))
                } else {
                    review = reviewCards?.get(0)?.review
                    binding.reviewSubmittedLayout.setVisibility(View.GONE)
                    binding.reviewContainer.setVisibility(View.VISIBLE)
                    binding.ratingLayout.setVisibility(View.VISIBLE)
                    binding.reviewDivider.setVisibility(View.VISIBLE)

                    // The container stays visible when either the title or the subtitle has text.
                    // It is hidden only when both are null or empty.
                    if (review?.title.isNullOrEmpty()) {
                        binding.tvReviewTitle.setVisibility(View.GONE)
                        if (review?.subTitle.isNullOrEmpty()) {
                            binding.reviewContainer.setVisibility(View.GONE)
                            binding.reviewDivider.setVisibility(View.GONE)
                        } else {
                            binding.reviewContainer.setVisibility(View.VISIBLE)
                            binding.reviewDivider.setVisibility(View.VISIBLE)
                        }
                    } else {
                        binding.tvReviewTitle.setVisibility(View.VISIBLE)
                    }
                    if (review?.subTitle.isNullOrEmpty()) {
                        binding.tvReviewSubtitle.setVisibility(View.GONE)
                    } else {
                        binding.tvReviewSubtitle.setVisibility(View.VISIBLE)
                    }

                    // The icon is shown only when a media URL is present. With a URL present, the
                    // media's visible flag must also be true.
                    if (!review?.media?.media_url.isNullOrEmpty()) {
                        if (review?.media?.visible == true || review?.media == null) {
                            binding.ivReviewIcon.setVisibility(View.VISIBLE)
                        } else {
                            binding.ivReviewIcon.setVisibility(View.GONE)
                        }
                    } else {
                        binding.ivReviewIcon.setVisibility(View.GONE)
                    }

                    binding.tvReviewTitle.text = review?.title
                    binding.tvReviewSubtitle.text = review?.subTitle
                    val imageUrl = review?.media?.media_url ?: ""
                    binding.ivReviewIcon.loadImageSvgOrNormal(imageUrl)
                    // The rating input is set up only in the not-yet-rated branch.
                    getRating()
                }
            } else {
                binding.reviewContainer.setVisibility(View.GONE)
                binding.reviewDivider.setVisibility(View.GONE)
            }
        }
    }

    private fun setSeeMoreTextVisibility() {
        binding?.let { binding ->
            val show = if (order?.type == "pooja") {
                if (order?.delivery_status == "not_deliverable") {
                    order?.order_status == "completed"
                } else {
                    order?.delivery_status == "delivery_success"
                }
            } else {
                order?.order_status == "completed"
            }

            if (show) {
                binding.tvSeeMore.setVisibility(View.VISIBLE)
            } else {
                binding.tvSeeMore.setVisibility(View.GONE)
            }
        }
    }

    private fun setSnackbarUi(offeringsOrderStatusResponse: OfferingsPoojaOrderStatusResponse?) {
        binding?.let { binding ->
            if (offeringsOrderStatusResponse?.metaData?.warningMetaData?.visible == false) {
                binding.warningSnackbar.setVisibility(View.GONE)
            } else {
                binding.warningSnackbar.setVisibility(View.VISIBLE)
                // Color.parseColor throws IllegalArgumentException on a malformed colour string.
                // The catch swallows it, so every later step in this block is skipped. The
                // snackbar stays visible with whatever text was already set.
                try {
                    binding.tvWarning.text = offeringsOrderStatusResponse?.metaData?.warningMetaData?.text
                    binding.tvWarning.setTextColor(
                        ColorStateList.valueOf(
                            Color.parseColor(
                                offeringsOrderStatusResponse?.metaData?.warningMetaData?.textColor
                                    ?: "#FFFFFF"
                            )
                        )
                    )

                    binding.warningSnackbar.setBackgroundColor(
                        Color.parseColor(
                            offeringsOrderStatusResponse?.metaData?.warningMetaData?.bgColor
                                ?: "#FF5151"
                        )
                    )
                    binding.ivInfo.loadImageSvgOrNormal(offeringsOrderStatusResponse?.metaData?.warningMetaData?.iconUrl ?: "")
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * The texts are built by concatenation with a currency symbol rather than from a formatted
     * resource.
     */
    @SuppressLint("SetTextI18n")
    private fun setTexts(offeringsOrderStatusResponse: OfferingsPoojaOrderStatusResponse?) {
        binding?.let { binding ->
            binding.tvBookingId.text = "${getString(R.string.booking_id_title)} ${offeringsOrderStatusResponse?.booking_id}"
            binding.tvStoreNameAmount.text =
                "${offeringsOrderStatusResponse?.store_name} • ${offeringsOrderStatusResponse?.currencySymbol} ${offeringsOrderStatusResponse?.total_amount}"

            // These amounts read the orderBill field, not the response passed in. If it has not
            // been assigned yet, each line shows "<symbol> null".
            binding.tvCommodityAmount.text = "${offeringsOrderStatusResponse?.currencySymbol} ${orderBill?.bill?.amount}"
            binding.tvFacilitationFee.text = "${offeringsOrderStatusResponse?.currencySymbol} ${orderBill?.bill?.convenience_fee}"
            binding.tvTotalAmount.text = "${offeringsOrderStatusResponse?.currencySymbol} ${orderBill?.bill?.total_amount}"

            binding.tvCommodityAmountLabel.text = orderBill?.meta_data?.commodity_amount_text
            binding.tvFacilitationFeeLabel.text = orderBill?.meta_data?.facilitation_fee_text
            binding.tvTotalAmountLabel.text = orderBill?.meta_data?.total_amount_text
            binding.tvDownload.text = orderBill?.meta_data?.download_text

            // The difference is computed only when orderBill is non-null. Otherwise the template
            // prints "- <symbol> null".
            binding.tvPriceDifference.text =
                "- ${offeringsOrderStatusResponse?.currencySymbol} ${orderBill?.let { OfferingsUtil.getDifferencePoojaPrice(it) }}"

            binding.tvBillHeader.text = orderBill?.header
            binding.tvBillDescription.text = orderBill?.description
            // An empty URL falls back to the receipt breakup drawable.
            binding.ivBill.loadImageSvgOrNormal(orderBill?.section_icon_url ?: "", R.drawable.ic_payment_receipt_breakup)

            // toString() on a null value yields "null", not "". These fields therefore hold "null"
            // rather than staying empty when the response lacks them.
            storeName = offeringsOrderStatusResponse?.store_name.toString()
            storeId = offeringsOrderStatusResponse?.store_id.toString()
            bookingId = offeringsOrderStatusResponse?.booking_id.toString()
            location = offeringsOrderStatusResponse?.location.toString()
        }
    }

    private fun setUpRecyclerView(offeringsOrderStatusResponse: OfferingsPoojaOrderStatusResponse?) {
        binding?.let { binding ->
            offeringsOrderStatusAdapter = OfferingsPoojaOrderStatusAdapter(
                analytics,
                prefs,
                order?.id,
                order?.order_status,
                order?.delivery_status,
                order?.type,
                this.offeringsOrderStatusResponse,
                this,
                this,
                ::onCertificateDownloadClicked,
                ::onCertificateItemClicked,
                ::onViewUpdateClicked,
                ::onPhoneNumberClicked,
                ::onCertificateShareItemClicked,
            )
            // A new adapter is created and attached on each call, so earlier adapter state is
            // discarded.
            binding.rvOrderStatus.adapter = offeringsOrderStatusAdapter
            // The bill adapter also reads the currency symbol from the field. A null symbol is
            // passed through as null.
            offeringsBillItemAdapter = OfferingsPoojaBillItemAdapter(
                analytics,
                prefs,
                this.offeringsOrderStatusResponse?.currencySymbol
            )
            binding.rvBillItems.adapter = offeringsBillItemAdapter
        }
    }

}
