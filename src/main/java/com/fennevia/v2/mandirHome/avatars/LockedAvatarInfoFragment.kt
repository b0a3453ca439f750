package com.fennevia.v2.mandirHome.avatars

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.model.GodAvatars
import com.fennevia.model.LockedInfo
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.visible
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.mandirHome.utils.loadImage
import com.fennevia.v2.mandirHome.viewmodels.MainActivitySharedViewModel
import databinding.FragmentLockedAvatarInfoBottomsheetBinding
import timber.log.Timber
import org.json.JSONObject
import org.koin.android.ext.android.inject

class LockedAvatarInfoFragment : Fragment() {

    /**
     * Set once in onCreateView. Every other use goes through binding?. so any call made before the
     * view exists does nothing.
     */
    private var binding: FragmentLockedAvatarInfoBottomsheetBinding? = null
    /**
     * Callbacks are supplied by the host through the public setters below and cleared in
     * onDestroyView. If the view is created again, they stay null unless the host sets them again.
     */
    private var onBottomCtaClick: (() -> Unit)? = null
    private var onTTSEnabled: (() -> Unit)? = null

    private val analyticsInstance: Analytics by inject()
    /**
     * Scoped to the host activity, so the current god and avatar fields are shared with the
     * activity and its other fragments.
     */
    private val sharedViewModel by activityViewModels<MainActivitySharedViewModel>()

    /**
     * Logs a click on the headphone icon, where action is "play" or "pause" as passed by
     * toggleSpeaking. Every attribute is read from the shared view model's current god and avatar,
     * not from the GOD_AVATAR argument this fragment shows.
     */
    private fun fireAudioCTAWClickEvent(action: String) {
        analyticsInstance.logEvent(
            "mandir_god_avatarlock_bottomsheet_audio",
            "user",
            "click",
            source = "mandir",
            location = "mandir",
            attr1 = sharedViewModel.currentGodId,
            attr2 = sharedViewModel.currentAvatarData?.avatarCode,
            attr3 = sharedViewModel.currentAvatarData?.position?.toString(),
            isMixpanelEvent = true,
            mixpanel = JSONObject().apply {
                // With org.json, put with a null value removes the key, so any field the view
                // model lacks is left out of the payload instead of being sent as null.
                put("god_name", sharedViewModel.currentGodData?.godName)
                put("god_type", sharedViewModel.currentGodType)
                put("god_position", sharedViewModel.currentAvatarPos)
                put("source_location", "avatar_swipe")
                put("god_id", sharedViewModel.currentGodId)
                put("god_avatar_code", sharedViewModel.currentAvatarData?.avatarCode)
                put(
                    "avatar_position",
                    sharedViewModel.currentAvatarData?.position
                )
                // A null at any step of this chain, from the avatar to the amount, leaves
                // cart_value out of the payload.
                put(
                    "cart_value",
                    sharedViewModel.currentAvatarData
                        ?.lockedInfo
                        ?.placeOrderRequest
                        ?.amount
                )
                put(
                    "actions",
                    action
                )
                put(
                    "avatar_locked_state",
                    sharedViewModel.getAvatarType(sharedViewModel.currentAvatarData)
                )
            }

        )
    }

