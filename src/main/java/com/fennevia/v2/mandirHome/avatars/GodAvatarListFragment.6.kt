package com.fennevia.v2.mandirHome.avatars

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import databinding.GodAvatarListBinding
import com.fennevia.R
import com.fennevia.model.SelectGodModel
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.invisible
import com.fennevia.v2.common.visible
import com.bumptech.glide.Glide as GlideApp
import com.fennevia.v2.mandirHome.adapters.GodAvatarListAdapter
import com.fennevia.v2.mandirHome.utils.loadImage
import com.fennevia.v2.templetools.data.model.database.OfferingItems
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GodAvatarListFragment : BaseFragment<GodAvatarListBinding>(), GodAvatarListAdapter.OwnGodAdapterListener {

    private var flowerRetentionViewsList: ArrayList<ImageView>? = null
    var selectedGodModel: SelectGodModel? = null
    var currentSelectedCarpetiItemView: ImageView? = null

    private suspend fun loadSavedState(
        loadGarland: Boolean = false,
        currentSelectedToolCode: String? = "",
        loadOfferings: Boolean? = null,
        refreshOfferingViews: Boolean = true,
    ) = lifecycleScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
        // A missing god or missing id stops the load before any views change.
        val godId = selectedGodModel?.id ?: return@launch
        // the all-zero id means no god is selected
        if (godId == "00000000-0000-0000-0000-000000000000") return@launch
        // A 500 ms pause runs before every reload, so back-to-back calls each wait before reading
        // the avatar type and offerings.
        delay(500)

        sharedViewModel.getAvatarType(currentAvatar)
        if (notUyogOrLockedOrMandirConnectAvatar()) {
            // The IO block fills this holder; a null element after it means no saved offerings,
            // which falls through to clearing the views and showing the default thali.
            val offeringItems = Ref.ObjectRef<OfferingItems>()
            withContext(Dispatchers.IO) {
                loadSavedStateOfferings(offeringItems, godId = godId)
            }
            val offeringItemsData = offeringItems.element
            if (offeringItemsData != null) {
                if (refreshOfferingViews) {
                    // true reloads all offerings, false reloads only the retained flowers, and
                    // null loads garland and tools in parallel and waits for both.
                    when (loadOfferings) {
                        true -> loadOfferings(offeringItemsData, currentSelectedToolCode, loadGarland).join()
                        false -> loadRetainedFLowers(offeringItemsData, currentSelectedToolCode).join()
                        null -> {
                            joinAll(
                                launch { loadSavedStateGarland(offeringItemsData, currentSelectedToolCode, loadGarland) },
                                launch { loadSavedStateTools(offeringItemsData, currentSelectedToolCode) }
                            )
                        }
                    }
                }
            } else {
                clearTempleViews()
                loadDefaultThali()
            }
        } else clearTempleViews()
    }

    private fun loadMandirWithThaliAndTools() {
        val binding = binding ?: return
        lifecycleScope.launch {
            // A lit thali or a D0 user stores the lit flag; the flame GIF is loaded only if the
            // flame is not already visible, avoiding a reload.
            if (sharedViewModel.isThaliLit || sharedViewModel.isD0User) {
                prefsInstance.putBoolean("is_thali_lit", true)
                sharedViewModel.isThaliLit = true
                if (this@GodAvatarListFragment.binding?.ivFlame?.visibility != View.VISIBLE) {
                    binding.ivThaliGradOverlay.gone()
                    GlideApp.with(requireContext())
                        .load(R.drawable.gif_flame)
                        .error(R.drawable.gif_flame)
                        .placeholder(R.drawable.gif_flame)
                        .into(binding.ivFlame)
                }
            } else {
                binding.ivFlame.gone()
                if (sharedViewModel.godsInfo?.diyaInfo != null) {
                    this@GodAvatarListFragment.binding?.ivThaliGradOverlay?.visible()
                }
            }
            // Runs after the thali state is set, so saved offerings are drawn over it with the
            // garland included.
            loadSavedState(loadGarland = true)
        }
    }

    fun loadOfferings(
        offeringItemsData: OfferingItems,
        currentSelectedToolCode: String?,
        loadGarland: Boolean,
    ) = lifecycleScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) { loadOfferingsData(offeringItemsData, currentSelectedToolCode, loadGarland) }

    fun loadRetainedFLowers(
        offeringItemsData: OfferingItems,
        currentSelectedToolCode: String?,
    ) = lifecycleScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
        binding ?: return@launch
        flowerRetentionViewsList ?: return@launch
        offeringItemsData.flowerRetention?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, tool ->
            val url = tool.property?.baseAttachment?.url ?: return@forEachIndexed
            // Only the non-empty check is made before get(index), so an index past the end of
            // flowerRetentionViewsList throws instead of being skipped; the exception handler then
            // prints it and the remaining items are left unloaded.
            val item = flowerRetentionViewsList!!.takeIf { it.isNotEmpty() }?.get(index) ?: return@forEachIndexed
            // The flower matching the selected tool is hidden and remembered in
            // currentSelectedCarpetiItemView; every other flower slot is shown.
            if (currentSelectedToolCode == tool.code) {
                currentSelectedCarpetiItemView = item
                item.invisible()
            } else {
                item.visible()
            }
            val attachment = tool.property?.baseAttachment
            // LOTTIE attachments are skipped here, so only other types get an image loaded into
            // the slot.
            if (attachment?.type != "LOTTIE") item.loadImage(url, false)
        }
    }
}
