/*
 * Hosts the language selection navigation graph and decides what back does. onCreate keeps the
 * launch extras, snapshots language_mode_on and hands the extras to the graph. onBackPressed logs
 * a back event, then sends onboarding users to the back dialog, reapplies the locale if
 * language_mode_on changed since onCreate, or otherwise goes back normally.
 */
package com.fennevia.v2.language.ui.screen

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import databinding.ActivityLanguageBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import app.preferences.AppPreferences
import java.util.Locale
import org.json.JSONObject
import org.koin.android.ext.android.inject

class LanguageActivity : BaseActivity() {
    private val prefsInstance : AppPreferences by inject()
    private val analyticsInstance : Analytics by inject()
    lateinit var binding: ActivityLanguageBinding
    /**
     * Launch extras; null when there are none, so every language_from_page lookup then yields
     * null.
     */
    var bundle: Bundle? = null
    var languageMode = false

    override fun onBackPressed() {
        val from = bundle?.getString("language_from_page","")
        val prev = prefsInstance.getString("selected_language","")
        val props = JSONObject()
        analyticsInstance.logEvent(event = "language_selection_back",
            eventType = "user", subType = "click", source = "language_selection",
            attr1 = from, attr2 = prev,
            isMixpanelEvent = true, mixpanel = props
                .put("source_location", bundle?.getString("language_from_page",""))
                .put("previously_set_language", prefsInstance.getString("selected_language",""))
        )
        // A null bundle yields null here and takes the else branch.
        if(bundle?.getString("language_from_page","") == LanguageFragment.LanguageFrom.onboarding.name){
            try{
                val action = LanguageFragmentDirections.actionBackToDialog()
                this.findNavController(R.id.fragment_container)
                    .navigate(action)
            }catch (e: Exception){
                super.onBackPressed()
            }
        }else{
            // A changed language mode means the locale has to be applied again
            if(prefsInstance.getBoolean("language_mode_on") != languageMode){
                // super.onBackPressed is skipped here; the stored Android language value is used,
                // or "hi" when absent.
                localizeManager.setLocale(this,
                    Locale(prefsInstance.getString("selected_language_android_value","hi") ?: "hi")
                )
            }else{
                super.onBackPressed()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bundle = intent.extras
        binding = DataBindingUtil.setContentView(this, R.layout.activity_language)
        languageMode = prefsInstance.getBoolean("language_mode_on")
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.navigation.navigation_language)
        // The extras become the graph's start arguments, so its first fragment can read
        // language_from_page.
        navController.setGraph(graph,bundle)
    }
}
