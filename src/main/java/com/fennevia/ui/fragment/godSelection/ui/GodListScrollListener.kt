package com.fennevia.ui.fragment.godSelection.ui

import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentSelectGodLandingBinding

/**
 * The scroll listener SelectGodLandingFragment adds to its gods grid, with the screen's binding and
 * the fragment. No file of the tree gives what it does on a scroll, so it overrides nothing.
 */
class GodListScrollListener(
    val binding: FragmentSelectGodLandingBinding,
    val fragment: SelectGodLandingFragment
) : RecyclerView.OnScrollListener()
