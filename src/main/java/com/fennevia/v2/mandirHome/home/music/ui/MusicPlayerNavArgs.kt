/*
 * Supplies the fragment's arguments Bundle on demand, failing with IllegalStateException when the
 * fragment has none.
 */
package com.fennevia.v2.mandirHome.home.music.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class MusicPlayerNavArgs(
  private val fragment: Fragment,
) : Lambda<Bundle>(0), Function0<Bundle> {
  override operator fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment ${this.fragment} has null arguments")
}
