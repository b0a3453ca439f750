/*
 * Shows a video player fragment full-screen, built from the url in the launching intent's extras.
 * Back presses go to the base activity first. If the visible fragment is the one tagged
 * native_video, the press is then offered to the player, and the activity closes when the player
 * does not handle it; otherwise the activity closes at once.
 */
package com.fennevia.v2.reactnative

import android.os.Bundle
import bindings.ActivityNativeVideoBinding
import com.fennevia.R
import com.fennevia.v2.common.addFragment
import com.fennevia.v2.home.videoplayercard.fragment.HomeVideoPlayerFragment
import com.fennevia.v2.language.ui.screen.BaseActivity

class NativeVideoActivity : BaseActivity() {

  private lateinit var binding: ActivityNativeVideoBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityNativeVideoBinding.inflate(layoutInflater)
    setContentView(binding.root)
    loadVideoFragment()
  }

  override fun onBackPressed() {
    super.onBackPressed()
    val fragment = supportFragmentManager.fragments.lastOrNull {it.isVisible}
    if (fragment?.tag == "native_video") {
      if(! (supportFragmentManager.fragments.last() as HomeVideoPlayerFragment).onBackPressed()) finish()
    } else {
      //not in fragment, finish the activty
      finish()
    }

  }

  fun loadVideoFragment() {
    val args = intent.extras
    // Without extras or a url entry, toString turns the null into the text null rather than an
    // empty value.
    val fragment = HomeVideoPlayerFragment.newInstance("react-native", args?.getString("url").toString())
    addFragment(this, fragment, R.id.fragment_container, "native_video")
  }

}
