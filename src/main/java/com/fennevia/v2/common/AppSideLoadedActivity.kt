/*
 * Shows a blocking screen that asks the user to reinstall the app, reusing the no-internet layout
 * with its icon hidden, its title and description replaced and its okay button closing the app.
 */
package com.fennevia.v2.common

import android.os.Bundle
import android.view.View
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.language.ui.screen.BaseActivity
import databinding.NoInternetStateBinding
import org.koin.android.ext.android.inject

class AppSideLoadedActivity : BaseActivity() {

    private val analytics by inject<Analytics>()

    private fun onExitClick(view: View)
    {
        // finishAffinity finishes this activity and the ones below it in the task that share its
        // affinity, so the user cannot go back to an earlier screen.
        finishAffinity()
    }

    private var binding: NoInternetStateBinding?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindingg= NoInternetStateBinding.bind(layoutInflater.inflate(R.layout.fragment_no_internet_state, null, false))
        binding=bindingg
        setContentView(bindingg.root)
        // This runs in onCreate, so a recreated activity, such as after a rotation, logs the event
        // again.
        analytics.logEvent("app_side_loaded", "app")
        with(bindingg) {
            ivIcon.gone()
            tvTitle.text = getString(R.string.re_install_app)
            tvDescription.text = getString(R.string.app_side_loaded_des)
            with(btnOkay) {
                text = getString(R.string.okay)
                setOnClickListener(::onExitClick)
            }
        }
    }
}
