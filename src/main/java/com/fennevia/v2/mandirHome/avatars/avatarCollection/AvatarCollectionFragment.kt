/*
 * Shows the user's paid avatar collection next to a list of unlock-progress badges. onViewCreated
 * reads a remote-config deeplink override, logs an entry event, then calls the no-argument
 * initViews. That method checks connectivity and either shows the no-internet layout, whose retry
 * button runs the check again, or observes the repository's paid avatars. A successful response
 * goes to the initViews(paidAvatars) overload, which fills the title, the empty-state prompt or
 * avatar grid, the CTA card and the badge list. activeItemIndex carries the computed level into
 * later analytics events, and every CTA pops this screen before following a deeplink.
 */
package com.fennevia.v2.mandirHome.avatars.avatarCollection

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.Constants
import com.fennevia.helper.DeviceDetails
import com.fennevia.model.GodAvatars
import com.fennevia.model.PaidAvatarsResponseData
import com.fennevia.v2.common.fadeGone
import com.fennevia.v2.common.fadeVisible
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.common.setOnClickListenerDebounced
import com.fennevia.v2.common.visible
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.mandirHome.avatars.LockedAvatarInfoFragment
import com.fennevia.v2.mandirHome.utils.loadImage
import com.fennevia.v2.mandirHome.viewmodels.MainActivitySharedViewModel
import databinding.AvatarCollectionBinding
import databinding.LayoutNoInternetBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import fn.AvatarRepository
import network.ResourceStatus

class AvatarCollectionFragment : BaseFragment<AvatarCollectionBinding>() {
   /**
    * Deeplink from remote config, read in onViewCreated; an empty config value is stored as null
    * so the server-supplied CTA deeplink is used instead.
    */
   private var firebaseDeeplink: String? = null
   /**
    * Index of the first badge whose status is true, recomputed in initViews(paidAvatars); every
    * analytics call sends it as the current level, so events fired before data loads report 0.
    */
   private var activeItemIndex: Int = 0
   private val mainViewModel: MainViewModel by activityViewModel()
   private val sharedViewModel: MainActivitySharedViewModel by activityViewModels()
   private val repo: AvatarRepository by inject()

   /**
    * Pops this destination off the navigation back stack; CTA handlers call it before navigating
    * so the new deeplink target replaces this screen rather than stacking on top of it.
    */
   private fun dismiss() {
      findNavController().popBackStack()
   }

   /**
    * Logs the entry event with the caller's "source" argument, or a null source when no arguments
    * were passed; runCatching swallows any analytics failure so logging can never break screen
    * setup.
    */
   private fun fireEntryEvent() {
      runCatching {
         val analytics: Analytics = analyticsInstance
         val currentLevel: String = activeItemIndex.toString()
         val properties = JSONObject()
         properties.put("source_location", arguments?.getString("source"))
         analytics.logEvent(
            "avatar_collection_entry",
            "user",
            "click",
            null,
            null,
            null,
            currentLevel,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            true,
            null,
            false,
            false,
            null,
            properties,
            false,
            null,
            null
         )
      }
   }

   /**
    * Logs an event tagged with the current level both as the level argument and as the
    * current_level property; clickType defaults to "click", and the impression event passes
    * "impression" instead.
    */
   private fun fireEventCurrentLevel(event: String, clickType: String = "click") {
      runCatching {
         val analytics: Analytics = analyticsInstance
         val currentLevel: String = activeItemIndex.toString()
         val properties = JSONObject()
         properties.put("current_level", activeItemIndex)
         analytics.logEvent(
            event,
            "user",
            clickType,
            null,
            null,
            null,
            currentLevel,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            true,
            null,
            false,
            false,
            null,
            properties,
            false,
            null,
            null
         )
      }
   }

   /**
    * Logs an event carrying the avatar code of the shared view model's current avatar, which is
    * null when no avatar data is set there.
    */
   private fun fireEventGodAvatarCode(event: String) {
      runCatching {
         val analytics: Analytics = analyticsInstance
         val currentLevel: String = activeItemIndex.toString()
         val properties = JSONObject()
         val currentAvatar: GodAvatars? = sharedViewModel.currentAvatarData
         properties.put("god_avatar_code", currentAvatar?.avatarCode)
         analytics.logEvent(
            event,
            "user",
            "click",
            null,
            null,
            null,
            currentLevel,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            true,
            null,
            false,
            false,
            null,
            properties,
            false,
            null,
            null
         )
      }
   }

