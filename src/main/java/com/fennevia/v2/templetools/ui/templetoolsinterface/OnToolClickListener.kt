package com.fennevia.v2.templetools.ui.templetoolsinterface

import com.fennevia.v2.templetools.data.model.Tool

/**
 * Told when a temple tool is tapped in a tools list (TempleToolItemAdapter); the tools screen
 * (TempleToolsListFragment) offers or unlocks it.
 */
interface OnToolClickListener {
    fun onToolClicked(
        mClickedTool: Tool?,
        godId: String,
        godAvatarCode: String,
        catCode: String?,
        tabName: String?,
        extras: Int,
        skipPreUnlock: Boolean = false
    )
}
