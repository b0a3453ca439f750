package bottomsheet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennevia.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.PermissionBottomSheetBinding

/**
 * The sheet the god-selection screens show once the user has denied their photo and camera
 * permissions twice: it sends the user to the app's settings page to allow them there. [type] is
 * the kind of request; the screens pass 0.
 */
class BatteryOptimizationBottomSheet(val type: Int = 0) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PermissionBottomSheetBinding.inflate(inflater)
        binding.title.setText(R.string.uyog_permission_settings_title)
        binding.subtitle.setText(R.string.uyog_permission_settings_subtitle)
        binding.allowButton.setText(R.string.uyog_permission_settings_button)
        binding.allowButton.setOnClickListener {
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", requireContext().packageName, null))
            )
            dismiss()
        }
        binding.denyButton.visibility = View.GONE
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
