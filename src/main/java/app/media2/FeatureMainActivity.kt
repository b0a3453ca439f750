package app.media2

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the launcher activity (com.fennevia.v2.main.MainActivity). It is an AppCompatActivity:
 * MainActivity sets Compose content and edge-to-edge (ComponentActivity), applies locales through
 * AppCompatDelegate, and its callers open dialogs and bottom sheets on its supportFragmentManager.
 */
abstract class FeatureMainActivity : AppCompatActivity()
