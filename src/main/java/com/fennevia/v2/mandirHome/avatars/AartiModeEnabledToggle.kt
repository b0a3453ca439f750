/*
 * If aartiMode.isEnabled is true (null counts as false), clears showPillAfterAarti and toggles
 * paid aarti mode.
 */
package com.fennevia.v2.mandirHome.avatars

class AartiModeEnabledToggle(private val fragment: GodAvatarListFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.aartiMode.isEnabled == true) {
            fragment.showPillAfterAarti = false
            fragment.togglePaidAartiMode()
        }
    }
}
