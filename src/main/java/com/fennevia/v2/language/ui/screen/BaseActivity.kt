/*
 * Applies the locale held by LocalizeManager to every activity that extends this class, and adds
 * fragments with slide animations. attachBaseContext wraps the incoming context through
 * localizeManager.onAttach before the activity uses its resources. onCreate then compares the
 * resources' configuration locale with localizeManager.getLocale() and rewrites it when they
 * differ.
 */
package com.fennevia.v2.language.ui.screen

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.fennevia.R
import com.fennevia.v2.language.utils.LocalizeManager
import java.util.Locale
import org.koin.android.ext.android.inject

open class BaseActivity : AppCompatActivity() {

    val localizeManager: LocalizeManager by inject()

    fun AppCompatActivity.addFragment(
            fragment: Fragment,
            fragmentContainerId: Int,
            tag: String
    ) {
        // Returns without adding anything once the fragment manager is destroyed, because a
        // transaction on it cannot be committed.
        if (this.supportFragmentManager.isDestroyed) {
            return
        }

        try {
            supportFragmentManager.beginTransaction()
                    .apply {
                        setCustomAnimations(R.anim.enter_right_to_left, R.anim.exit_right_to_left, R.anim.enter_left_to_right, R.anim.exit_left_to_right)
                        add(fragmentContainerId, fragment, tag)
                        addToBackStack(tag)
                        commit()
                    }
        } catch (exception: Exception) {
            // If commit throws, a fresh transaction is built and committed with
            // commitAllowingStateLoss, so the fragment is still added but may be lost on state
            // restore.
            supportFragmentManager.beginTransaction()
                    .apply {
                        setCustomAnimations(R.anim.enter_right_to_left, R.anim.exit_right_to_left, R.anim.enter_left_to_right, R.anim.exit_left_to_right)
                        add(fragmentContainerId, fragment, tag)
                        addToBackStack(tag)
                        commitAllowingStateLoss()
                    }
        }
    }

    /**
     * This runs before onCreate, so resources come from the wrapped context.
     */
    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(localizeManager.onAttach(base));
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Compare the current configuration locale with the app's locale
        // and update the configuration if the two are not the same.
        val config: Configuration = baseContext.resources.configuration

        val locale: Locale = localizeManager.getLocale()
        // For example, if the configuration locale is English and getLocale returns Hindi, the
        // default locale and the configuration both become Hindi; equal locales skip the update.
        if (config.locale != locale) {
            Locale.setDefault(locale)
            config.locale = locale
            baseContext.resources.updateConfiguration(
                    config, baseContext.resources
                    .displayMetrics
            )
        }
    }


}
