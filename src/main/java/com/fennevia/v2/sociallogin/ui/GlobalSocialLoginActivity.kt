/*
 * Inflates the data-bound layout, then hands the launching intent's extras to the navigation graph
 * as start-destination arguments.
 */
package com.fennevia.v2.sociallogin.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.fennevia.R
import com.fennevia.v2.language.ui.screen.BaseActivity
import databinding.ActivityGlobalSocialLoginBinding

class GlobalSocialLoginActivity : BaseActivity() {
    lateinit var binding: ActivityGlobalSocialLoginBinding
    var bundle: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bundle = intent.extras
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_global_social_login
        )
        // The lookup only works after setContentView has inflated the layout, and the unchecked
        // cast throws if the container does not hold a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.navigation.navigation_global_social_login)
        // A null bundle starts the graph without arguments.
        navController.setGraph(graph, bundle)
    }


}
