/*
 * Declares a pooja order status fragment over a generated view binding that also receives clicks
 * from order media items, mannat banners and large offering banners; its fields hold the offering,
 * carousel media, reschedule data, timers and a mini player, most starting null or false.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import android.os.CountDownTimer
import androidx.fragment.app.viewModels
import databinding.FragmentOfferingsPoojaStatusBinding
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.material.tabs.TabLayoutMediator
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.monetisation.offerings.adapter.store.OfferingsBannerLargeAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsMannatBannerAdapter
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList.OfferingsPoojaOrderMediaViewHolder

class OfferingsPoojaStatusFragment : BaseFragment<FragmentOfferingsPoojaStatusBinding>(),
    OfferingsPoojaOrderMediaViewHolder.OnPoojaOrderMediaClickListener,
    OfferingsMannatBannerAdapter.OnOfferingsMannatBannerClickListener,
    OfferingsBannerLargeAdapter.OnOfferingsBannerItemClickListener {

    /**
     * The viewModels delegate creates the view model lazily on first access and scopes it to this
     * fragment, so it survives configuration changes.
     */
    private val viewModel by viewModels<OfferingsViewModel>()
    private var offering: Offering? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var offeringsMediaArrayList: ArrayList<CarouselMediaModel>? = null
    private var carouselId = -1

    private var panditjiAvailable = false
    private var livePanditjiAvailable = false
    private var rescheduleData: List<OfferingsOrderInitialStatusModel>? = null
    private var isSetInitialStatus = false
    var offeringsSchedulePanditjiAdapter: OfferingsSchedulePanditjiAdapter? = null
    /**
     * An Android CountDownTimer keeps ticking until it finishes or cancel() is called on it.
     */
    var countdownTimer: CountDownTimer? = null
    var countdownTimer2: CountDownTimer? = null
    private var bookedBy: String? = null
    private var isArtWasAnalyticEventFiredOnce: Boolean = false

    private var isAddonsAdded: Boolean = false
    private var isshowLessClicked = false
    /**
     * An ExoPlayer holds playback resources until release() is called.
     */
    private var miniPlayer: SimpleExoPlayer? = null
    private var miniPlayerMediaItem: MediaItem? = null
    private var isApp: Boolean? = null

}
