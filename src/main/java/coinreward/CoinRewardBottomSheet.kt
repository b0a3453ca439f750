package coinreward

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.helper.CoinRewardsHelper
import com.fennevia.notifa.databinding.CoinRewardBottomSheetBinding
import com.fennevia.notifa.model.MqttNotification
import app.preferences.AppPreferences
import org.koin.android.ext.android.inject

/**
 * The coin reward sheet MainActivity.addCoinBottomSheet opens (arguments "source" and
 * "mqttNotification"). A pushed reward shows the notification's image, coins line (body_top_v1),
 * title and body and its CTA text; without a notification the sheet shows the user's coin total
 * and a blessing from CoinRewardsHelper.ashirwaadRepo. The CTA closes the sheet; a notification's
 * auto_dismiss_duration closes it on its own. While shown, the sheet stays in
 * CoinRewardsHelper.bottomSheets, which keeps a second one from opening.
 */
class CoinRewardBottomSheet : BottomSheetDialogFragment() {

    private val prefs: AppPreferences by inject()
    private var binding: CoinRewardBottomSheetBinding? = null
    private val handler = Handler(Looper.getMainLooper())
    private val autoDismiss = Runnable { if (isAdded) dismissAllowingStateLoss() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = CoinRewardBottomSheetBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        @Suppress("DEPRECATION")
        val notification = arguments?.getSerializable("mqttNotification") as? MqttNotification
        if (notification != null) {
            notification.image?.takeIf { it.isNotEmpty() }?.let { Glide.with(this).load(it).into(b.topImage) }
            b.tvRewardCoins.text = notification.bodyTopV1 ?: ""
            b.tvRewardReason.text = notification.title ?: ""
            b.tvRewardDesc.text = notification.body ?: ""
            notification.cta?.text?.let { b.tvAcceptReward.text = it }
            val duration = notification.autoDismissDuration ?: 0L
            if (duration > 0) handler.postDelayed(autoDismiss, duration)
        } else {
            b.tvRewardCoins.text = CoinRewardsHelper().getTotalCoins(prefs).toString()
            b.tvRewardDesc.text = CoinRewardsHelper.ashirwaadRepo.random()
        }
        b.llAcceptReward.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        handler.removeCallbacks(autoDismiss)
        CoinRewardsHelper.bottomSheets.remove(this)
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        handler.removeCallbacks(autoDismiss)
        binding = null
        super.onDestroyView()
    }
}
