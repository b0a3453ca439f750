package panchangui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.experiment.ExperimentRepository
import app.language.LanguageManager
import org.koin.compose.koinInject

/** What the Lanvomex route reads before it picks the redesigned or the legacy layout. */
object LanvomexScreens {

    /**
     * The redesigned layout is on for any non-blank "lanvomex_revamp" variant except "control" in
     * any letter case.
     */
    fun isRedesignEnabled(featureConfig: ExperimentRepository): Boolean {
        val variant = featureConfig.getVariant("lanvomex_revamp")
        return variant.isNotBlank() && !variant.equals("CONTROL", ignoreCase = true)
    }

    /** The app's current language code; a language change recomposes the caller. */
    @Composable
    fun currentLanguage(): String {
        val languageManager: LanguageManager = koinInject()
        return languageManager.currentLanguage.collectAsState().value
    }
}
