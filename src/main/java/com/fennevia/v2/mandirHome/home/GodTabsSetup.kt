/*
 * Binds the god tab layout to the god view pager through a TabLayoutMediator. Each tab gets a
 * custom view, a click handler that selects it and sends analytics, and a Glide load of that god's
 * image. The suspending caller stays paused until the first image load ends either way, or until a
 * tab's setup throws. Every finished load also updates the shared Ref.IntRef counter, which keeps
 * changing after the caller resumes.
 */
package com.fennevia.v2.mandirHome.home

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fennevia.R
import com.fennevia.model.GodListModel
import com.fennevia.model.SelectGodModel
import com.fennevia.v2.mandirHome.adapters.GodAvatarListAdapter
import com.bumptech.glide.Glide
import com.fennevia.v2.mandirHome.viewmodels.MainMandirViewModel
import databinding.FragmentMainMandirBinding
import databinding.SelectedGodsItemBinding
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AppLogger

/**
 * Attaches the selected gods to the god tab layout and suspends until a tab image
 * has finished loading (or failed), or until setting up a tab throws.
 */
internal suspend fun MainMandirFragment.setupGodTabs(
    binding: FragmentMainMandirBinding,
    userSelecteGodList: List<SelectGodModel>?,
    godListModel: GodListModel?,
    requestedTabsAssetsCount: Ref.IntRef
) {
    // attach configures one tab per adapter page right away; the first image listener or catch
    // below to fire resumes the caller.
    suspendCancellableCoroutine<Unit> { continuation ->
        TabLayoutMediator(binding.godTabLayout, binding.godViewPager, object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                tab.setCustomView(R.layout.selected_gods_item)
                // This is null when the tab has no custom view, and then the image load below is
                // skipped, so that tab never resumes the caller.
                val godsTabBinding = tab.customView?.let { tabView ->
                    tabView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Any exception from a missing list, an out-of-range position or the
                            // event calls is swallowed, so a tap never crashes.
                            try {
                                tab.select()
                                fireCarouselItemClickEvent(
                                    (position + 1).toString(),
                                    userSelecteGodList?.get(position)?.id,
                                    sharedViewModel.currentAvatarPos.toString(),
                                    getGodTypeByPos(position),
                                    true
                                )
                                // takeIf turns an empty gods list into null, so godId becomes null
                                // instead of an index error; a shorter non-empty list still throws
                                // into the catch.
                                val godId = godListModel?.gods?.takeIf { it.isNotEmpty() }?.get(position)?.id
                                // The all-zero id is the "add god" ring.
                                if (godId == "00000000-0000-0000-0000-000000000000") {
                                    // runCatching keeps an analytics failure from reaching the
                                    // outer catch.
                                    runCatching {
                                        analyticsInstance.logEvent("mndr_god_rings_add", "user", "click", "mandir")
                                    }
                                }
                            } catch (e: Exception) {
                                // Errors while handling the click are ignored.
                            }
                        }
                    })
                    SelectedGodsItemBinding.bind(tabView)
                }

                try {
                    val godImageUrl = userSelecteGodList?.get(position)?.navMedia?.url

                    // A missing url becomes an empty string so load always gets a string model,
                    // and the placeholder chosen from the god's code shows meanwhile.
                    val imageUrl = godImageUrl ?: ""
                    val placeholderRes =
                        GodAvatarListAdapter.getDefaultGodImage(userSelecteGodList?.get(position)?.code)

                    godsTabBinding?.godImageView?.let {
                        Glide.with(requireContext())
                            .load(imageUrl)
                            .placeholder(placeholderRes)
                            .timeout(1000)
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // The shared counter is replaced by what
                                    // checkLoadedTabImagesCount returns for the current count and
                                    // the list size, which is null when the list is null.
                                    requestedTabsAssetsCount.element =
                                        requestedTabsAssetsCount.element.checkLoadedTabImagesCount(
                                            userSelecteGodList?.size
                                        )
                                    // isActive is false once any tab has resumed or the caller was
                                    // cancelled; without this check a second resume would throw.
                                    if (continuation.isActive) continuation.resume(Unit)
                                    // Returning false lets Glide still deliver the result to the
                                    // image view.
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    requestedTabsAssetsCount.element =
                                        requestedTabsAssetsCount.element.checkLoadedTabImagesCount(
                                            userSelecteGodList?.size
                                        )
                                    if (continuation.isActive) continuation.resume(Unit)
                                    return false
                                }
                            })
                            .into(it)
                    }
                } catch (e: Exception) {
                    // A setup error sets the view model's shared all-loaded flag to true even
                    // though this tab's image never loaded.
                    MainMandirViewModel.isAlTabImagesLoaded = true
                    AppLogger.tag("Optimization")
                    AppLogger.log("loading Error $position " + e.message)
                    // This makes setupGodTabs rethrow e to its caller, unless an image callback
                    // has already resumed it.
                    if (continuation.isActive) continuation.resumeWithException(e)
                }
            }
        }).attach()
    }
}
