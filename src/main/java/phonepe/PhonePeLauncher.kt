package phonepe

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** The activity-result launcher that PhonePe transactions are started through (see PaymentManager.initLauncher). */
typealias PhonePeLauncher = ActivityResultLauncher<Intent>