   /**
    * The observer is bound to viewLifecycleOwner, so results that arrive after the view is
    * destroyed are not delivered.
    */
   private fun getPaidAvatars() {
      repo.getPaidAvatars(true, "medium", true)
         .observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
               // Passing the data argument selects the initViews(paidAvatars) overload, not the
               // connectivity check.
               ResourceStatus.SUCCESS -> initViews(resource.data as PaidAvatarsResponseData?)
               // On failure the spinner is hidden, a message is shown (falling back to a generic
               // text when the resource has none), and the screen is closed.
               ResourceStatus.ERROR -> {
                  binding?.pbLoading?.fadeGone()
                  showToast(resource.message ?: "Something went wrong...")
                  dismiss()
               }
               ResourceStatus.LOADING -> binding?.pbLoading?.fadeVisible()
               else -> Unit
            }
         }
   }

   /**
    * Kotlin resolves a bare initViews() call to this overload rather than the one with a default
    * parameter, so onViewCreated and the retry button both go through this connectivity check
    * first.
    */
   private fun initViews() {
      if (DeviceDetails.isNetConnected(requireContext())) {
         getPaidAvatars()
         binding?.mcvProgress?.visible()
         binding?.layoutNoInternet?.noInternetLayout?.gone()
      } else {
         val noNetworkMessage: String = getString(R.string.no_network_connection)
         showToast(noNetworkMessage)
         binding?.mcvProgress?.gone()
         binding?.layoutNoInternet?.noInternetLayout?.visible()
      }
   }

   /**
    * Fills the screen from a successful paid-avatars response; it does nothing but wire the back
    * button when the binding is gone or the data is null.
    */
   private fun initViews(paidAvatars: PaidAvatarsResponseData? = null) {
      val viewBinding = binding
      if (viewBinding != null) {
         val btnCta = viewBinding.tvCta
         val mcvCta = viewBinding.mcvCta
         viewBinding.ivBack.setOnClickListener { dismiss() }
         if (paidAvatars != null) {
            viewBinding.pbLoading.fadeGone()
            val avatarHeading = paidAvatars.info?.avatarSpaceDetails?.avatarHeader
            viewBinding.tvAvatarCollectionTitle.text = avatarHeading
            // A null count is not treated as zero, so it falls through to the grid branch, which
            // then shows nothing unless godAvatars is non-null.
            if (paidAvatars.count == 0) {
               val ivAddAvatar = viewBinding.ivAddAvatar
               ivAddAvatar.visible()
               val tvNoAvatar = viewBinding.tvNoAvatar
               tvNoAvatar.visible()
               ivAddAvatar.setOnClickListenerDebounced {
                  dismiss()
                  // The remote-config deeplink takes priority over the server's CTA deeplink; if
                  // both are null, an empty string is parsed.
                  findNavController().safeNavigateToDeepLink(
                     Uri.parse(firebaseDeeplink ?: paidAvatars.info?.avatarSpaceDetails?.cta?.deeplink ?: ""),
                     requireContext()
                  )
               }
               tvNoAvatar.text = paidAvatars.info?.avatarSpaceDetails?.noAvatarText
            } else {
               val avatarsList = paidAvatars.godAvatars
               if (avatarsList != null) {
                  viewBinding.tvAvatarCollectionTitle.visible()
                  val rvAvatars = viewBinding.rvAvatars
                  rvAvatars.visible()
                  // Lays the avatars out in a three-column grid; tapping an item opens the
                  // locked-avatar info screen for that avatar.
                  rvAvatars.layoutManager = GridLayoutManager(requireContext(), 3)
                  rvAvatars.adapter = RvAdapterAvatarCollection(avatarsList) { avatars ->
                     showLockedAvatarInfoBottomsheet(avatars)
                  }
               }
            }

            val avatarSpaceInfo = paidAvatars.info
            if (avatarSpaceInfo != null) {
               val avatarDetails = avatarSpaceInfo.avatarSpaceDetails
               if (avatarDetails != null) {
                  // Color.parseColor throws on a malformed color string; runCatching stops that
                  // from crashing the screen. The click listener is attached first, so the CTA
                  // still works even if a color fails to parse.
                  runCatching {
                     mcvCta.setOnClickListener {
                        fireEventCurrentLevel("avatar_collection_cta")
                        dismiss()
                        findNavController().safeNavigateToDeepLink(
                           Uri.parse(firebaseDeeplink ?: avatarDetails.cta?.deeplink ?: ""),
                           requireContext()
                        )
                     }
                     btnCta.text = avatarDetails.cta?.cta_text
                     btnCta.setTextColor(Color.parseColor(avatarDetails.cta?.text_color ?: "#ffffff"))
                     val btnBgColor = avatarDetails.cta?.btn_bg_color
                     if (btnBgColor != null) {
                        mcvCta.setCardBackgroundColor(Color.parseColor(btnBgColor))
                     } else {
                        // Fallback background used when the response gives no button color.
                        runCatching {
                           mcvCta.setCardBackgroundColor(Color.parseColor("#1AFFFFFF"))
                        }
                     }
                  }

                  viewBinding.tvInfo.text = avatarDetails.progressBarText
                  val unlockProgress = avatarDetails.badges
                  if (unlockProgress != null) {
                     // Reset before counting so a repeated response does not add to the previous
                     // index.
                     activeItemIndex = 0

                     runCatching {
                        // The active level is the first badge whose status is true
                        for (badge in unlockProgress) {
                           // Example: statuses [false, false, true] stop the loop with index 2. If
                           // no badge is true, the index ends equal to the list size and getOrNull
                           // below returns null, so the header is left unchanged.
                           if (badge?.status == true) {
                              break
                           }
                           activeItemIndex++
                        }

                        val activeItem = unlockProgress.getOrNull(activeItemIndex)
                        if (activeItem != null) {
                           viewBinding.ivHeaderImage.loadImage(activeItem.headerAttachment?.url, false)
                           viewBinding.tvHeaderTitle.text = activeItem.headerDescription
                        }

                        // Scroll to the active level once the list has been laid out
                        lifecycleScope.launch {
                           // The coroutine starts before the progress adapter is attached below;
                           // the delay lets that assignment and the layout happen before the
                           // scroll is requested.
                           delay(600L)
                           viewBinding.rvProgress.smoothScrollToPosition(activeItemIndex)
                        }
                     }

                     // The adapter gets the active index, the avatar count (0 when null) and two
                     // callbacks: one swaps the header image and text for the selected badge, the
                     // other opens the locked-progress bottom sheet.
                     val adapter = RVAdapterAvatarUnlockProgress(
                        unlockProgress,
                        activeItemIndex,
                        paidAvatars.count ?: 0,
                        { headerThumbnail, headerDesc ->
                           viewBinding.ivHeaderImage.loadImage(headerThumbnail, false)
                           viewBinding.tvHeaderTitle.text = headerDesc
                        },
                        { bottomsheetAttachment, bottomsheetHeader ->
                           AppLogger.log("bottomsheetAttachment: $bottomsheetAttachment")
                           fireEventCurrentLevel("avatar_collection_badge_click")
                           val lockedProgressSheet = AvatarCollectionLockedProgressBS.newInstance(bottomsheetHeader, bottomsheetAttachment)
                           lockedProgressSheet.show(childFragmentManager, "AvatarCollectionLockedProgressBS")
                        }
                     )
                     viewBinding.rvProgress.adapter = adapter
                  }

                  // The impression fires only when both info and avatarSpaceDetails are present,
                  // after activeItemIndex has been updated, so it reports the computed level.
                  fireEventCurrentLevel("avatar_collection_impression", "impression")
               }
            }
         }
      }
   }

   /**
    * Opens the info screen as a fragment added to the activity's top container rather than through
    * the navigation graph; adding it to the back stack lets the Back button remove it.
    */
   private fun showLockedAvatarInfoBottomsheet(avatars: GodAvatars) {
      runCatching {
         fireEventGodAvatarCode("avatar_collection_thumnail_click")
         val fragmentActivity = activity
         if (fragmentActivity != null) {
            val fragmentManager = fragmentActivity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val lockedAvatarInfoFragment: LockedAvatarInfoFragment = LockedAvatarInfoFragment.newInstance(avatars)
            // Its CTA logs the avatar code, closes this screen and follows the avatar's own
            // locked-info deeplink, which the remote-config override does not replace; the info
            // fragment's context is used because it is still attached when its button is clicked.
            lockedAvatarInfoFragment.onBottomCtaClick {
               fireEventGodAvatarCode("avatar_collection_view_mandir")
               dismiss()
               findNavController().safeNavigateToDeepLink(
                  Uri.parse(avatars.lockedInfo?.deeplink ?: ""),
                  lockedAvatarInfoFragment.requireContext()
               )
            }
            // Pauses the shared media player when the info screen turns on text-to-speech, so the
            // two audio sources do not play together.
            lockedAvatarInfoFragment.onTTSEnabled {
               mainViewModel.pauseMediaPlayer()
            }
            transaction.add(R.id.fcv_container_top, lockedAvatarInfoFragment)
            transaction.addToBackStack("LockedAvatarInfoBottomsheet")
            transaction.commit()
         }
      }
   }

   override fun onDestroyView() {
      // Drops the binding so the fragment keeps no reference to the destroyed views; the null-safe
      // binding accesses above depend on this.
      binding = null
      super.onDestroyView()
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // Read before any view setup, because both CTA handlers consult it when they are clicked.
      firebaseDeeplink = FirebaseRemoteConfig.getInstance().getString(Constants.AVATAR_NAVIGATION_DEEPLINK).ifEmpty { null }
      fireEntryEvent()
      initViews()
      // Retry goes through the same connectivity check, which hides the no-internet layout again
      // once the device is online.
      binding?.layoutNoInternet?.retryButton?.setOnClickListener { initViews() }
   }

   /**
    * Inflates the layout and looks up each required child in a fixed order, updating missingId
    * before each lookup. The first lookup that returns null ends the chain, and the exception
    * below names that view's resource.
    */
   override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): AvatarCollectionBinding {
      val view: View = layoutInflater.inflate(R.layout.fragment_avatar_collection_bottomsheet, null, false)
      // Tracks the id of the view being looked up, for the error message below
      var missingId: Int = R.id.iv_add_avatar
      val ivAddAvatar = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_add_avatar)
      if (ivAddAvatar != null) {
         missingId = R.id.iv_back
         val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back)
         if (ivBack != null) {
            missingId = R.id.iv_header_image
            val ivHeaderImage = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_header_image)
            if (ivHeaderImage != null) {
               missingId = R.id.layout_no_internet
               val layoutNoInternetView = ViewBindings.findChildViewById<View>(view, R.id.layout_no_internet)
               if (layoutNoInternetView != null) {
                  val layoutNoInternet: LayoutNoInternetBinding = LayoutNoInternetBinding.bind(layoutNoInternetView)
                  missingId = R.id.mcv_cta
                  val mcvCta = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.mcv_cta)
                  if (mcvCta != null) {
                     missingId = R.id.mcv_progress
                     val mcvProgress = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.mcv_progress)
                     if (mcvProgress != null) {
                        missingId = R.id.pb_loading
                        val pbLoading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_loading)
                        if (pbLoading != null) {
                           missingId = R.id.rv_avatars
                           val rvAvatars = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_avatars)
                           if (rvAvatars != null) {
                              missingId = R.id.rv_progress
                              val rvProgress = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_progress)
                              if (rvProgress != null) {
                                 missingId = R.id.tv_avatar_collection_title
                                 val tvAvatarCollectionTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_avatar_collection_title)
                                 if (tvAvatarCollectionTitle != null) {
                                    missingId = R.id.tv_cta
                                    val tvCta = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cta)
                                    if (tvCta != null) {
                                       missingId = R.id.tv_header_title
                                       val tvHeaderTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_header_title)
                                       if (tvHeaderTitle != null) {
                                          missingId = R.id.tv_info
                                          val tvInfo = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tv_info)
                                          if (tvInfo != null) {
                                             missingId = R.id.tv_no_avatar
                                             val tvNoAvatar = ViewBindings.findChildViewById<TextView>(view, R.id.tv_no_avatar)
                                             if (tvNoAvatar != null) {
                                                // The separator is only checked for presence; it is
                                                // not passed into the binding.
                                                missingId = R.id.view_separator
                                                if (ViewBindings.findChildViewById<View>(view, R.id.view_separator) != null) {
                                                   return AvatarCollectionBinding(
                                                      view as ConstraintLayout,
                                                      ivAddAvatar,
                                                      ivBack,
                                                      ivHeaderImage,
                                                      layoutNoInternet,
                                                      mcvCta,
                                                      mcvProgress,
                                                      pbLoading,
                                                      rvAvatars,
                                                      rvProgress,
                                                      tvAvatarCollectionTitle,
                                                      tvCta,
                                                      tvHeaderTitle,
                                                      tvInfo,
                                                      tvNoAvatar
                                                   )
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup failed; missingId then holds the id of the first missing
      // view.
      val resourceName: String = view.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: " + resourceName)
   }

   companion object {
      /**
       * Tag string for identifying this fragment, and a factory that creates it with no arguments,
       * so getArguments() is null and the entry event's source is null.
       */
      const val TAG: String = "AvatarCollectionFragment"

      @JvmStatic
      fun newInstance(): AvatarCollectionFragment {
         return AvatarCollectionFragment()
      }
   }
}