    /**
     * Binds the view from the GOD_AVATAR argument. If the argument is missing or isn't a
     * GodAvatars, nothing is bound: no listeners, no animation and no speech listener.
     */
    private fun initViews() {
        arguments?.getSerializable(GOD_AVATAR).let { any ->
            (any as? GodAvatars)?.let { avatarData ->
                binding?.run {

                    ivClose.setOnClickListener(::onCloseClick)

                    ivAvatar.loadImage(avatarData.avatarMedia?.url, false)

                    avatarData.layers.let {
                        // Falls back to the bundled offline background when the avatar has no
                        // layers, no background or no attachment URL.
                        if (it?.background?.attachment?.url != null) {
                            ivAvatarBg.loadImage( it.background
                                ?.attachment?.url, false)
                        } else {
                            ivAvatarBg.setImageResource(R.drawable.default_bg_offline)
                        }
                    }


                    // Without lockedInfo, the texts keep their layout defaults and neither the
                    // payment card nor the headphone icon gets a listener.
                    avatarData.lockedInfo?.let { lockedInfo ->
                        tvTitle.text = lockedInfo.title
                        tvSubtitle.text = lockedInfo.subtitle
                        // The mahima is shown as rendered HTML. The spoken version in
                        // toggleSpeaking removes only "<br>" tags.
                        tvMahima.text =
                            Html.fromHtml(lockedInfo.mahima)
                        tvStats.text = lockedInfo.avatarStats
                        tvCta.text = lockedInfo.cta

                        // Closes the fragment and then notifies the host; see
                        // onBottomCtaDismissClick.
                        mcvPaymentCta.setOnClickListener(::onBottomCtaDismissClick)
                        ivHeadphoneIcon.setOnClickListener {
                            toggleSpeaking(lockedInfo = lockedInfo)
                        }
                    }

                    // Runs whether or not lockedInfo was present.
                    startShineAnimation()

                    (context as? MainActivity)?.tts
                        ?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                            // The listener is installed on the activity's engine, replacing any
                            // earlier one, and ignores utterance ids. Speech queued on that engine
                            // from elsewhere also resets this view. Nothing is needed on start:
                            // toggleSpeaking shows the stop icon and progress bar itself when it
                            // calls speak.
                            override fun onStart(utteranceId: String?) {

                            }

                            // Done, error and stop all reset the same state: the headphone icon
                            // comes back and the progress bar is hidden, matching the stop branch
                            // of toggleSpeaking.
                            // They run on a speech engine thread, so the view updates are posted
                            // to the main thread.
                            override fun onDone(utteranceId: String?) {
                                ivHeadphoneIcon.post {
                                    ivHeadphoneIcon.setImageResource(R.drawable.ic_headphone)
                                    pb.gone()
                                }
                            }

                            override fun onError(utteranceId: String?) {
                                ivHeadphoneIcon.post {
                                    ivHeadphoneIcon.setImageResource(R.drawable.ic_headphone)
                                    pb.gone()
                                }
                            }

                            override fun onStop(utteranceId: String?, interrupted: Boolean) {
                                super.onStop(utteranceId, interrupted)
                                ivHeadphoneIcon.post {
                                    ivHeadphoneIcon.setImageResource(R.drawable.ic_headphone)
                                    pb.gone()
                                }
                            }

                            override fun onRangeStart(
                                utteranceId: String?,
                                start: Int,
                                end: Int,
                                frame: Int
                            ) {
                                super.onRangeStart(utteranceId, start, end, frame)
                                // Only logs the range of text the engine is about to speak.
                                Timber.d("tts: $start $end $frame")
                            }

                        })


                }
            }
        }
    }

    /**
     * commit only schedules the removal, so the host callback runs before the fragment is actually
     * removed. Because of this, it runs before onDestroyView clears the callback.
     */
    private fun onBottomCtaDismissClick(view: View) {
        this@LockedAvatarInfoFragment.activity?.supportFragmentManager?.beginTransaction()
            ?.remove(this@LockedAvatarInfoFragment)
            ?.commit()
        onBottomCtaClick?.invoke()
    }

    /**
     * Same removal as the payment card, but the host is not notified.
     */
    private fun onCloseClick(view:  View) {
        this@LockedAvatarInfoFragment.activity?.supportFragmentManager?.beginTransaction()
            ?.remove(this@LockedAvatarInfoFragment)
            ?.commit()
    }

    private fun startShineAnimation() {
        binding?.let {
            // A single Animation instance drives both shine views, so they always move in step.
            val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.left_to_right)
            it.shine.startAnimation(anim)
            it.shine2.startAnimation(anim)
            animation@ anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                // Restart the shine on both views so it loops
                override fun onAnimationEnd(animation: Animation?) {
                    it.shine.startAnimation(anim)
                    it.shine2.startAnimation(anim)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
    }

    /**
     * Decides from the engine's own isSpeaking, not from the icon state. With the default null
     * argument it can only stop. For example, from onPause: while speaking it stops, resets the
     * icon and logs "pause"; while silent it does nothing.
     */
    private fun toggleSpeaking(lockedInfo: LockedInfo ?= null) {
        binding?.run {
            // Evaluates to false when the context isn't a MainActivity or the activity has no
            // engine.
            val isSpeaking = (context as? MainActivity)?.tts?.isSpeaking == true
            val g = this.pb
            val e = this.ivHeadphoneIcon
            if (isSpeaking) {
                (context as? MainActivity)?.tts?.stop()
                e.setImageResource(R.drawable.ic_headphone)
                g.gone()
                fireAudioCTAWClickEvent("pause")
            } else {
                lockedInfo?.mahima?.let { text ->
                    val sequence = text.replace("<br>", "")
                    // The host hears about every play, before speech is queued.
                    onTTSEnabled?.invoke()
                    (context as? MainActivity)?.tts?.speak(sequence, TextToSpeech.QUEUE_FLUSH, null, "")
                    // The icon and progress bar switch right away; the utterance listener switches
                    // them back when speech ends, fails or is stopped.
                    e.setImageResource(R.drawable.ic_stop)
                    g.visible()
                    fireAudioCTAWClickEvent("play")
                }
            }
        }
    }

    // Looks up a child view of the binding root, failing like generated view binding code
    private fun <T : View> View.requiredViewById(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Builds the binding by hand from the inflated layout rather than through the binding's
     * inflate method.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = layoutInflater.inflate(R.layout.fragment_locked_avatar_info_bottomsheet, null, false)
        // Each lookup throws with the resource name if the id is missing. That includes
        // materialButton, scrollView, view3 and viewBg, which are looked up but never passed into
        // the binding, so the layout must still contain them.
        val ivAvatar = root.requiredViewById<AppCompatImageView>(R.id.iv_avatar)
        val ivAvatarBg = root.requiredViewById<AppCompatImageView>(R.id.iv_avatar_bg)
        val ivClose = root.requiredViewById<ImageView>(R.id.iv_close)
        val ivHeadphoneIcon = root.requiredViewById<ImageView>(R.id.iv_headphone_icon)
        val materialButton = root.requiredViewById<MaterialButton>(R.id.materialButton)
        val mcvPaymentCta = root.requiredViewById<MaterialCardView>(R.id.mcv_payment_cta)
        val pb = root.requiredViewById<ProgressBar>(R.id.pb)
        val scrollView = root.requiredViewById<NestedScrollView>(R.id.scroll_view)
        val shine = root.requiredViewById<View>(R.id.shine)
        val shine2 = root.requiredViewById<View>(R.id.shine2)
        val tvCta = root.requiredViewById<TextView>(R.id.tv_cta)
        val tvMahima = root.requiredViewById<TextView>(R.id.tv_mahima)
        val tvStats = root.requiredViewById<TextView>(R.id.tv_stats)
        val tvSubtitle = root.requiredViewById<TextView>(R.id.tv_subtitle)
        val tvTitle = root.requiredViewById<TextView>(R.id.tv_title)
        val view3 = root.requiredViewById<View>(R.id.view3)
        val viewBg = root.requiredViewById<View>(R.id.view_bg)
        // Arguments are positional and must match the binding constructor's order. The cast throws
        // if the layout root is not a ConstraintLayout.
        val r = FragmentLockedAvatarInfoBottomsheetBinding(
            root as ConstraintLayout,
            ivAvatar,
            ivAvatarBg,
            ivClose,
            ivHeadphoneIcon,
            mcvPaymentCta,
            pb,
            shine,
            shine2,
            tvCta,
            tvMahima,
            tvStats,
            tvSubtitle,
            tvTitle
        )
        binding = r
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after onCreateView has stored the binding; otherwise initViews binds nothing.
        initViews()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops any speech but never starts it, because no lockedInfo is
        // passed.
        toggleSpeaking()
    }

    /**
     * Stops speech only if the engine is still speaking, since onDestroyView normally stops it
     * first.
     */
    override fun onDestroy() {
        (context as? MainActivity)?.tts?.let { tts ->
            if (tts.isSpeaking) {
                tts.stop()
            }
        }
        super.onDestroy()
    }

    /**
     * Stops speech and detaches the listener so engine callbacks no longer post to this fragment's
     * views, then drops the host callbacks.
     */
    override fun onDestroyView() {
        (context as? MainActivity)?.tts?.stop()
        (context as? MainActivity)?.tts?.setOnUtteranceProgressListener(null)
        onTTSEnabled = null
        onBottomCtaClick = null
        super.onDestroyView()
    }

    /**
     * Registers the action run after the payment card closes the fragment.
     */
    fun onBottomCtaClick(click: () -> Unit) {
        this.onBottomCtaClick = click
    }

    /**
     * Registers the action run each time speech is started.
     */
    fun onTTSEnabled(click: () -> Unit) {
        this.onTTSEnabled = click
    }

    companion object {

        const val TAG = "LockedAvatarInfoBottomsheet"
        /**
         * Bundle key written by newInstance and read by initViews.
         */
        const val GOD_AVATAR = "god_avatar"

        @JvmStatic
        fun newInstance(
            godAvatars: GodAvatars
        ) = LockedAvatarInfoFragment().apply {
            // The avatar is stored as Serializable in the arguments bundle, so initViews can read
            // it again whenever the fragment is recreated.
            arguments = Bundle().apply {
                putSerializable(
                    GOD_AVATAR,
                    godAvatars
                )
            }
        }
    }
}
