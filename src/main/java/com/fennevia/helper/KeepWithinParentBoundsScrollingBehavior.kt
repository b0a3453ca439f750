/*
 * A scrolling behavior that, whenever the AppBarLayout it depends on changes, sets the child's
 * height to the gap between the bar's bottom and the parent's bottom. This keeps the child within
 * the parent.
 */
package com.fennevia.helper

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

class KeepWithinParentBoundsScrollingBehavior : AppBarLayout.ScrollingViewBehavior {
    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        if (dependency !is AppBarLayout) {
            return super.onDependentViewChanged(parent, child, dependency)
        }
        val params = child.layoutParams as CoordinatorLayout.LayoutParams
        // Example: with a 2000px parent and the bar's bottom at 600, the height becomes 1400.
        params.height = parent.height - dependency.getBottom()
        child.layoutParams = params
        return super.onDependentViewChanged(parent, child, dependency)
    }
}
