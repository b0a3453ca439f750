/*
 * Adds and removes a custom badge view inside one item of a BottomNavigationView. showBadge calls
 * removeBadge first, so repeated calls replace the badge rather than stack new ones.
 */
package com.fennevia.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.fennevia.R

class BottomMenuHelper {

    fun removeBadge(bottomNavigationView: BottomNavigationView, itemId: Int) {
        val bottomNavigationItemView: BottomNavigationItemView =
            bottomNavigationView.findViewById(itemId)
        // A third child is treated as the badge that showBadge appended, and it is removed by
        // index 2; an item with any other child count is left alone.
        if (bottomNavigationItemView.childCount == 3) {
            bottomNavigationItemView.removeViewAt(2)
        }
    }

    fun showBadge(context: Context?, bottomNavigationView: BottomNavigationView,
        itemId: Int, number: String?, drawableId: Int) {
        removeBadge(bottomNavigationView, itemId)
        val itemView: BottomNavigationItemView = bottomNavigationView.findViewById(itemId)
        val badge = LayoutInflater.from(context).inflate(R.layout.custom_badge,
            bottomNavigationView, false)
        val badgeTextView: TextView = badge.findViewById(R.id.badge_text_view)
        badgeTextView.text = number
        // context is force-unwrapped here, so a null context throws before the badge is attached.
        badgeTextView.background= ContextCompat.getDrawable(context!!,drawableId)
        // The dot background gets a small fixed padding that no other drawable receives.
        if (drawableId==R.drawable.badge_dot_bg){
            badgeTextView.setPadding(2,4,2,4)
        }
        itemView.addView(badge)
    }
}
